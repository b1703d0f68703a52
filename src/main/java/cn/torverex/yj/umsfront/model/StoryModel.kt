/*
 * Supplies the story screen's data through StoryContract.Model, covering the story list, album
 * detail, collecting and uncollecting albums, and reporting plays and shares. Each method builds a
 * StoryApi service with BaseModel.createService, calls one endpoint and composes initNetworkThread
 * onto the result. Callers therefore get an Observable already set up by that shared transformer,
 * and subscribe to it for the response.
 */
package cn.torverex.yj.umsfront.model

import cn.torverex.yj.common.bean.BaseResultListWrapper
import cn.torverex.yj.common.bean.BaseResultWrapper
import cn.torverex.yj.umsfront.bean.AlbumDetailBean
import cn.torverex.yj.umsfront.bean.StoryHeaderBean
import cn.torverex.yj.umsfront.http.Api
import cn.torverex.yj.umsfront.module.base.BaseModel
import cn.torverex.yj.umsfront.module.story.StoryContract

import io.reactivex.Observable

class StoryModel : BaseModel(), StoryContract.Model {


    override fun getStoryList(): Observable<BaseResultListWrapper<StoryHeaderBean>> {
        // A new service is created on each call instead of being kept in a field.
        return createService(Api.StoryApi::class.java)
            .getStoryList()
            .compose(initNetworkThread())
    }

    override fun getAlbumDetail(id: String): Observable<BaseResultWrapper<AlbumDetailBean>> {
        return createService(Api.StoryApi::class.java)
            .getAlbumDetail(id)
            .compose(initNetworkThread())
    }


    /**
     * Collecting and uncollecting use separate endpoints keyed by the same album id.
     */
    override fun collectAlbum(id: String): Observable<BaseResultWrapper<Any>> {
        return createService(Api.StoryApi::class.java)
            .collectAlbum(id)
            .compose(initNetworkThread())
    }

    override fun uncollectAlbum(id: String): Observable<BaseResultWrapper<Any>> {
        return createService(Api.StoryApi::class.java)
            .uncollectAlbum(id)
            .compose(initNetworkThread())
    }

    /**
     * The star projection leaves the response payload untyped, so callers can only read the
     * wrapper itself.
     */
    override fun postPlayInfo(id: String): Observable<BaseResultWrapper<*>> {
        return createService(Api.StoryApi::class.java)
            .postPlayInfo(id)
            .compose(initNetworkThread())
    }

    /**
     * The album share and the story share are reported through different endpoints.
     */
    override fun postAlbumShare(id:String): Observable<BaseResultWrapper<*>> {
        return createService(Api.StoryApi::class.java)
            .postAlbumShare(id)
            .compose(initNetworkThread())
    }

    override fun postStoryShare(id: String):Observable<BaseResultWrapper<*>>{
        return createService(Api.StoryApi::class.java)
            .postStoryShare(id)
            .compose(initNetworkThread())
    }

}
