/*
 * Declares the story list screen's three roles: a Model whose calls return RxJava Observables
 * wrapping server results, a View that receives the loaded list, and a Presenter whose getListData
 * starts the load.
 */
package cn.torverex.yj.umsfront.module.story

import cn.torverex.yj.common.base.IPresenter
import cn.torverex.yj.common.base.IView
import cn.torverex.yj.common.bean.BaseResultListWrapper
import cn.torverex.yj.common.bean.BaseResultWrapper
import cn.torverex.yj.umsfront.bean.AlbumDetailBean
import cn.torverex.yj.umsfront.bean.StoryHeaderBean
import cn.torverex.yj.umsfront.model.ModelContract
import io.reactivex.Observable

/**
 * Description: 故事列表
 *
 */
interface StoryContract {

    interface Model : ModelContract.IModel {

        fun getStoryList(): Observable<BaseResultListWrapper<StoryHeaderBean>>

        fun getAlbumDetail(id: String): Observable<BaseResultWrapper<AlbumDetailBean>>

        /**
         * postPlayInfo, postStoryShare and postAlbumShare declare a star-typed wrapper, so callers
         * get no typed payload back.
         */
        fun postPlayInfo(id: String): Observable<BaseResultWrapper<*>>

        fun postStoryShare(id: String): Observable<BaseResultWrapper<*>>

        fun postAlbumShare(id: String): Observable<BaseResultWrapper<*>>

        fun collectAlbum(id: String): Observable<BaseResultWrapper<Any>>

        fun uncollectAlbum(id: String): Observable<BaseResultWrapper<Any>>
    }

    interface View : IView {

        /**
         * Receives the headers exactly as loaded, each holding its full album list.
         */
        fun getListDataSucc(dataList: List<StoryHeaderBean>)
    }

    interface Presenter : IPresenter {

        fun getListData()
    }
}
