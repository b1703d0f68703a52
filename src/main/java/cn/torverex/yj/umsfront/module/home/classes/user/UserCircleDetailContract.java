/*
 * Links the user circle screen to its presenter: the presenter loads pages and toggles likes, and
 * the view is told when a like change succeeds.
 */
package cn.torverex.yj.umsfront.module.home.classes.user;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;

public interface UserCircleDetailContract {

    interface View extends IView {
        void likeCircleSucc(String id, boolean isMyLike);//点赞
    }

    interface Presenter extends IPresenter {
        void getCircleList(String userId,String classesId);

        void likeCircle(String id, boolean isLike);
    }
}
