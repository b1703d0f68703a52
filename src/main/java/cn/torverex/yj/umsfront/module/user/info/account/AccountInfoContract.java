/*
 * Defines the two roles of the account info screen. The presenter saves a student relationship and
 * signs out, and the view shows an updated name or relationship.
 */
package cn.torverex.yj.umsfront.module.user.info.account;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.common.bean.UserInfoBean;

public interface AccountInfoContract {

    interface View extends IView {

        void changeName(String name);

        void changeRelationship(String relationship);
    }

    interface Presenter extends IPresenter {

        void postRelationship(UserInfoBean userInfoBean, String relationship);

        void loginOut();
    }
}
