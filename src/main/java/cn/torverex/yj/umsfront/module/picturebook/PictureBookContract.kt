/*
 * Empty View and Presenter contracts that extend the common IView and IPresenter.
 */
package cn.torverex.yj.umsfront.module.picturebook

import cn.torverex.yj.common.base.IPresenter
import cn.torverex.yj.common.base.IView

interface PictureBookContract {

    interface View : IView
    interface Presenter : IPresenter
}
