package cn.torverex.yj.umsfront.module.main;

import cn.torverex.yj.common.bean.UserInfoBean;
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.SpUtils;
import cn.torverex.yj.umsfront.bean.UpdateBean;
import cn.torverex.yj.umsfront.model.UserModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    private UserModel mModel;

    public MainPresenter(MainContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new UserModel();
    }

    @Override
    public void getUserInfo() {
        subscribeWithLifecycle(mModel.getUserInfo(), new BaseResultObserver<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                // Stored before the view is told, so the tabs read the fresh info.
                userInfoBean.initCurStudentPosition();
                LoginUtils.setUserInfoBean(userInfoBean);
                getView().getUserInfoSucc(userInfoBean);
            }
        });
    }

    @Override
    public void postLoginRecord() {
        subscribeWithLifecycle(mModel.postLoginRecord(), new BaseResultObserver<String>() {
            @Override
            public void onSuccess(String loginId) {
                getView().postLoginRecordSucc(loginId);
            }
        });
    }

    @Override
    public void checkUpdate() {
        // Same rule as the about screen (return code 1, update type other than 1, version code
        // above 184), but silent when there is nothing new. A version the user skipped in the
        // update dialog ("last_check_version") is offered again only as a forced update (type 3).
        subscribeWithLifecycle(mModel.checkUpdate(), new BaseResultObserver<UpdateBean>() {
            @Override
            public void onSuccess(UpdateBean bean) {
                if (bean.getReturnCode() == 1) {
                    UpdateBean.LastestVersionBean lastestVersion = bean.getLastestVersion();
                    int versionCode = lastestVersion.getVersionCode();
                    if (lastestVersion.getUpdateType() != 1 && versionCode > 184
                            && (lastestVersion.getUpdateType() == 3 || versionCode != SpUtils.getInt("last_check_version", 0))) {
                        getView().showUpdateDialog(lastestVersion);
                    }
                }
            }
        });
    }
}
