package cn.torverex.yj.umsfront.module.user.phonelist;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;

/**
 * Pairs BindPhoneListActivity with BindPhoneListPresenter; neither interface adds methods beyond
 * IView and IPresenter.
 */
public interface BindPhoneListContract {
    interface View extends IView {

    }

    interface Presenter extends IPresenter {

    }
}
