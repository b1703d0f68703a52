/*
 * Links the category screen and its presenter: the view calls getPictureBookCategoryList, and the
 * presenter returns results through getCategoryListSucc.
 */
package cn.torverex.yj.umsfront.module.picturebook.list

import cn.torverex.yj.common.base.IPresenter
import cn.torverex.yj.common.base.IView
import cn.torverex.yj.umsfront.bean.PictureBookCategoryBean

interface PictureBookListContract {

    interface View : IView {

        fun getCategoryListSucc(list: List<PictureBookCategoryBean>)
    }

    interface Presenter : IPresenter {

        fun getPictureBookCategoryList()
    }
}
