package cn.torverex.yj.umsfront.module.home.classes.mycircle;

import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.umsfront.bean.ClassesCircleListBean;
import cn.torverex.yj.umsfront.model.ClassesModel;
import cn.torverex.yj.umsfront.module.base.ListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 我发布的动态
 */
public class MyClassCirclePresenter extends ListPresenter<MyClassCircleContract.View> implements MyClassCircleContract.Presenter {

    private ClassesModel mModel;

    public MyClassCirclePresenter(BaseQuickAdapter adapter, MyClassCircleContract.View view) {
        super(adapter, view);
    }

    @Override
    protected void initModel() {
        mModel = new ClassesModel();
    }

    @Override
    public void loadData(Object... params) {
        // The current student's posts in all classes, so no class id is sent.
        subscribeWithLifecycle(mModel.getUserClassesCircleList(LoginUtils.getStudentId(), null, mCurPageNum, mPageSize),
                new BaseResultObserver<ListWrapper<ClassesCircleListBean>>(getView(), isInitPage()) {
                    @Override
                    public void onSuccess(ListWrapper<ClassesCircleListBean> result) {
                        setData(result);
                    }
                });
    }

    @Override
    public void likeCircle(final String id, boolean isLike) {
        // isLike is the current state: true sends an unlike, and the view gets the new state.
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

    @Override
    public void deleteClassesCircle(String id, final int position) {
        subscribeWithLifecycle(mModel.deleteClassesCircle(id), new BaseResultObserver() {
            @Override
            public void onSuccess(Object result) {
                getView().deleteSucc(position);
            }
        });
    }
}
