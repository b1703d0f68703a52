/*
 * Submits a student name and number and, once the server accepts them, reloads the user profile
 * and makes it the logged-in state. addStudent validates the input, filters the add response by
 * its result code and chains a profile request. When that request succeeds it calls getUserInfo,
 * which fetches the profile again, stores it, sets the push alias, posts LoginEvent and finally
 * tells the view through bindSucc.
 */
package cn.torverex.yj.umsfront.module.main.bindcode;

import cn.torverex.yj.common.bean.BaseResultWrapper;
import cn.torverex.yj.common.bean.UserInfoBean;
import cn.torverex.yj.common.event.LoginEvent;
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.model.UserModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;
import cn.torverex.yj.umsfront.push.PushManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import org.greenrobot.eventbus.EventBus;

public class BindStudentCodePresenter extends BasePresenter<BindStudentCodeContract.View> implements BindStudentCodeContract.Presenter {

    private UserModel mModel;

    public BindStudentCodePresenter(BindStudentCodeContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new UserModel();
    }

    //添加学生
    @Override
    public void addStudent(String studentName, String studentNumber) {
        // Null and empty values are rejected with a toast; whitespace-only text passes this check.
        if (studentName == null || studentName.isEmpty()) {
            toast(ResourcesUtils.getString(R.string.student_name_cannot_be_empty));
            return;
        }
        if (studentNumber == null || studentNumber.isEmpty()) {
            toast(ResourcesUtils.getString(R.string.student_id_cannot_be_empty));
            return;
        }
        Observable<BaseResultWrapper> observable = mModel.addStudent(studentNumber, studentName);
        observable = observable.filter(new Predicate<BaseResultWrapper>() {
            @Override
            public boolean test(BaseResultWrapper baseResultWrapper) throws Exception {
                int code = baseResultWrapper.getCode();
                String errorMessage = baseResultWrapper.getMessage();
                // A non-zero code shows the server message only when one is present; for example,
                // code 2 with an empty message fails with no toast.
                if (code != 0 && errorMessage != null && !errorMessage.isEmpty()) {
                    toast(errorMessage);
                }
                // Only code 0 continues; any other code drops the item, so neither the profile
                // request nor onSuccess runs.
                return code == 0;
            }
        });
        Observable<BaseResultWrapper<UserInfoBean>> userInfoObservable = observable.flatMap(new Function<BaseResultWrapper, ObservableSource<BaseResultWrapper<UserInfoBean>>>() {
            @Override
            public ObservableSource<BaseResultWrapper<UserInfoBean>> apply(BaseResultWrapper baseResultWrapper) throws Exception {
                // The add response is discarded here; only the fact that it passed the filter
                // matters.
                return mModel.getUserInfo();
            }
        });
        subscribeWithLifecycle(userInfoObservable, new ProgressObserver<UserInfoBean>(getView()) {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                // The profile from the chained request is not used; getUserInfo requests it again
                // and does the storing.
                getUserInfo();
            }
        });
    }

    public void getUserInfo() {
        subscribeWithLifecycle(mModel.getUserInfo(), new BaseResultObserver<UserInfoBean>(getView()) {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                // Called before setUserInfoBean so the stored bean already carries this
                // initialisation.
                userInfoBean.initCurStudentPosition();
                LoginUtils.setUserInfoBean(userInfoBean);
                PushManager.getInstance().setAlias();
                EventBus.getDefault().post(new LoginEvent());
                // Runs last, after the profile, push alias and LoginEvent are in place, so the
                // screen closes only once that state has been updated.
                getView().bindSucc();
            }
        });
    }


}
