/*
 * Pairs the order detail screen with its presenter: the presenter takes an order id and hands the
 * loaded OrderDetailBean back through getOrderDetailSucc.
 */
package cn.torverex.yj.umsfront.module.order.detail;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.bean.OrderDetailBean;

/**
 * <p>Description:个人中心，订单详情。</p>
 */
public interface OrderDetailContract {

    interface View extends IView {

        void getOrderDetailSucc(OrderDetailBean data);

    }

    interface Presenter extends IPresenter {

        void getOrderDetail(String orderId);

    }
}
