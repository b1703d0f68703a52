/*
 * Pairs the class-circle view with its presenter. The presenter takes like and delete requests,
 * and the view receives their results plus a signal to show unread content.
 */
package cn.torverex.yj.umsfront.module.home.classes.circle;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;

/**
 * 班级圈
 */

public interface ClassCircleContract {

    interface View extends IView {
        /**
         * `like` is the new state after the request succeeds.
         */
        void likeCircleSucc(String circleId, boolean like);

        void deleteSucc(int position);

        void setUnreadState();
    }

    interface Presenter extends IPresenter {
        /**
         * `like` is the entry's current state, not the target state.
         */
        void likeCircle(String circleId, boolean like);

        void deleteClassesCircle(String circleId, int position);
    }
}
