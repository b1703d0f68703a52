/*
 * Presenter for the sync-audio screens: it loads categories, material lists, material details, CD
 * lists and play lists through StudyModel, and it toggles collection. Paged calls reset the page
 * counter on refresh, then request mCurPageNum. Their results go through ListPresenter.setData
 * into the adapter given at construction. Single results and the category list go to view
 * callbacks instead. initModel must run before any request, because mModel is lateinit.
 */
package cn.torverex.yj.umsfront.module.syncaudio

import cn.torverex.yj.common.bean.ListWrapper
import cn.torverex.yj.common.rxjava.observable.BaseListResultObserver
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver
import cn.torverex.yj.umsfront.bean.CdListBean
import cn.torverex.yj.umsfront.bean.MusicBean
import cn.torverex.yj.umsfront.bean.SyncAudioLessonListBean
import cn.torverex.yj.umsfront.bean.SyncAudioListBean
import cn.torverex.yj.umsfront.bean.SyncAudioMaterialDetailBean
import cn.torverex.yj.umsfront.bean.SyncAudioMaterialListBean
import cn.torverex.yj.umsfront.model.StudyModel
import cn.torverex.yj.umsfront.module.base.ListPresenter
import cn.torverex.yj.umsfront.module.syncaudio.detail.SyncAudioPlayDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The adapter may be null, and the same view instance receives every callback.
 */
class SyncAudioPresenter(adapter: BaseQuickAdapter<*, BaseViewHolder>?, view: SyncAudioContract.View) : ListPresenter<SyncAudioContract.View>(adapter, view), SyncAudioContract.Presenter {


    ///////////////////////////////////////////////////////////////////////////
    // 内部变量
    ///////////////////////////////////////////////////////////////////////////

    private lateinit var mModel: StudyModel


    ///////////////////////////////////////////////////////////////////////////
    // 继承BasePresenter
    ///////////////////////////////////////////////////////////////////////////

    override fun initModel() {
        // Any request made before this runs throws UninitializedPropertyAccessException on mModel.
        mModel = StudyModel()
    }


    ///////////////////////////////////////////////////////////////////////////
    // 继承SyncAudioContract.Presenter
    ///////////////////////////////////////////////////////////////////////////

    override fun getAllCategory() {
        // The category list is not paged and does not touch the adapter. The whole list goes to
        // the view.
        subscribe(
            mModel.syncAudioLessonList,
            object : BaseListResultObserver<SyncAudioLessonListBean>(view) {
                override fun onSuccess(data: MutableList<SyncAudioLessonListBean>) {
                    view.getAllCategorySucc(data)
                }
            }
        )

    }

    override fun getMaterialList(lessonId: String, isRefresh: Boolean) {
        // The reset comes before the request is built, so the mCurPageNum read for that request is
        // already the first page.
        if (isRefresh) resetCurPage()
        subscribe(
            mModel.getSyncAudioMaterialList(lessonId, mCurPageNum, mPageSize),
            object : BaseResultObserver<ListWrapper<SyncAudioMaterialListBean>>(view, isRefresh) {
                override fun onSuccess(data: ListWrapper<SyncAudioMaterialListBean>) {
                    // Only the inner list is used. The wrapper's other fields are dropped here.
                    setData(data.list)
                }
            }
        )
    }

    override fun getMaterialDetail(materialId: String) {
        subscribe(
            mModel.getMaterialDetail(materialId),
            object : BaseResultObserver<SyncAudioMaterialDetailBean>(view) {
                override fun onSuccess(data: SyncAudioMaterialDetailBean) {
                    // If either flag equals 1, the view gets a 404 failure instead of the detail.
                    // For example, disableState 0 with delState 1 still fails.
                    if (data.disableState == 1 || data.delState == 1) {
                        view?.loadFailed(404, "", true)
                    } else {
                        view?.getMaterialDetailSucc(data)
                    }
                }
            }
        )
    }

    override fun getCdList(materialId: String, isRefresh: Boolean) {
        // Same paging pattern as getMaterialList, keyed by material id instead of lesson id.
        if (isRefresh) resetCurPage()
        subscribe(
            mModel.getCdList(materialId, mCurPageNum, mPageSize),
            object : BaseResultObserver<ListWrapper<CdListBean>>(view, isRefresh) {
                override fun onSuccess(data: ListWrapper<CdListBean>) {
                    setData(data.list)
                }
            }
        )

    }

    override fun getSyncAudioPlayList(cdId: String, coverUrl: String, isRefresh: Boolean) {
        if (isRefresh) resetCurPage()
        // The page size is fixed at 60 rather than mPageSize, which is what the isLoadEnd override
        // below compares against.
        subscribe(
            mModel.getSyncAudioList(cdId, mCurPageNum, 60),
            object : BaseResultObserver<ListWrapper<SyncAudioListBean>>(view, isRefresh) {
                override fun onSuccess(data: ListWrapper<SyncAudioListBean>?) {
                    // A null response skips both the adapter update and the view callback.
                    data?.let { wrapper ->
                        // 序号从1开始
                        setData(wrapper.list.mapIndexed { index, it -> MusicBean(it.audioUrl, 0, it.audioDuration, it.id, coverUrl, index + 1, "", it.audioName, it.folderId, it.folderName, 2) })
                        // This is called after setData, so the adapter already holds the converted
                        // items when the view receives the raw wrapper.
                        view?.getSyncAudioPlayListSucc(wrapper)
                    }
                }

            }
        )
    }

    /**
     * collect is the current collected state: true sends an uncollect request, false a collect,
     * and the view receives the new state only after success.
     */
    override fun collect(id: String, collect: Boolean) {
        if (collect) {
            // These observers are built without a view, unlike the list requests above.
            subscribeWithLifecycle(
                mModel.uncollectSyncAudio(id),
                object : BaseResultObserver<Any>() {
                    override fun onSuccess(data: Any?) {
                        view?.updateCollectState(false)
                    }
                }
            )
        } else {
            subscribeWithLifecycle(
                mModel.collectSyncAudio(id),
                object : BaseResultObserver<Any>() {
                    override fun onSuccess(data: Any?) {
                        view?.updateCollectState(true)
                    }
                }
            )
        }
    }

    override fun isLoadEnd(list: MutableList<Any?>): Boolean {
        // 同步音乐单独处理，一次请求60条，所以只需要判断每次请求返回的list数量即可
        return if (view is SyncAudioPlayDetailActivity) {
            // For example, a page of 60 items leaves loading open, while a page of 45 ends it.
            list.size < 60
        } else super.isLoadEnd(list)
    }
}
