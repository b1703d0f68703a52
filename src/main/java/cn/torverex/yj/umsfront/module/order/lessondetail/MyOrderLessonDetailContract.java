/*
 * Pairs the lesson detail screen with its presenter. The presenter's getLessonDetail fetches a
 * detail by order, commodity and package ids, and the view's method of the same name receives the
 * loaded bean.
 */
package cn.torverex.yj.umsfront.module.order.lessondetail;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.bean.LessonDetailBean;

public interface MyOrderLessonDetailContract {
    interface View extends IView {
        void getLessonDetail(LessonDetailBean bean);
    }

    interface Presenter extends IPresenter {
        void getLessonDetail(String orderId, String commodityId, String packageBid);
    }
}
