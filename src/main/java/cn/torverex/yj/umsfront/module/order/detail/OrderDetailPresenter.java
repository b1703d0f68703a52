/*
 * Loads one order's details through UserModel and passes the result to the view's
 * getOrderDetailSucc.
 */
package cn.torverex.yj.umsfront.module.order.detail;

import cn.torverex.yj.common.rxjava.observable.ProgressObserver;
import cn.torverex.yj.umsfront.bean.OrderDetailBean;
import cn.torverex.yj.umsfront.model.UserModel;
import cn.torverex.yj.umsfront.module.base.BasePresenter;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {

    private UserModel mModel;

    public OrderDetailPresenter(OrderDetailContract.View view) {
        super(view);
    }

    @Override
    protected void initModel() {
        mModel = new UserModel();
    }

    @Override
    public void getOrderDetail(String orderId) {
        // Only onSuccess is overridden, so errors and any progress display are left to
        // ProgressObserver's own handling. mModel must already be set by initModel when this runs.
        subscribeWithLifecycle(mModel.getOrderDetail(orderId), new ProgressObserver<OrderDetailBean>(getView()) {
            @Override
            public void onSuccess(OrderDetailBean data) {
                getView().getOrderDetailSucc(data);
            }
        });
    }
}
