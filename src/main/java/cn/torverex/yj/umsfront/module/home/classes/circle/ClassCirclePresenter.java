/*
 * Loads the class-circle feed page by page into the adapter handed over by the fragment. It relies
 * on `ListPresenter`'s paging state: `mCurPageNum`, `mPageSize`, `isInitPage` and `setData`. It
 * also runs like, unlike and delete requests and reports each success to the view. When the first
 * page arrives, it marks the class circle as read on the server and tells the view to show the
 * unread marker if the response had unread entries.
 */
package cn.torverex.yj.umsfront.module.home.classes.circle;

import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.umsfront.bean.ClassesCircleListBean;
import cn.torverex.yj.umsfront.cons.PostHomeReadType;
import cn.torverex.yj.umsfront.model.ClassesModel;
import cn.torverex.yj.umsfront.module.base.ListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 班级圈
 */

public class ClassCirclePresenter extends ListPresenter<ClassCircleContract.View> implements ClassCircleContract.Presenter {

    private ClassesModel mModel;

    public ClassCirclePresenter(BaseQuickAdapter adapter, ClassCircleContract.View view) {
        super(adapter, view);
    }

    @Override
    protected void initModel() {
        mModel = new ClassesModel();
    }

    @Override
    public void loadData(Object... key) {
        // The first key must be the class id as a String. Calling with no keys throws
        // `ArrayIndexOutOfBoundsException`.
        getClassesCircleList((String) key[0]);
    }

    private void getClassesCircleList(String classId) {
        subscribeWithLifecycle(mModel.getClassesCircleList(classId, mCurPageNum, mPageSize)
            , new BaseResultObserver<ListWrapper<ClassesCircleListBean>>(getView(), isInitPage()) {
                @Override
                public void onSuccess(ListWrapper<ClassesCircleListBean> result) {
                    if (isInitPage()) {
                        // 清空未读
                        subscribe(mModel.postHomeRead(classId, PostHomeReadType.CLASS_CIRCLE));

                        // 展示班级圈未读
                        if (result.getUnreadCount() > 0) {
                            getView().setUnreadState();
                        }
                    }
                    // `setData` is called for every page, after the first-page handling.
                    setData(result);
                }
            });
    }

    @Override
    public void likeCircle(final String circleId, boolean like) {
        // `like` is the current state: true sends an unlike, false sends a like, and the view
        // receives the opposite of what was passed in.
        if (like) {
            subscribeWithLifecycle(mModel.unlikeCircle(circleId, 1)
                , new ProgressObserver() {
                    @Override
                    public void onSuccess(Object result) {
                        getView().likeCircleSucc(circleId, false);
                    }
                });
        } else {
            subscribeWithLifecycle(mModel.likeCircle(circleId, 1)
                , new ProgressObserver() {
                    @Override
                    public void onSuccess(Object result) {
                        getView().likeCircleSucc(circleId, true);
                    }
                });
        }
    }

    @Override
    public void deleteClassesCircle(String circleId, int position) {
        subscribeWithLifecycle(mModel.deleteClassesCircle(circleId)
            , new BaseResultObserver() {
                @Override
                public void onSuccess(Object result) {
                    // The position is handed back unchanged; the fragment removes that adapter
                    // row.
                    getView().deleteSucc(position);
                }
            });
    }

}
