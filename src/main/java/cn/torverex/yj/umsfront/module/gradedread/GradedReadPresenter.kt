/*
 * Drives a graded-reading screen: it loads categories and paged book and lesson lists, and it
 * opens a lesson's picture-book pages. The paged requests reset paging on refresh and pass their
 * results to the inherited setData, using the base class's mCurPageNum and mPageSize. Opening a
 * lesson fetches its pages and, when a video id is given, zips in an audio URL. It then downloads
 * the media through LessonCacheManager before starting PictureBookActivity. One second later it
 * stores the lesson as the last one read and redraws the adapter.
 */
package cn.torverex.yj.umsfront.module.gradedread

import cn.torverex.yj.common.Global
import cn.torverex.yj.common.bean.ListWrapper
import cn.torverex.yj.common.rxjava.function.BaseResultFunction
import cn.torverex.yj.common.rxjava.function.BaseResultListFunction
import cn.torverex.yj.common.rxjava.observable.BaseListResultObserver
import cn.torverex.yj.common.rxjava.observable.BaseObserver
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver
import cn.torverex.yj.common.utils.LoginUtils
import cn.torverex.yj.common.utils.SpUtils
import cn.torverex.yj.umsfront.adapter.GradedReadListAdapter
import cn.torverex.yj.umsfront.bean.AudioUrlBean
import cn.torverex.yj.umsfront.bean.GradedReadListBean
import cn.torverex.yj.umsfront.bean.PictureBookCategoryBean
import cn.torverex.yj.umsfront.bean.PictureBookDetailBean
import cn.torverex.yj.umsfront.bean.PictureBookListBean
import cn.torverex.yj.umsfront.model.StudyModel
import cn.torverex.yj.umsfront.module.base.ListPresenter
import cn.torverex.yj.umsfront.module.picturebook.PictureBookActivity
import cn.torverex.yj.umsfront.utils.LessonCacheManager

