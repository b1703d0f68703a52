/*
 * Presenter that loads a picture book's lessons page by page, its unit list, and one lesson's
 * detail, and passes each result to the view contract. For detail, the picture list and, when a
 * video id is given, the audio play info are requested together and merged into a map with key
 * "dataList" and optional key "audioUrl". That map then goes through a flatMap step that gathers
 * the download URLs and holds the emission until LessonCacheManager.startDownload calls back. The
 * view gets the details only after that step.
 */
package cn.torverex.yj.umsfront.module.picturebook.unit

import cn.torverex.yj.common.bean.ListWrapper
import cn.torverex.yj.common.rxjava.function.BaseResultFunction
import cn.torverex.yj.common.rxjava.function.BaseResultListFunction
import cn.torverex.yj.common.rxjava.observable.BaseListResultObserver
import cn.torverex.yj.common.rxjava.observable.BaseObserver
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver
import cn.torverex.yj.umsfront.bean.PictureBookDetailBean
import cn.torverex.yj.umsfront.bean.PictureBookLessonListBean
import cn.torverex.yj.umsfront.bean.PictureBookUnitListBean
import cn.torverex.yj.umsfront.model.StudyModel
import cn.torverex.yj.umsfront.module.base.ListPresenter
import cn.torverex.yj.umsfront.utils.LessonCacheManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction

class PictureBookUnitPresenter(
        adapter: BaseQuickAdapter<*, BaseViewHolder>?,
        view: PictureBookUnitContract.View): ListPresenter<PictureBookUnitContract.View>(adapter, view), PictureBookUnitContract.Presenter {

    private val mModel: StudyModel by lazy {
        StudyModel()
    }

    override fun loadData(vararg param: Any) {
        // The caller must pass at least one argument, or indexing param throws; a null first
        // argument takes the empty branch.
        val bookId = param[0] as String?
        if (bookId != null) {
            // Paging comes from ListPresenter's mCurPageNum and mPageSize, and isInitPage() tells
            // the observer whether this is the first page.
            subscribeWithLifecycle(mModel.getPictureBookLessonList(
                    bookId,
                    mCurPageNum,
                    mPageSize
            ), object : BaseResultObserver<ListWrapper<PictureBookLessonListBean>>(view, isInitPage()) {

                override fun onSuccess(data: ListWrapper<PictureBookLessonListBean>) {
                    setData(data)
                }
            })
        } else {
            // With no book id, an empty list is set and the view is told loading ended, so the
            // page is not left waiting on a request.
            setData(ArrayList<PictureBookLessonListBean>())
            view?.loadingFinished(isInitPage())
        }
    }

    override fun initModel() {

    }

    override fun getUnitList(bookId: String) {
        subscribeWithLifecycle(mModel.getPictureBookUnitList(bookId), object : BaseListResultObserver<PictureBookUnitListBean>(view, isInitPage()) {
            override fun onSuccess(data: MutableList<PictureBookUnitListBean>) {
                view?.getUnitListSucc(data)
            }
        })
    }

    override fun getPictureBookDetail(lessonId: String, lessonName: String, videoId: String) {
        val detailObservable: Observable<Map<String, Any>>
        if (videoId != null && videoId.isNotEmpty()) {
            // zip emits one merged map only after both the detail request and the audio request
            // have produced a value.
            detailObservable = Observable.zip(mModel.getPictureBookDetail(lessonId).map(BaseResultListFunction()), mModel.getAudioUrl(videoId).map(BaseResultFunction()), BiFunction { t1, t2 ->
                //两个请求都完成后才合并结果
                val map = mutableMapOf<String, Any>()
                map["dataList"] = t1
                // Only the first play info's URL is used, and only if it is non-empty, so
                // "audioUrl" is left out rather than stored as an empty string.
                if (!t2.playInfoList.isEmpty()) {
                    t2.playInfoList.first().playURL?.let {
                        if (it.isNotEmpty()) {
                            map["audioUrl"] = it
                        }
                    }
                }
                return@BiFunction map
            })
        } else {
            // The detail list is wrapped in the same map shape, so the flatMap step below handles
            // both branches alike.
            detailObservable = mModel.getPictureBookDetail(lessonId).map(BaseResultListFunction()).map {
                val map = mutableMapOf<String, Any>()
                map["dataList"] = it
                map
            }
        }
        val observable2: (Map<String, Any>) -> ObservableSource<Map<String, Any>> = { map ->
            val list = map["dataList"] as ArrayList<PictureBookDetailBean>
            val audioUrl = map["audioUrl"] as? String
            if (list.isNotEmpty()) {
                // The audio URL goes first, then each picture's attachmentUrl. For example, audio
                // plus 3 pictures gives 4 URLs. Details whose picture is null add nothing.
                val downloadUrlList = mutableListOf<String>() //音频和图片的下载链接列表
                audioUrl?.let {
                    downloadUrlList.add(it)
                }
                list.forEach {
                    it.picture?.let { picture ->
                        downloadUrlList.add(picture.attachmentUrl)
                    }
                }

                if (downloadUrlList.isNotEmpty()) {
                    // The map is emitted only from the startDownload callback; if that callback
                    // never runs, the stream never emits.
                    Observable.create<Map<String, Any>> { emitter ->
                        LessonCacheManager.startDownload(1,
                                view, lessonName, downloadUrlList) {
                            emitter.onNext(map)
                            emitter.onComplete()
                        }
                    }
                } else {
                    // With nothing to download, a toast is shown and the map passes straight
                    // through.
                    toast("暂未设置课节内容")
                    Observable.just(map)
                }
            } else {
                toast("暂未设置课节内容")
                Observable.just(map)
            }
        }
        subscribeWithLifecycle(detailObservable.flatMap(observable2), object : BaseObserver<Map<String, Any>>(view) {
            override fun onNext(t: Map<String, Any>) {
                val list = t["dataList"] as ArrayList<PictureBookDetailBean>
                // An empty list still reaches onNext but does not notify the view, so the earlier
                // toast is the only feedback.
                if (list.isNotEmpty()) {
                    view?.getPictureBookDetailSucc(list, t["audioUrl"] as? String, lessonName)
                }
            }
        })
    }
}
