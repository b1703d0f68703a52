/*
 * Loads the comment and its reply pages, posts replies and toggles likes through ClassesModel.
 * Each request is tied to the view's lifecycle, and its result is passed back to the view. Reply
 * pages use the paging state and setData of the list base class, which fills the adapter given to
 * the constructor. A successful reply resets paging and reloads the list before the view is told.
 */
package cn.torverex.yj.umsfront.module.home.classes.comment;

import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.umsfront.bean.CircleCommentListBean;
import cn.torverex.yj.umsfront.model.ClassesModel;
import cn.torverex.yj.umsfront.module.base.ListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 评论
 */
public class CommentDetailPresenter extends ListPresenter<CommentDetailContract.View> implements CommentDetailContract.Presenter {
    
    /**
     * Assigned in initModel rather than in the constructor.
     */
    private ClassesModel mModel;
    
    public CommentDetailPresenter(BaseQuickAdapter adapter, CommentDetailContract.View view) {
        super(adapter, view);
    }
    
    @Override
    protected void initModel() {
        mModel = new ClassesModel();
    }
    
    @Override
    public void getCommentDetail(String commentId) {
        subscribeWithLifecycle(mModel.getCommentDetail(commentId), new BaseResultObserver<CircleCommentListBean>(getView()) {
            @Override
            public void onSuccess(CircleCommentListBean result) {
                getView().getCommentDetailSucc(result);
            }
        });
    }
    
    @Override
    public void getCommentReplyList(String commentId, int type) {
        subscribeWithLifecycle(mModel.getCommentReplyList(commentId, type, mCurPageNum, mPageSize), new ProgressObserver<ListWrapper<CircleCommentListBean>>(getView()) {
            @Override
            public void onSuccess(ListWrapper<CircleCommentListBean> result) {
                if (result != null) {
                    // The toolbar shows the total reply count, or 0 when the response is null.
                    // setData receives the result in both cases.
                    getView().setTitle(String.valueOf(result.getTotal()));
                } else {
                    getView().setTitle(String.valueOf(0));
                }
                setData(result);
            }
        });
    }
    
    @Override
    public void submitCommentReply(String articleId, String commentId, String replyCommentId, String replyUserId, String replyUserName, String content, int type) {
        subscribeWithLifecycle(mModel.submitCommentReply(articleId, commentId, replyCommentId, replyUserId, replyUserName, content, type), new ProgressObserver(getView()) {
            @Override
            public void onSuccess(Object result) {
                // Paging is reset first so the reload starts from the first page instead of the
                // next one.
                resetCurPage();
                getCommentReplyList(commentId, type);
                getView().submitCommentSucc();
            }
        });
    }
    
    @Override
    public void likeComment(int position, int type, String commentId, boolean like) {
        // like is the current state. A liked comment is unliked and the view receives false;
        // otherwise it is liked and the view receives true. The position is passed through
        // unchanged.
        if (like) {
            subscribeWithLifecycle(mModel.unlikeComment(commentId, type), new ProgressObserver() {
                @Override
                public void onSuccess(Object result) {
                    getView().likeCommentSucc(position, false);
                }
            });
        } else {
            subscribeWithLifecycle(mModel.likeComment(commentId, type), new ProgressObserver() {
                @Override
                public void onSuccess(Object result) {
                    getView().likeCommentSucc(position, true);
                }
            });
        }
    }
}
