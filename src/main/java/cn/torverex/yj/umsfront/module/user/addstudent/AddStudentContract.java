/*
 * Contract pairing an add-student view, told only of success through addSucc, with a presenter
 * that takes a name and a number.
 */
package cn.torverex.yj.umsfront.module.user.addstudent;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;

/**
 * 添加学生 contract class
 */
public interface AddStudentContract {
    interface View extends IView {
        void addSucc();
    }


    interface Presenter extends IPresenter {

        void addStudent(String studentName, String studentNumber);
    }
}
