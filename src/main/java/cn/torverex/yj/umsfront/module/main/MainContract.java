package cn.torverex.yj.umsfront.module.main;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.common.bean.UserInfoBean;
import cn.torverex.yj.umsfront.bean.UpdateBean;

/**
 * Contract between the main tab screen and its presenter.
 */
public interface MainContract {

    interface View extends IView {
        void getUserInfoSucc(UserInfoBean bean);

        void postLoginRecordSucc(String loginId);

        /**
         * Called only when the server offers a newer version that the user has not skipped.
         */
        void showUpdateDialog(UpdateBean.LastestVersionBean lastestVersion);
    }

    interface Presenter extends IPresenter {
        void getUserInfo();

        void postLoginRecord();

        void checkUpdate();
    }
}
