/*
 * Pairs the dubbing screens' presenter requests with the view callbacks that receive results. View
 * methods have empty default bodies, so an implementer overrides only the callbacks it uses.
 * DubBookListActivity, for example, calls getDubCategory and overrides only getDubCategorySucc.
 * The list requests take an isRefresh flag that defaults to false, so callers that load the next
 * page can leave it out.
 */
package cn.torverex.yj.umsfront.module.dub

import cn.torverex.yj.common.base.IPresenter
import cn.torverex.yj.common.base.IView
import cn.torverex.yj.umsfront.bean.DubSettingBean
import cn.torverex.yj.umsfront.bean.MyDubDetailBean
import cn.torverex.yj.umsfront.bean.PictureBookCategoryBean

/**
 * Groups the View and Presenter roles of the dubbing feature under one name.
 */
interface DubContract {
    /**
     * Every callback here has a default body, so views that use only some of them compile without
     * stubs.
     */
    interface View : IView {
        /**
         * @获取书籍分类
         */
        fun getDubCategorySucc(data: List<PictureBookCategoryBean>) {}


        /**
         * @获取我的配音作品详情
         */
        fun getMyDubDetail(data: MyDubDetailBean) {}

        /**
         * @分享成功
         */
        fun postDubShareSucc() {}

        /**
         * @配音保存成功
         */
        fun postDubSucc(totalScore:Int,dubId:String){

        }
    }

    /**
     * Only getDubBookList and getMyDubList take isRefresh; true marks a reload from the start and
     * the default false a further page.
     */
    interface Presenter : IPresenter {
        /**
         * @获取点读教材分类
         */
        fun getDubCategory()

        /**
         * @获取点读教材列表
         */
        fun getDubBookList(categoryId: String, isRefresh: Boolean = false)

        /**
         * @获取点读教材详情
         */
        fun getDubDetail(
            bookId: String,
            lessonId: String,
            lessonName: String,
            type: Int,
        )

        /**
         * @我的配音作品列表
         */
        fun getMyDubList(isRefresh: Boolean = false)

        /**
         * @获取配音作品
         */
        fun getDubList(bookId: String)

        /**
         * @保存配音
         */
        fun postDub(videoPath: String, contentId: String, score: Int)

        /**
         * @配音作品详情
         */
        fun getMyDubDetail(id: String)

        /**
         * @保存点读教材设置
         */
        fun postDubSetting(setting: DubSettingBean)

        /**
         * @删除我的配音作品
         */
        fun deleteMyDub(id: String, position: Int)

        /**
         * @配音作品分享
         */
        fun postDubShare(workId: String)

    }
}
