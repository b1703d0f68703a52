/*
 * Uploads a new avatar image and then saves the returned URL as the current student's head image
 * in the user profile. The upload observable emits the file's URL, and flatMap chains that URL
 * into UserModel.updateUserInfo. The URL is written into the shared bean before the server call.
 * If the upload or the update fails, the URL captured before the upload is restored. On success
 * the view is told to show the local file, and a loading indicator is shown when the subscription
 * starts.
 */
package cn.torverex.yj.umsfront.module.user.info.student;

import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.bean.UserInfoBean;
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.model.UserModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;
import cn.torverex.yj.umsfront.utils.OSSUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

public class StudentInfoPresenter extends BasePresenter<StudentInfoContract.View> implements StudentInfoContract.Presenter {

    private UserModel mModel;

    public StudentInfoPresenter(StudentInfoContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new UserModel();
    }

    /**
     * The previous head URL is captured before anything changes, or null when no student is
     * current, so a failure can put it back.
     */
    @Override
    public void postHeader(final File file,final UserInfoBean bean) {
        //先上传文件，再修改学生的头像地址
        final String lastUrl = (bean.getCurStudentPosition() != -1 && bean.getRelList() != null
                && bean.getRelList().size() > 0)
                ? bean.getRelList().get(bean.getCurStudentPosition()).getHeadImageUrl() : null;
        Observable<String> upload = OSSUtils.getOSSUploadObservable(file,getView());
        // Runs only after the upload emits its URL, so the profile is never updated with a URL for
        // a file that failed to upload.
        Observable<?> observable = upload.flatMap(new Function<String, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(String s) throws Exception {
                List<StudentListBean> relList = bean.getRelList();
                if(bean.getCurStudentPosition() != -1  && relList != null && relList.size() > 0){
                    StudentListBean studentListBean = relList.get(bean.getCurStudentPosition());
                    // Edits the bean in place, so the caller's object shows the new URL before the
                    // server confirms it.
                    studentListBean.setHeadImageUrl(s);
                    // Resends the student's birthday and the user's region fields alongside the
                    // new URL, so the update carries a full set of values.
                    return mModel.updateUserInfo(bean.getUserName(),
                            s,
                            studentListBean.getBirthday(),
                            bean.getCountry(),
                            bean.getProvine(),
                            bean.getCity(),
                            bean.getDistrict());

                }else{
                    // Without a current student only the user name and URL are sent, and every
                    // other field is null.
                    return mModel.updateUserInfo(bean.getUserName(),
                            s,
                            null,
                            null,
                            null,
                            null,
                            null);
                }
            }
        });
        // Tied to the view's lifecycle through BasePresenter, and the base observer receives the
        // view as well.
        subscribeWithLifecycle(observable, new BaseResultObserver(getView()) {
            @Override
            protected void onStart() {
                getView().startLoading(false, ResourcesUtils.getString(R.string.uploading));
            }

            @Override
            public void onSuccess(Object o) {
                getView().changeHeader(file);
            }

            @Override
            public void onFailed(int code, String message) {
                // After the base handling, the URL written in flatMap is reverted so the bean
                // matches the server again.
                super.onFailed(code, message);
                List<StudentListBean> relList = bean.getRelList();
                if(bean.getCurStudentPosition() != -1  && relList != null
                        && relList.size() > 0){
                    StudentListBean studentListBean = relList.get(
                            bean.getCurStudentPosition());
                    studentListBean.setHeadImageUrl(lastUrl);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same rollback for thrown errors, such as a failed upload, so the bean never
                // keeps an unsaved URL.
                super.onError(e);
                List<StudentListBean> relList = bean.getRelList();
                if(bean.getCurStudentPosition() != -1  && relList != null
                        && relList.size() > 0){
                    StudentListBean studentListBean = relList.get(
                            bean.getCurStudentPosition());
                    studentListBean.setHeadImageUrl(lastUrl);
                }
            }
        });
    }
}
