/*
 * Declares the user screen's presenter requests for star data and organization switching, and the
 * view callbacks that receive their results.
 */
package cn.torverex.yj.umsfront.module.user;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.bean.UserStarInfoBean;

public interface UserContract {

    interface View extends IView {
        void getUserStarInfoSucc(UserStarInfoBean bean);

        /**
         * Empty default, so views with no reaction to a switch need not override it.
         */
        default void switchOrgSucc() {
        }
    }

    interface Presenter extends IPresenter {
        void getStarRecordList();

        void getUserStarInfo();

        void switchOrg(String orgId, String orgName);
    }
}
