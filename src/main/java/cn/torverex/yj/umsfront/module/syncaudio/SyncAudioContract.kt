/*
 * Declares the view callbacks and presenter requests for the synchronized-audio screens. Every
 * View callback has an empty default body, so an implementer overrides only the results it shows.
 * The presenter's list requests take isRefresh, which defaults to false, and collect takes an id
 * together with the desired state, which the view learns through updateCollectState.
 */
package cn.torverex.yj.umsfront.module.syncaudio

import cn.torverex.yj.common.base.IPresenter
import cn.torverex.yj.common.base.IView
import cn.torverex.yj.common.bean.ListWrapper
import cn.torverex.yj.umsfront.bean.SyncAudioLessonListBean
import cn.torverex.yj.umsfront.bean.SyncAudioListBean
import cn.torverex.yj.umsfront.bean.SyncAudioMaterialDetailBean

/**
 * <同步音频契约类>
 */
interface SyncAudioContract {

    interface View : IView {

        fun getSyncAudioPlayListSucc(data: ListWrapper<SyncAudioListBean>) {}

        fun getAllCategorySucc(dataList: List<SyncAudioLessonListBean>) {}

        fun getMaterialDetailSucc(data: SyncAudioMaterialDetailBean) {}

        fun updateCollectState(isCollect: Boolean) {}
    }

    interface Presenter : IPresenter {

        /**
         * Besides the cd id, takes the cover URL alongside the list request; the result arrives in
         * getSyncAudioPlayListSucc.
         */
        fun getSyncAudioPlayList(cdId: String, coverUrl: String, isRefresh: Boolean = false)

        fun getAllCategory()

        fun getMaterialList(lessonId: String, isRefresh: Boolean = false)

        fun getMaterialDetail(materialId: String)

        fun getCdList(materialId: String, isRefresh: Boolean = false)

        fun collect(id: String, collect: Boolean)
    }
}
