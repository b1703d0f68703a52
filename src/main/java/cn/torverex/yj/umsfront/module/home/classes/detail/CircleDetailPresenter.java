/*
 * Presenter for a class-circle post's detail screen: it loads the post, pages through the post's
 * comments, posts new comments, toggles likes on the post and on single comments, and deletes the
 * post. Each request goes through the inherited subscribeWithLifecycle with an observer whose
 * onSuccess forwards the result to a view callback, so only successes reach the view from this
 * class. Paging state (mCurPageNum, mPageSize) comes from ListPresenter, and comment pages are
 * passed to the inherited setData.
 */
package cn.torverex.yj.umsfront.module.home.classes.detail;

import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.umsfront.bean.CircleCommentListBean;
import cn.torverex.yj.umsfront.bean.ClassesCircleListBean;
import cn.torverex.yj.umsfront.model.ClassesModel;
import cn.torverex.yj.umsfront.module.base.ListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class CircleDetailPresenter extends ListPresenter<CircleDetailContract.View> implements CircleDetailContract.Presenter {

    /**
     * Set only in initModel; every request method below dereferences it.
     */
    private ClassesModel mModel;

    public CircleDetailPresenter(BaseQuickAdapter adapter, CircleDetailContract.View iView) {
        super(adapter, iView);
    }

    @Override
    protected void initModel() {
        mModel = new ClassesModel();
    }

    @Override
    public void loadData(Object... params) {
        // params[0] must be the circle id as a String, or the cast throws. Only the comment list
        // is loaded here; the post itself comes from getCircleDetail.
        String circleId = (String) params[0];
        getCommentList(circleId);
    }

    @Override
    public void getCircleDetail(String classCirclesId) {
        subscribeWithLifecycle(mModel.getClassesCircleDetail(classCirclesId), new ProgressObserver<ClassesCircleListBean>(getView(), true) {
            @Override
            public void onSuccess(ClassesCircleListBean classesCircleBean) {
                getView().getCircleDetailSucc(classesCircleBean);
            }
        });
    }

    @Override
    public void likeCircle(String classCirclesId, boolean isLike) {
        // isLike is the current state, not the target: if already liked, the unlike call is sent
        // and the view is told false; otherwise the like call is sent and the view is told true.
        if (isLike) {
            subscribeWithLifecycle(mModel.unlikeCircle(classCirclesId, 1), new ProgressObserver() {
                @Override
                public void onSuccess(Object obj) {
                    getView().likeCircleSucc(false);
                }
            });
        } else {
            subscribeWithLifecycle(mModel.likeCircle(classCirclesId, 1), new ProgressObserver() {
                @Override
                public void onSuccess(Object obj) {
                    getView().likeCircleSucc(true);
                }
            });
        }
    }

    private void getCommentList(String classCirclesId) {
        // Requests page mCurPageNum of size mPageSize; isInitPage() is read when the observer is
        // built, so it reflects the page at the moment of the call.
        subscribeWithLifecycle(mModel.getCommentList(classCirclesId, 1, mCurPageNum, mPageSize), new BaseResultObserver<ListWrapper<CircleCommentListBean>>(getView(), isInitPage()) {
            @Override
            public void onSuccess(ListWrapper<CircleCommentListBean> data) {
                setData(data, true);
            }
        });
    }

    @Override
    public void submitComment(String classCirclesId, String content) {
        subscribeWithLifecycle(mModel.submitComment(classCirclesId, 1, content), new ProgressObserver(getView()) {
            @Override
            public void onSuccess(Object obj) {
                // After a successful post, the comment list is reloaded through refreshData with
                // the same id before the view is notified.
                refreshData(classCirclesId);
                getView().submitCommentSucc();
            }
        });
    }

    @Override
    public void likeComment(int position, String classCircleCommentId, boolean isLike) {
        // Same toggle rule as likeCircle; position passes through unchanged so the view can update
        // that one comment row.
        if (isLike) {
            subscribeWithLifecycle(mModel.unlikeComment(classCircleCommentId, 1), new ProgressObserver() {
                @Override
                public void onSuccess(Object obj) {
                    getView().likeCommentSucc(position, false);
                }
            });
        } else {
            subscribeWithLifecycle(mModel.likeComment(classCircleCommentId, 1), new ProgressObserver() {
                @Override
                public void onSuccess(Object obj) {
                    getView().likeCommentSucc(position, true);
                }
            });
        }
    }

    @Override
    public void deleteClassesCircle(String classesCircleId) {
        subscribeWithLifecycle(mModel.deleteClassesCircle(classesCircleId), new BaseResultObserver() {
            @Override
            public void onSuccess(Object obj) {
                getView().deleteSucc();
            }
        });
    }
}
