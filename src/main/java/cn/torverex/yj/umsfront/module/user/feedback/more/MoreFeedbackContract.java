/*
 * Contracts for the more-feedback screen; neither the presenter nor the view interface adds any
 * methods.
 */
package cn.torverex.yj.umsfront.module.user.feedback.more;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;

public interface MoreFeedbackContract {

    interface Presenter extends IPresenter {

    }

    interface View extends IView {

    }

}
