/*
 * Contract for the phone screen: the presenter binds a new phone, unbinds a student or requests a
 * code, and reports back through the view's countdown, code and per-mode success callbacks.
 */
package cn.torverex.yj.umsfront.module.user.bindphone;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;

public interface BindPhoneContract {
    interface Presenter extends IPresenter {
        void bindPhoneNumber(String phone, String code);
        void unbindStudent(String studentNo, String code);
        void getCode(String phone, String ticket, String randstr, int type);
    }

    interface View extends IView {
        /**
         * Duration in milliseconds, passed straight to CountDownTimer.
         */
        void startCountDownTimer(int countDown);
        void bindPhoneSucc(String phone);
        void unbindStudentSucc(String studentNo);
        void sendCodeSucc(Integer code);

    }
}
