/*
 * Defines what the homework list screen and its presenter expose to each other: the view receives
 * filter groups, the total count and the no-classes state; the presenter loads classes and sends
 * urges.
 */
package cn.torverex.yj.umsfront.module.homework;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.bean.HomeworkFilterBean;

import java.util.List;

public interface HomeworkContract {
    interface View extends IView {

        void setFilterList(List<HomeworkFilterBean> filterList);

        void setTotalCount(int total);

        void showNoClassesLayout();
    }

    interface Presenter extends IPresenter {
        void getClassesList();

        /**
         * showUrgeButton is the row's current urge state, which decides between a request and a
         * toast.
         */
        void urgeHomework(String workStudentId, int showUrgeButton);
    }
}
