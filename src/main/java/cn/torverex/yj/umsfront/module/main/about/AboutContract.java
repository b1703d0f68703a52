/*
 * Pairs the settings screen with its presenter: the view shows an update dialog, and the presenter
 * checks for updates and sends the logout.
 */
package cn.torverex.yj.umsfront.module.main.about;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.bean.UpdateBean;

public interface AboutContract {
    interface View extends IView {
        void showUpdateDialog(UpdateBean.LastestVersionBean lastestVersion);
    }

    interface Presenter extends IPresenter {
        void checkUpdate();

        void loginOut();
    }
}
