/*
 * Pairs the album detail screen with its presenter. The view receives a loaded album and each new
 * collect state, while the presenter loads an album by id, toggles collection and reports album or
 * story shares.
 */
package cn.torverex.yj.umsfront.module.story.detail

import cn.torverex.yj.common.base.IPresenter
import cn.torverex.yj.common.base.IView
import cn.torverex.yj.umsfront.bean.AlbumDetailBean

interface AlbumDetailContract {

    interface View : IView {
        fun getAlbumDetailSucc(albumDetailBean: AlbumDetailBean)

        fun updateCollectState(isCollect: Boolean)
    }

    interface Presenter : IPresenter {
        fun getAlbumDetail(id: String)

        fun collect(id: String, collect: Boolean)

        fun postAlbumShare(id: String)

        fun postStoryShare(id: String)
    }
}
