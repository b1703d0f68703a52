/*
 * Pairs the story list view and presenter types; both only extend the base interfaces.
 */
package cn.torverex.yj.umsfront.module.story.list

import cn.torverex.yj.common.base.IPresenter
import cn.torverex.yj.common.base.IView

interface StoryListContract {
    interface View : IView

    interface Presenter : IPresenter
}
