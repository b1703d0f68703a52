/*
 * Pairs a presenter that acts on a lesson id (load detail, toggle collection, post a comment) with
 * view callbacks that report each success back.
 */
package cn.torverex.yj.umsfront.module.study.microlesson.detail

import cn.torverex.yj.common.base.IPresenter
import cn.torverex.yj.common.base.IView
import cn.torverex.yj.umsfront.bean.MicroLessonDetailBean
import cn.torverex.yj.umsfront.bean.VideoInfoBean

interface MicroLessonDetailContract {

    interface View : IView {
        fun getDetailSucc(bean: MicroLessonDetailBean?)
        fun getVideoInfoSucc(bean: VideoInfoBean?)
        /**
         * Gets the collection state after the toggle: true once collected, false once removed.
         */
        fun collectSucc(isCollect: Boolean)
        fun submitCommentSucc(id: String)
    }

    interface Presenter : IPresenter {
        fun getLessonDetail(id: String)
        fun collect(id: String, isCollect: Boolean)
        fun submitComment(id: String, comment: String)
    }
}
