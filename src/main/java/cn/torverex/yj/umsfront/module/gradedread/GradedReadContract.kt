/*
 * Declares the graded-reading screen contract. Its View callback has an empty default body, so
 * screens that never show categories need not override it. The presenter side covers categories,
 * books, lessons and the detail of one lesson.
 */
package cn.torverex.yj.umsfront.module.gradedread

import cn.torverex.yj.common.base.IPresenter
import cn.torverex.yj.common.base.IView
import cn.torverex.yj.umsfront.bean.PictureBookCategoryBean

interface GradedReadContract {

    interface View : IView {

        fun getReadCategorySucc(data: List<PictureBookCategoryBean>) { }

    }

    interface Presenter : IPresenter {

        fun getReadCategory()

        /**
         * isRefresh defaults to false. The list screen passes true to load the first page and
         * omits it to load the next page.
         */
        fun getBookList(categoryId: String, isRefresh: Boolean = false)

        fun getGradedReadList(bookId: String, isRefresh: Boolean = false)

        fun getGradedReadDetail(bookId: String, lessonId: String, lessonName: String, videoId: String?)

    }

}
