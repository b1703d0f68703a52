/*
 * Declares the contract between the micro-lesson comment list screen and its presenter: the
 * presenter submits and likes comments, and reports each success back to the view.
 */
package cn.torverex.yj.umsfront.module.study.microlesson.detail.comment

import cn.torverex.yj.common.base.IPresenter
import cn.torverex.yj.common.base.IView

interface MicroLessonCommentContract {

    interface View : IView {
        fun submitCommentSucc()

        fun likeCommentSucc(position: Int, isLike: Boolean)
    }

    interface Presenter : IPresenter {
        fun submitComment(id: String, comment: String)

        fun likeComment(position: Int, id: String, isLike: Boolean)
    }
}
