/*
 * Presenter for the settings screen: it asks UserModel for the latest release and either toasts
 * that the app is current or hands the release to the view's update dialog, and it also sends the
 * server-side logout. mModel is assigned in initModel, so both actions depend on that having run.
 */
package cn.torverex.yj.umsfront.module.main.about;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.UpdateBean;
import cn.torverex.yj.umsfront.model.UserModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;

public class AboutPresenter extends BasePresenter<AboutContract.View> implements AboutContract.Presenter {

    private UserModel mModel;


    public AboutPresenter(AboutContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new UserModel();
    }

    @Override
    public void checkUpdate() {
        subscribeWithLifecycle(mModel.checkUpdate(), new BaseResultObserver<UpdateBean>(getView()) {
            @Override
            public void onSuccess(UpdateBean beans) {
                // Any returnCode other than 1 is treated as no update available.
                if (beans.getReturnCode() == 1) {
                    UpdateBean.LastestVersionBean lastestVersion = beans.getLastestVersion();
                    int versionCode = lastestVersion.getVersionCode();
                    // updateType 1 or a versionCode at or below the fixed 184 both count as
                    // current: versionCode 190 with updateType 2 opens the dialog, while 190 with
                    // updateType 1 only shows the toast.
                    if (lastestVersion.getUpdateType() == 1 || versionCode <= 184) {
                        Global.toast(R.string.is_the_latest_version);
                    } else {
                        getView().showUpdateDialog(lastestVersion);
                    }
                } else {
                    Global.toast(R.string.is_the_latest_version);
                }
            }
        });
    }

    @Override
    public void loginOut() {
        // Sent with the current time in milliseconds; no observer is passed, so nothing on screen
        // reacts to the result.
        subscribe(mModel.loginOut(TimeUtils.getCurrentTimeMs()));
    }
}
