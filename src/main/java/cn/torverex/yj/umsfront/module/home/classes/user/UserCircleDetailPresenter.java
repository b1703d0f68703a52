/*
 * Loads one student's class circle posts page by page and toggles likes for them. Built on
 * ListPresenter with the activity's adapter, it reads the page position from the inherited
 * mCurPageNum and mPageSize and passes each page result to setData. likeCircle picks the like or
 * unlike request from the post's current state and reports the resulting state to the view only
 * when the request succeeds.
 */
package cn.torverex.yj.umsfront.module.home.classes.user;

import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.umsfront.bean.ClassesCircleListBean;
import cn.torverex.yj.umsfront.model.ClassesModel;
import cn.torverex.yj.umsfront.module.base.ListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class UserCircleDetailPresenter extends ListPresenter<UserCircleDetailContract.View> implements UserCircleDetailContract.Presenter {

    private ClassesModel mModel;

    public UserCircleDetailPresenter(BaseQuickAdapter adapter, UserCircleDetailContract.View view) {
        super(adapter, view);
    }

    @Override
    protected void initModel() {
        // Used by both the list request and the like requests below.
        mModel = new ClassesModel();
    }

    @Override
    public void getCircleList(String userId, String classesId) {
        // The page number and size are inherited fields, so repeated calls from load-more are told
        // apart only by the base class's paging state.
        subscribeWithLifecycle(mModel.getUserClassesCircleList(userId, classesId, mCurPageNum, mPageSize),
                new BaseResultObserver<ListWrapper<ClassesCircleListBean>>() {
                    @Override
                    public void onSuccess(ListWrapper<ClassesCircleListBean> result) {
                        // The whole wrapper goes to ListPresenter.setData rather than to the view.
                        setData(result);
                    }
                });
    }

    @Override
    public void likeCircle(String id, boolean isLike) {
        // isLike is the current state, so true sends an unlike and reports false, while false
        // sends a like and reports true.
        if (isLike) {
            subscribeWithLifecycle(mModel.unlikeCircle(id, 1), new ProgressObserver() {
                @Override
                public void onSuccess(Object result) {
                    getView().likeCircleSucc(id, false);
                }
            });
        } else {
            subscribeWithLifecycle(mModel.likeCircle(id, 1), new ProgressObserver() {
                @Override
                public void onSuccess(Object result) {
                    getView().likeCircleSucc(id, true);
                }
            });
        }
    }
}
