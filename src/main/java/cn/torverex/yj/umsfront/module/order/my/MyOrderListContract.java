/*
 * Contracts for the order list screen; the view and presenter add nothing beyond the base
 * interfaces.
 */
package cn.torverex.yj.umsfront.module.order.my;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;

public interface MyOrderListContract {
    interface View extends IView {
    }

    interface Presenter extends IPresenter {

    }
}