import com.chad.library.adapter.base.BaseQuickAdapter

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class GradedReadPresenter(
    adapter: BaseQuickAdapter<*, *>?, view: GradedReadContract.View
) : ListPresenter<GradedReadContract.View>(adapter, view), GradedReadContract.Presenter {

    /**
     * Created lazily on the first request, since initModel sets nothing up.
     */
    private val mModel by lazy { StudyModel() }

    override fun initModel() {

    }

    override fun getReadCategory() {
        // The category request always asks with the argument 5, and the result goes straight to
        // the view.
        val observable = mModel.getBookCategoryList(5)
        subscribeWithLifecycle(observable, object : BaseListResultObserver<PictureBookCategoryBean>(view, true) {
            override fun onSuccess(data: MutableList<PictureBookCategoryBean>) {
                view.getReadCategorySucc(data)
            }
        })
    }

    override fun getBookList(categoryId: String, isRefresh: Boolean) {
        if (isRefresh) {
            // The page is reset before the request is built, so a refresh sends the first page
            // number.
            resetCurPage()
        }
        val observable = mModel.getGradedReadBookList(categoryId, mCurPageNum, mPageSize)
        subscribeWithLifecycle(observable, object : BaseResultObserver<ListWrapper<PictureBookListBean>>(view, true) {
            override fun onSuccess(data: ListWrapper<PictureBookListBean>) {
                setData(data)
            }
        })
    }

    override fun getGradedReadList(bookId: String, isRefresh: Boolean) {
        if (isRefresh) {
            resetCurPage()
        }
        val observable = mModel.getGradedReadList(bookId, mCurPageNum, mPageSize)
        // Unlike the book and category requests, which pass true, this observer's flag follows
        // isInitPage.
        subscribeWithLifecycle(observable, object : BaseResultObserver<ListWrapper<GradedReadListBean>>(view, isInitPage) {
            override fun onSuccess(data: ListWrapper<GradedReadListBean>) {
                setData(data)
            }
        })
    }

    override fun getGradedReadDetail(bookId: String, lessonId: String, lessonName: String, videoId: String?) {
        // With no videoId, only the page details are fetched, and the map holds just "dataList".
        val observable = (if (videoId.isNullOrEmpty()) {
            mModel.getGradedReadDetail(lessonId).map(BaseResultListFunction<PictureBookDetailBean>()).map {
                mutableMapOf<String, Any>().apply {
                    put("dataList", it)
                }
            }
        } else {
            // zip waits for both requests and emits one map that pairs the page list with the
            // audio info.
            Observable.zip(
                mModel.getGradedReadDetail(lessonId).map(BaseResultListFunction<PictureBookDetailBean>()),
                mModel.getAudioUrl(videoId).map(BaseResultFunction()),
                BiFunction<List<PictureBookDetailBean>, AudioUrlBean, MutableMap<String, Any>> { content, audio ->
                    mutableMapOf<String, Any>().apply {
                        put("dataList", content)
                        // Only the first play entry is used; if the list or its URL is empty,
                        // "audioUrl" is left out and the later as? casts yield null.
                        if (audio.playInfoList.isNotEmpty()) {
                            val audioUrl = audio.playInfoList.first().playURL
                            if (!audioUrl.isNullOrEmpty()) {
                                put("audioUrl", audioUrl)
                            }
                        }
                    }
                }
            )
        }).flatMap {
            // Both branches store the page list under "dataList", and this cast expects an
            // ArrayList.
            val dataList = it["dataList"] as ArrayList<PictureBookDetailBean>
            val audioUrl = it["audioUrl"] as? String
            if (dataList.isNotEmpty()) {
                // The audio URL goes first, then each page picture's attachmentUrl, and pages
                // without a picture are skipped. For example, audio plus three pages of which two
                // have pictures gives three URLs.
                val urlList = ArrayList<String>().apply {
                    audioUrl?.let { add(it) }
                    for (data in dataList) {
                        data.picture?.let { add(it.attachmentUrl) }
                    }
                }
                if (urlList.isNotEmpty()) {
                    // This stream emits only once the startDownload callback fires, and it emits
                    // the callback's map rather than the incoming one, so onNext relies on that
                    // map carrying "dataList".
                    Observable.create<MutableMap<String, Any>> { emitter ->
                        LessonCacheManager
                            .startDownload(
                                1,
                                view,
                                lessonName,
                                urlList
                            ) {
                                emitter.onNext(it)
                                emitter.onComplete()
                            }
                    }
                } else {
                    // Pages exist but have no media, so the map passes on unchanged and onNext
                    // still opens the reader.
                    toast("暂未设置课节内容")
                    Observable.just(it)
                }
            } else {
                // The page list is empty, so onNext will neither navigate nor save progress.
                toast("暂未设置课节内容")
                Observable.just(it)
            }
        }

        subscribeWithLifecycle(observable, object : BaseObserver<MutableMap<String, Any>>(view) {
            override fun onNext(t: MutableMap<String, Any>) {
                val dataList = t["dataList"] as ArrayList<PictureBookDetailBean>
                if (dataList.isNotEmpty()) {
                    view?.let {
                        PictureBookActivity.start(
                            it.vContext,
                            dataList,
                            t["audioUrl"] as? String ?: "",
                            lessonName
                        )
                        Global.handler.postDelayed({
                            val studentId = LoginUtils.getStudentId()
                            if (!studentId.isNullOrEmpty() && bookId.isNotEmpty()) {
                                // The key joins bookId and studentId, so book "12" and student "7"
                                // store lessonId under "127".
                                SpUtils.putString(bookId + studentId, lessonId)
                                // Only a GradedReadListAdapter gets the new lastId, followed by a
                                // full redraw.
                                if (mAdapter is GradedReadListAdapter) {
                                    (mAdapter as GradedReadListAdapter).lastId = lessonId
                                    mAdapter.notifyDataSetChanged()
                                }
                            }
                        }, 1000)
                    }
                }
            }

        })
    }
}
