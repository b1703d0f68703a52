/*
 * Pairs the feedback view with its presenter: the presenter loads the list and sends text or image
 * feedback, and tells the view through submitFeedbackSucc when a sent entry comes back.
 */
package cn.torverex.yj.umsfront.module.user.feedback;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.bean.FeedbackBean;

import java.io.File;

public interface FeedbackContract {

    interface View extends IView {
        void submitFeedbackSucc(FeedbackBean bean);
    }

    interface Presenter extends IPresenter {
        void getFeedbackList();

        void sendText(String text);

        void sendImage(File file);
    }

}
