/*
 * Declares the contract for the micro-lesson introduction screen: the presenter takes the current
 * lesson id and exposes a next index and the item list.
 */
package cn.torverex.yj.umsfront.module.study.microlesson.detail.introduction

import cn.torverex.yj.common.base.IPresenter
import cn.torverex.yj.common.base.IView

interface MicroLessonIntroductionContract {

    interface Presenter : IPresenter {
        fun changeCurId(id: String)

        fun getNextIndex(): Int

        fun getDataList(): ArrayList<Any>
    }

    interface View : IView {
    }
}
