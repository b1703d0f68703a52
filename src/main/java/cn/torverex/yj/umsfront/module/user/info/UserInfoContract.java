/*
 * Pairs a presenter that fetches user information with a view that receives the loaded
 * UserInfoBean.
 */
package cn.torverex.yj.umsfront.module.user.info;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.common.bean.UserInfoBean;

public interface UserInfoContract {

    interface Presenter extends IPresenter {
        void getUserInfo();
    }

    interface View extends IView {
        void getUserInfoSucc(UserInfoBean userInfoBean);
    }

}
