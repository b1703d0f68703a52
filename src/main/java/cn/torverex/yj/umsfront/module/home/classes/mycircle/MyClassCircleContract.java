/*
 * Defines the calls between the own-posts screen and its presenter: liking or deleting a post, and
 * the callbacks that report each success with the post id or row.
 */
package cn.torverex.yj.umsfront.module.home.classes.mycircle;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;

public interface MyClassCircleContract {

    interface Presenter extends IPresenter {

        void likeCircle(String id, boolean isLike);

        void deleteClassesCircle(String id, int position);
    }

    interface View extends IView {

        void likeCircleSucc(String id, boolean isLike);

        void deleteSucc(int postion);
    }
}
