/*
 * Pairs the performance detail screen with its presenter: the presenter loads a record, posts a
 * reply and requests a share reward, and it reports back through the three View callbacks.
 */
package cn.torverex.yj.umsfront.module.home.performance.detail;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.bean.SchoolPerformanceDetailBean;

public interface PerformanceDetailContract {
    interface View extends IView {
        void getPerformanceDetailSucc(SchoolPerformanceDetailBean bean);

        void getReplyDetailSucc(SchoolPerformanceDetailBean bean);

        void replySchoolPerformanceSucc();
    }

    interface Presenter extends IPresenter {
        void getPerformanceDetail(String id);

        void replySchoolPerformance(String id, String content);

        void getShareStar(String performanceId);
    }
}
