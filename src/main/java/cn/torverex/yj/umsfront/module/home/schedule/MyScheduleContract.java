/*
 * Declares the empty presenter and view roles for the schedule screen.
 */
package cn.torverex.yj.umsfront.module.home.schedule;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;

public interface MyScheduleContract {

    public interface Presenter extends IPresenter {
    }

    public interface View extends IView {
    }
}
