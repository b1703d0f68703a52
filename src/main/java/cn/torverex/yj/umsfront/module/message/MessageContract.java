package cn.torverex.yj.umsfront.module.message;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.bean.MessageListBean;

import java.util.List;

/**
 * The read calls take item types. For circle messages, 1 is the star list and 2 is the comment
 * list.
 */
public interface MessageContract {
    interface View extends IView {
        void getNotifyMessageOverviewSucc(List<MessageListBean> list);

        void getCircleMessageOverviewSucc(List<MessageListBean> list);
    }

    interface Presenter extends IPresenter {
        void getMessageOverview();

        void postNotifyMessageRead(int type);

        void postAllNotifyMessageRead();

        void postCircleMessageRead(int type);
    }
}
