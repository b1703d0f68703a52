/*
 * Pairs the unit screen's presenter and view: the view asks for units or lesson detail through
 * Presenter, and the answers come back through the matching Succ callbacks on View.
 */
package cn.torverex.yj.umsfront.module.picturebook.unit

import cn.torverex.yj.common.base.IPresenter
import cn.torverex.yj.common.base.IView
import cn.torverex.yj.umsfront.bean.PictureBookDetailBean
import cn.torverex.yj.umsfront.bean.PictureBookUnitListBean

interface PictureBookUnitContract {
    interface Presenter : IPresenter {
        /**
         * 获取详情
         */
        fun getPictureBookDetail(lessonId: String, lessonName: String, videoId: String)

        /**
         * The result returns through getUnitListSucc, where an empty list means the book has no
         * units.
         */
        fun getUnitList( bookId: String)
    }

    interface View : IView {
        /**
         * 获取绘本详情成功
         */
        fun getPictureBookDetailSucc(data: ArrayList<PictureBookDetailBean>, audioUrl: String?, lessonName: String)

        fun getUnitListSucc( list: MutableList<PictureBookUnitListBean>)
    }
}
