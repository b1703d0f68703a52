/*
 * Links the student-binding form to its presenter: the presenter takes a name and number, and the
 * view hears back through bindSucc.
 */
package cn.torverex.yj.umsfront.module.main.bindcode;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;

public interface BindStudentCodeContract {
    interface Presenter extends IPresenter {
        void addStudent(String studentName, String studentNumber);
    }

    interface View extends IView {

        void bindSucc();
    }
}
