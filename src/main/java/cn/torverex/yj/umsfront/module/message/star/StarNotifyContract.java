/*
 * Empty View and Presenter interfaces that pair StarNotifyActivity with StarNotifyPresenter.
 */
package cn.torverex.yj.umsfront.module.message.star;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;

public interface StarNotifyContract {
    interface View extends IView {
    }

    interface Presenter extends IPresenter {
    }
}
