/*
 * Defines the student info screen's roles. The presenter posts a header image file for a user, and
 * the view shows a changed header.
 */
package cn.torverex.yj.umsfront.module.user.info.student;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.common.bean.UserInfoBean;

import java.io.File;

public interface StudentInfoContract {

    interface View extends IView {
        void changeHeader(File file);
    }

    interface Presenter extends IPresenter {
        void postHeader(File file, UserInfoBean userInfoBean);
    }
}
