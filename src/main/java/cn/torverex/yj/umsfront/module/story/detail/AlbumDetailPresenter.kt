/*
 * Loads album details and sends collect and share requests through StoryModel, passing results
 * back to the view. Detail and collect requests go through subscribeWithLifecycle, while share
 * reports are subscribed directly and their results are ignored.
 */
package cn.torverex.yj.umsfront.module.story.detail

import cn.torverex.yj.common.rxjava.observable.BaseResultObserver
import cn.torverex.yj.umsfront.bean.AlbumDetailBean
import cn.torverex.yj.umsfront.model.StoryModel
import cn.torverex.yj.umsfront.module.base.BasePresenter

class AlbumDetailPresenter(view: AlbumDetailContract.View) : BasePresenter<AlbumDetailContract.View>(view), AlbumDetailContract.Presenter {

    /**
     * Assigned in initModel; any request made before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mModel: StoryModel

    override fun initModel() {
        mModel = StoryModel()
    }

    override fun getAlbumDetail(id: String) {
        subscribeWithLifecycle(mModel.getAlbumDetail(id), object : BaseResultObserver<AlbumDetailBean>(view) {
            override fun onSuccess(data: AlbumDetailBean) {
                // Only an optDisable of 1 reaches the view; any other value shows the failure
                // state instead. Each story first gets the album's id and name, so the list built
                // from them carries its album.
                if (data.optDisable == 1) {
                    for (storyBean in data.storys) {
                        storyBean.albumId = data.id
                        storyBean.albumName = data.albumName
                    }
                    view?.getAlbumDetailSucc(data)
                } else {
                    view?.loadFailed(404, "", true)
                }
            }
        })
    }

    override fun collect(id: String, collect: Boolean) {
        // collect is the current state: true sends uncollect and false sends collect. On success
        // the view gets the flipped value, so false becomes true.
        subscribeWithLifecycle(if (collect) mModel.uncollectAlbum(id) else mModel.collectAlbum(id),
                object : BaseResultObserver<Any>() {
                    override fun onSuccess(data: Any?) {
                        view?.updateCollectState(!collect)
                    }

                })
    }

    override fun postAlbumShare(id: String) {
        // Not bound to the lifecycle and has no observer, so the view never learns the outcome.
        mModel.postAlbumShare(id).subscribe()
    }

    override fun postStoryShare(id: String) {
        mModel.postStoryShare(id).subscribe()
    }
}
