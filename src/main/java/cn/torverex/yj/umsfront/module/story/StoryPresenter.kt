/*
 * Loads the story list for the view: initModel creates a StoryModel, and getListData subscribes to
 * its story list through subscribeWithLifecycle. It passes each successful result straight to
 * view.getListDataSucc.
 */
package cn.torverex.yj.umsfront.module.story

import cn.torverex.yj.common.rxjava.observable.BaseListResultObserver
import cn.torverex.yj.umsfront.bean.StoryHeaderBean
import cn.torverex.yj.umsfront.model.StoryModel
import cn.torverex.yj.umsfront.module.base.BasePresenter

class StoryPresenter(view: StoryContract.View) : BasePresenter<StoryContract.View>(view), StoryContract.Presenter {

    /**
     * Being lateinit, it makes getListData throw if called before initModel has assigned it.
     */
    private lateinit var mModel: StoryModel

    override fun initModel() {
        mModel = StoryModel()
    }

    override fun getListData() {
        subscribeWithLifecycle(mModel.getStoryList(),
                object : BaseListResultObserver<StoryHeaderBean>(view, true) {
                    override fun onSuccess(data: MutableList<StoryHeaderBean>) = view.getListDataSucc(data)
                })
    }
}
