/*
 * Splits the help center into a view that receives one entry's detail and a presenter that loads
 * the list, fetches a detail by id and posts whether an entry solved the problem.
 */
package cn.torverex.yj.umsfront.module.user.help

import cn.torverex.yj.common.base.IPresenter
import cn.torverex.yj.common.base.IView
import cn.torverex.yj.umsfront.bean.HelpCenterDetailBean

interface HelpCenterContract {
    interface View : IView {

        fun getHelpCenterDetailSucc(data: HelpCenterDetailBean)
    }

    interface Presenter : IPresenter {

        fun getHelpCenterList()

        fun getHelpCenterDetail(id: String)

        fun postFeedback(id: String, isSolve: Boolean)
    }
}
