/*
 * Presenter shared by the story list activity and fragment; its initModel only creates a plain
 * BaseModel, and it adds no list logic.
 */
package cn.torverex.yj.umsfront.module.story.list

import cn.torverex.yj.umsfront.module.base.BaseModel
import cn.torverex.yj.umsfront.module.base.BasePresenter

class StoryListPresenter(view: StoryListContract.View) : BasePresenter<StoryListContract.View>(view), StoryListContract.Presenter {

    private var mModel: BaseModel? = null

    override fun initModel() {
        mModel = BaseModel()
    }
}
