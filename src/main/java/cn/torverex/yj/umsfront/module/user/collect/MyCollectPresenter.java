/*
 * Loads one page of the current student's collections of a given type into the list adapter that
 * ListPresenter manages, with StudyModel as the data source. loadData runs the base class first,
 * then requests the page for mCurPageNum and mPageSize and hands the result to setData. initModel
 * must have run before loadData, or mModel is still null.
 */
package cn.torverex.yj.umsfront.module.user.collect;

import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.umsfront.bean.CollectListBean;
import cn.torverex.yj.umsfront.model.StudyModel;
import cn.torverex.yj.umsfront.module.base.ListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MyCollectPresenter extends ListPresenter<MyCollectContract.View> implements MyCollectContract.Presenter {

    private StudyModel mModel;

    public MyCollectPresenter(BaseQuickAdapter adapter, MyCollectContract.View view) {
        super(adapter, view);
    }

    @Override
    protected void initModel() {
        mModel = new StudyModel();
    }

    @Override
    public void loadData(Object... loadType) {
        super.loadData(loadType);
        // The first argument must be an Integer collection type; an empty array or a value of
        // another type throws here before any request is made.
        int type = (int)loadType[0];
        // The student id is read from LoginUtils on each call, so every load queries the student
        // who is current at that moment.
        subscribeWithLifecycle(mModel.getCollectList(LoginUtils.getStudentId(),type,mCurPageNum,mPageSize), new BaseResultObserver<ListWrapper<CollectListBean>>(getView(),isInitPage()) {
            @Override
            public void onSuccess(ListWrapper<CollectListBean> data) {
                setData(data);
            }

        });
    }

}
