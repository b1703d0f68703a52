package cn.torverex.yj.umsfront.module.home.classes.detail;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.bean.ClassesCircleListBean;

/**
 * 班级圈详情
 */
public interface CircleDetailContract {

    interface View extends IView {
        void getCircleDetailSucc(ClassesCircleListBean bean);

        /**
         * like is the state after the request, not before it.
         */
        void likeCircleSucc(boolean like);

        void submitCommentSucc();

        void likeCommentSucc(int position, boolean like);

        void deleteSucc();
    }

    interface Presenter extends IPresenter {
        void getCircleDetail(String classCirclesId);

        /**
         * isLike is the state the post shows now: true sends an unlike.
         */
        void likeCircle(String classCirclesId, boolean isLike);

        void submitComment(String classCirclesId, String content);

        void likeComment(int position, String classCircleCommentId, boolean isLike);

        void deleteClassesCircle(String classesCircleId);
    }
}
