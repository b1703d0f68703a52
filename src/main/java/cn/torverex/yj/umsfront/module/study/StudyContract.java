/*
 * Declares empty view and presenter contracts that pair StudyFragment with StudyPresenter.
 */
package cn.torverex.yj.umsfront.module.study;

import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.base.IView;

interface StudyContract {

    interface View extends IView {

    }

    interface Presenter extends IPresenter {

    }

}
