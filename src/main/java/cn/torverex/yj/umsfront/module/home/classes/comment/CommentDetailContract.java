/*
 * Pairs the comment detail screen with its presenter. Each presenter request is answered through
 * the matching View callback, and the reply list request reports its total through setTitle.
 */
package cn.torverex.yj.umsfront.module.home.classes.comment;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.bean.CircleCommentListBean;

/**
 * 评论接口
 */
public interface CommentDetailContract {
    interface View extends IView {
        void getCommentDetailSucc(CircleCommentListBean bean);
        void setTitle(String commentNum);
        void submitCommentSucc();
        void likeCommentSucc(int position, boolean like);
    }
    interface Presenter extends IPresenter {
        void getCommentDetail(String commentId);
        void getCommentReplyList(String replyCommentId, int type);
        void submitCommentReply(String articleId, String commentId, String replyCommentId, String replyUserId, String replyUserName, String content, int type);
        /**
         * like is the current state, not the wanted one. position is -1 for the header comment and
         * otherwise a list index.
         */
        void likeComment(int position, int type, String commentId, boolean like);
    }
}
