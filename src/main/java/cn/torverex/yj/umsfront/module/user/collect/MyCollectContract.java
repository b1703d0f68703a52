/*
 * Empty view and presenter contracts for the collect screen, built on the common IView and
 * IPresenter interfaces.
 */
package cn.torverex.yj.umsfront.module.user.collect;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;

public interface MyCollectContract {

    interface View extends IView {

    }

    interface Presenter extends IPresenter {

    }

}
