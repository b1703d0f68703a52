/*
 * Fetches pages of the current student's orders and feeds them into the shared list adapter
 * through ListPresenter. The page number, page size and setData come from the base class. loadData
 * only builds the request for the current page.
 */
package cn.torverex.yj.umsfront.module.order.my;

import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.umsfront.bean.OrderListBean;
import cn.torverex.yj.umsfront.model.UserModel;
import cn.torverex.yj.umsfront.module.base.ListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MyOrderListPresenter extends ListPresenter<MyOrderListContract.View> implements MyOrderListContract.Presenter {
    private UserModel mModel;

    public MyOrderListPresenter(BaseQuickAdapter adapter, MyOrderListContract.View view) {
        super(adapter, view);
    }

    @Override
    protected void initModel() {
        mModel = new UserModel();
    }

    @Override
    public void loadData(Object... args) {
        // When there is no current student, nothing is requested and the list state is left as it
        // is.
        StudentListBean studentBean = LoginUtils.getCurStudent();
        if (studentBean != null) {
            // The observer is told whether this is the initial page. mCurPageNum and mPageSize
            // come from ListPresenter.
            subscribeWithLifecycle(mModel.getMyOrderList(studentBean.getStudenNo(), mCurPageNum, mPageSize),new ProgressObserver<ListWrapper<OrderListBean>>(getView(),isInitPage()){

                @Override
                public void onSuccess(ListWrapper<OrderListBean> listBean) {
                    // The returned page is passed to setData in ListPresenter.
                    setData(listBean);
                }
            });
        }
    }
}
