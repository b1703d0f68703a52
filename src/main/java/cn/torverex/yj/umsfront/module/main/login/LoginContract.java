/*
 * Contract between the login screen and its presenter: the view starts the countdown, opens
 * student binding and receives sent codes; the presenter sends codes, logs in and loads user info.
 */
package cn.torverex.yj.umsfront.module.main.login;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;

public interface LoginContract {
    interface View extends IView {
        void startCountDownTimer(int period);

        void startBindStudentCode();

        void sendCodeSucc(Integer code);
    }

    interface Presenter extends IPresenter {
        void getCode(String phone, String ticket, String randStr);

        void login(String phone, String code);

        void getUserInfo();
    }
}
