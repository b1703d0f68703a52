/*
 * Pairs the switch request sent by the presenter with the view callback that receives the same
 * student number after a success.
 */
package cn.torverex.yj.umsfront.module.user.switchstudent;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;

public interface SwitchStudentContract {
    interface View extends IView {

        void switchSucc(String studentNo);
    }

    interface Presenter extends IPresenter {
        //切换学生
        void switchStudent(String studentNo);
    }
}
