package cn.torverex.yj.umsfront.module.home.schedule.sign;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.bean.CourseListBean;

/**
 * 上课签到
 */
public interface ClassSignContract {

    interface View extends IView {
        void getCourseDetailSucc(CourseListBean bean);

        void courseSignSucc();
    }

    interface Presenter extends IPresenter {
        /**
         * oneToOne is "1" for a one-to-one lesson keyed by its student schedule id, else "0".
         */
        void getCourseDetail(String scheduleId, String oneToOne);

        void courseSign(CourseListBean bean, double latitude, double longitude);
    }
}
