/*
 * Loads star data and switches the current student's organization for UserContract.View, running
 * each request through subscribeWithLifecycle. getUserStarInfo sends its result to the view, while
 * getStarRecordList pages with the inherited page number and size and hands the wrapper to
 * setData. switchOrg chains two requests: after the switch succeeds it fetches the user info
 * again, stores it in LoginUtils and posts StudentChangeEvent before calling the view's
 * switchOrgSucc.
 */
package cn.torverex.yj.umsfront.module.user;

import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.bean.UserInfoBean;
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.umsfront.bean.StarRecordListBean;
import cn.torverex.yj.umsfront.bean.UserStarInfoBean;
import cn.torverex.yj.umsfront.event.StudentChangeEvent;
import cn.torverex.yj.umsfront.model.UserModel;
import cn.torverex.yj.umsfront.module.base.ListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

public class UserPresenter extends ListPresenter<UserContract.View> implements UserContract.Presenter {
    private UserModel mUserModel;

    public UserPresenter(BaseQuickAdapter baseQuickAdapter, UserContract.View view) {
        super(baseQuickAdapter, view);
    }

    @Override
    protected void initModel() {
        mUserModel = new UserModel();
    }


    @Override
    public void getStarRecordList() {
        subscribeWithLifecycle(mUserModel.getStarRecordList(mCurPageNum, mPageSize),
                new BaseResultObserver<ListWrapper<StarRecordListBean>>() {
                    @Override
                    public void onSuccess(ListWrapper<StarRecordListBean> bean) {
                        setData(bean);
                    }
                });
    }

    @Override
    public void getUserStarInfo() {
        // With a null or empty student id no request is made, and the view keeps whatever counts
        // it last showed.
        if (LoginUtils.getStudentId() != null && !LoginUtils.getStudentId().isEmpty()) {
            subscribeWithLifecycle(mUserModel.getUserStarInfo(LoginUtils.getStudentId()),
                    new BaseResultObserver<UserStarInfoBean>() {
                        @Override
                        public void onSuccess(UserStarInfoBean bean) {
                            getView().getUserStarInfoSucc(bean);
                        }
                    });
        }
    }

    @Override
    public void switchOrg(String orgId, String orgName) {
        // Requires a current student, since its number is read with no null check.
        StudentListBean student = LoginUtils.getCurStudent();
        // 切换成功后重新获取用户信息，当前机构以服务端返回为准
        subscribeWithLifecycle(mUserModel.switchOrg(student.getStudenNo(), orgId, orgName),
                new ProgressObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(Object data) {
                        subscribeWithLifecycle(mUserModel.getUserInfo(), new ProgressObserver<UserInfoBean>(getView()) {
                            @Override
                            public void onSuccess(UserInfoBean userInfoBean) {
                                // Runs before the bean is stored and the event posted, so
                                // subscribers reading LoginUtils see a bean on which
                                // initCurStudentPosition has already run.
                                userInfoBean.initCurStudentPosition();
                                LoginUtils.setUserInfoBean(userInfoBean);
                                EventBus.getDefault().post(new StudentChangeEvent());
                                getView().switchOrgSucc();
                            }
                        });
                    }
                });
    }
}
