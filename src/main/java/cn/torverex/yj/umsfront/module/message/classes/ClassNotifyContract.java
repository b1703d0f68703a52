/*
 * Empty view and presenter contracts pairing the class notification screen with its presenter.
 */
package cn.torverex.yj.umsfront.module.message.classes;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;

public interface ClassNotifyContract {

    interface View extends IView {

    }

    interface Presenter extends IPresenter {

    }
}
