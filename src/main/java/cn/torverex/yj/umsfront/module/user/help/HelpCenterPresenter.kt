/*
 * Loads help-center data through UserModel and sends it to the screen. The list goes into the
 * shared adapter through ListPresenter's setData, and a detail goes back through the view
 * callback. Feedback posts are subscribed without any result handling. mModel is assigned only in
 * initModel, so that must run before any request method, or the lateinit read throws.
 */
package cn.torverex.yj.umsfront.module.user.help

import cn.torverex.yj.common.rxjava.observable.BaseListResultObserver
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver
import cn.torverex.yj.umsfront.bean.HelpCenterBean
import cn.torverex.yj.umsfront.bean.HelpCenterDetailBean
import cn.torverex.yj.umsfront.model.UserModel
import cn.torverex.yj.umsfront.module.base.ListPresenter

import com.chad.library.adapter.base.BaseQuickAdapter

class HelpCenterPresenter(adapter: BaseQuickAdapter<*, *>, view: HelpCenterContract.View) :
    ListPresenter<HelpCenterContract.View>(adapter, view),
    HelpCenterContract.Presenter {

    private lateinit var mModel: UserModel

    override fun initModel() {
        mModel = UserModel()
    }

    override fun getHelpCenterList() {
        subscribeWithLifecycle(mModel.getHelpCenterList(), object : BaseListResultObserver<HelpCenterBean>(view) {

            override fun onSuccess(data: List<HelpCenterBean>) {

                setData(data, true)
            }
        })
    }

    override fun getHelpCenterDetail(id: String) {

        subscribeWithLifecycle(
            mModel.getHelpCenterDetail(id),
            object : BaseResultObserver<HelpCenterDetailBean>(view) {

                override fun onSuccess(data: HelpCenterDetailBean) {
                    // The view is nullable here; if it is gone when the response arrives, the
                    // detail is dropped.
                    view?.getHelpCenterDetailSucc(data)
                }
            })
    }

    override fun postFeedback(id: String, isSolve: Boolean) {

        // The flag only chooses the endpoint: true posts to postSolved, false to postNotResolved,
        // each with the same id.
        if (isSolve) {
            subscribe(mModel.postSolved(id))
        } else {
            subscribe(mModel.postNotResolved(id))
        }
    }


}
