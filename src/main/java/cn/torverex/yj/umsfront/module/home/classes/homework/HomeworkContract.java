/*
 * Declares the class homework list's MVP pair: an empty view, and a presenter that can urge one
 * homework.
 */
package cn.torverex.yj.umsfront.module.home.classes.homework;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;

public interface HomeworkContract {
    interface View extends IView {

    }

    interface Presenter extends IPresenter {
        void urgeHomework(String workStudentId, int showUrgeButton);
    }
}
