/*
 * Drives the dubbing screens by requesting data from a StudyModel and handing each result either
 * to the view or, through setData, to the list adapter. Opening a lesson is a chain of requests:
 * getDubDetail loads the lesson, then loads the dub settings and attaches them, then getPlayUrl
 * resolves the video URL and an optional background-audio URL, starts a cache download and opens a
 * screen. postDub uploads a recorded video to OSS, then posts the record with a grade derived from
 * the score. Every request goes through subscribeWithLifecycle with an observer built on the
 * current view, and initModel must run before any request.
 */
package cn.torverex.yj.umsfront.module.dub

import cn.torverex.yj.common.Global
import cn.torverex.yj.common.bean.ListWrapper
import cn.torverex.yj.common.rxjava.observable.BaseListResultObserver
import cn.torverex.yj.common.rxjava.observable.BaseObserver
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver
import cn.torverex.yj.common.rxjava.function.BaseResultFunction
import cn.torverex.yj.common.utils.LogUtils
import cn.torverex.yj.common.utils.LoginUtils
import cn.torverex.yj.common.utils.SpUtils
import cn.torverex.yj.umsfront.adapter.DubListAdapter
import cn.torverex.yj.umsfront.bean.DubDetailBean
import cn.torverex.yj.umsfront.bean.DubListBean
import cn.torverex.yj.umsfront.bean.DubSettingBean
import cn.torverex.yj.umsfront.bean.MyDubDetailBean
import cn.torverex.yj.umsfront.bean.PictureBookCategoryBean
import cn.torverex.yj.umsfront.model.StudyModel
import cn.torverex.yj.umsfront.module.base.ListPresenter
import cn.torverex.yj.umsfront.utils.LessonCacheManager
import cn.torverex.yj.umsfront.utils.OSSUtils

import com.chad.library.adapter.base.BaseQuickAdapter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.io.File

class DubPresenter(adapter: BaseQuickAdapter<*, *>?, view: DubContract.View) :
    ListPresenter<DubContract.View>(adapter, view), DubContract.Presenter {
    /**
     * This is a lateinit property, so calling any request method before initModel has assigned it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mModel: StudyModel

    override fun initModel() {
       mModel = StudyModel()
    }

    override fun getDubCategory() {
        val view = getView()
        // The argument 4 goes to getBookCategoryList as it is, and the whole list goes straight to
        // the view.
        subscribeWithLifecycle(mModel.getBookCategoryList(4),
                object : BaseListResultObserver<PictureBookCategoryBean>(view, true) {
                    override fun onSuccess(data: List<PictureBookCategoryBean>) {
                        getView().getDubCategorySucc(data)
                    }
                })
    }

    override fun getDubBookList(categoryId: String,isRefresh: Boolean) {
        // On refresh the page counter is reset before the request is built, so the request carries
        // the reset mCurPageNum; otherwise the current page is used.
        if (isRefresh) resetCurPage()
        val view = getView()
        subscribeWithLifecycle(mModel.getDubBookList(categoryId,mCurPageNum, mPageSize),
            object : BaseResultObserver<ListWrapper<PictureBookCategoryBean>>(view, isRefresh) {
                override fun onSuccess(data: ListWrapper<PictureBookCategoryBean>) {
                    setData(data)
                }
            })
    }
    /**
     * The observer gets true here whatever the caller does, and no page number is sent.
     */
    override fun getDubList(bookId: String) {
       val view = getView()
        subscribeWithLifecycle(mModel.getDubList(bookId),
                object : BaseListResultObserver<PictureBookCategoryBean>(view, true) {
                    override fun onSuccess(data: List<PictureBookCategoryBean>) {
                       setData(data)
                    }
                })
    }

    /**
     * The settings request starts only inside the detail success callback, so the settings can be
     * attached to that detail. The type value picks the screen later in getPlayUrl: 1 opens
     * DubPlayActivity, 2 opens DubDetailActivity, and any other value downloads the files but
     * opens nothing.
     */
    override fun getDubDetail(bookId:String, lessonId: String,lessonName:String,type:Int) {
        val view = getView()
        subscribeWithLifecycle(mModel.getDubDetail(lessonId),
            object : BaseResultObserver<DubDetailBean>(view) {
                override fun onSuccess(data: DubDetailBean) {
                    val v = getView()
                    subscribeWithLifecycle(mModel.getDubSetting(),
                        object :BaseResultObserver<DubSettingBean>(v){
                            override fun onSuccess(dubSettingBean: DubSettingBean) {
                                // When autoNextWord is 1, autoPlayRecording is set to 0 on the
                                // received bean before it is attached, so both options never reach
                                // the next screen switched on together.
                                if(dubSettingBean.autoNextWord==1){
                                    dubSettingBean.autoPlayRecording = 0
                                }
                                data.dubSetting = dubSettingBean
                                getPlayUrl(bookId,lessonId,data,lessonName,type)
                            }
                            // Both failure paths end the loading state with false; onFinished is
                            // overridden with an empty body, so loading is ended only on these
                            // paths or further down the chain.
                            override fun onFailed(code: Int, failedInfo: String?) {
                                super.onFailed(code, failedInfo)
                                getView()?.loadingFinished(false)
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                getView()?.loadingFinished(false)
                            }

                            override fun onFinished() {

                            }
                        })
                }

                override fun onFailed(code: Int, failedInfo: String?) {
                    super.onFailed(code, failedInfo)
                    getView()?.loadingFinished(false)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView()?.loadingFinished(false)
                }

                override fun onFinished() {

                }
            })
    }
    /**
     * The URL list it builds has the video URL at index 0 and, if there is one, the
     * background-audio URL at index 1; data is changed in place before the screen is opened.
     */
    fun getPlayUrl(bookId: String,lessonId: String,data: DubDetailBean,lessonName: String,type: Int){
        val v = getView()
        val observable : Observable<List<String>>
        // With a non-empty backgroundAudioId the video and audio requests run in parallel, and zip
        // emits once both have answered, so a failure of either reaches onError.
        if(data.ugcTimelineVo.backgroundAudioId!=null&&data.ugcTimelineVo.backgroundAudioId.isNotEmpty()){
            observable= Observable.zip(
                mModel.getVideoInfo(data.videoId).map(BaseResultFunction()),
                mModel.getAudioUrl(data.ugcTimelineVo.backgroundAudioId).map(BaseResultFunction()),
                BiFunction { videoInfoBean, audioUrlBean ->
                    val urlList=ArrayList<String>()
                    //获取视频地址
                    if(videoInfoBean.playInfoList.isNotEmpty()){
                        urlList.add(videoInfoBean.playInfoList[0].playURL)
                    }
                    //获取音频地址
                    if(urlList.isNotEmpty()&&audioUrlBean.playInfoList.isNotEmpty()){
                        urlList.add(audioUrlBean.playInfoList[0].playURL)
                    }
                    urlList
                }
            )
        }else{
            observable = mModel.getVideoInfo(data.videoId)
                .map(BaseResultFunction())
                .map { it.playInfoList }
                .map {
                    val urlList=ArrayList<String>()
                    if(it.isNotEmpty()){
                        //获取视频地址
                        urlList.add(it[0].playURL)
                    }
                    urlList
                }

        }
        subscribeWithLifecycle(observable, object : BaseObserver<List<String>>(v) {
            override fun onNext(urlList: List<String>) {
                // An empty list means no playable video was found.
                if(urlList.isNotEmpty()) {
                    data.videoUrl = urlList[0]
                    if (urlList.size > 1) {
                        data.ugcTimelineVo.backgroundAudioUrl = urlList[1]
                    }
                    // The lambda passed to startDownload opens the screen; when it runs is decided
                    // by LessonCacheManager.
                    LessonCacheManager.startDownload(2,getView(), lessonName,urlList){
                        val context = getView()?.getVContext()
                        if(context!=null){
                            data?.also {
                                when(type){
                                    1->{
                                        DubPlayActivity.start(context,it,lessonName)
                                    }
                                    2->{
                                        DubDetailActivity.start(context,it,lessonName)
                                    }
                                }
                                // One second later the lessonId is stored as the last-opened
                                // lesson under the key bookId followed by studentId, so bookId
                                // "b1" and studentId "s9" give key "b1s9". Nothing is stored if
                                // either id is empty, and the list highlight via lastId is updated
                                // only when the adapter is a DubListAdapter.
                                Global.getHandler().postDelayed({ val studentId= LoginUtils.getStudentId()
                                    if(studentId!=null&&studentId.isNotEmpty()&&bookId.isNotEmpty()){
                                        SpUtils.putString("$bookId$studentId",lessonId)
                                        if(mAdapter is DubListAdapter){
                                            (mAdapter as DubListAdapter).lastId = lessonId
                                            mAdapter.notifyDataSetChanged()
                                        }
                                    }
                                },1000)

                            }
                        }
                    }
                }else{
                    getView()?.loadingFinished(false)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                getView()?.loadingFinished(false)
            }

            override fun onFinished() {

            }

        })
    }



    override fun postDub(videoPath: String, contentId: String, score: Int) {
        // The OSS upload runs inside create as a blocking call; subscribeOn(Schedulers.io()) keeps
        // it off the main thread. The URL is computed from the object key before the upload and is
        // emitted only if the status code is 200.
        val observable = Observable.create<String>{
            val videoObjectKey = OSSUtils.getVideoObjectKey()
            val url = OSSUtils.getUrl(videoObjectKey)
            val putObjectRequest = OSSUtils.buildOSSPutObjectRequest(File(videoPath),videoObjectKey)
            val putResult = OSSUtils.getOss().putObject(putObjectRequest)
            if(putResult.statusCode==200){
                it.onNext(url)
                it.onComplete()
            }else{
                LogUtils.d("上传失败 code："+putResult.statusCode)
                it.onError(Exception("上传失败"))
            }
        }.flatMap {realVideoUrl->
             val grade = when {
                score > 80 -> {
                    3
                }
                score > 60 -> {
                    2
                }
                else -> {
                    1
                }
            }
            // Because this runs in flatMap, the dub is posted only after a successful upload and
            // carries the uploaded URL; an upload error skips the post.
            mModel.postDub(contentId,LoginUtils.getStudentId(),realVideoUrl,score,grade)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscribeWithLifecycle(observable, object : BaseResultObserver<String>(getView()) {
                override fun onSuccess(data: String) {
                    getView()?.postDubSucc(score,data)
                }
            })
    }

    override fun postDubShare(workId: String) {
       val view= getView()
        subscribeWithLifecycle(mModel.postDubShare(workId),
            object : BaseResultObserver<Any>(view){
                override fun onSuccess(data: Any?) {
                    getView()?.postDubShareSucc()
                }
            })
    }

    /**
     * The page counter is used as it is here; isRefresh only goes to the observer.
     */
    override fun getMyDubList(isRefresh: Boolean) {
        val view = getView()
        subscribeWithLifecycle(mModel.getMyDubList(LoginUtils.getStudentId(), mCurPageNum, mPageSize),
                object : BaseResultObserver<ListWrapper<DubListBean>>(view, isRefresh) {
                    override fun onSuccess(data: ListWrapper<DubListBean>) {
                        setData(data)
                    }
                }
            )
    }

    override fun getMyDubDetail(id: String) {
        val view = getView()
        subscribeWithLifecycle(mModel.getMyDubDetail(id),
            object : BaseResultObserver<MyDubDetailBean>(view) {
                override fun onSuccess(data: MyDubDetailBean) {
                    getView()?.getMyDubDetail(data)
                }

                // Only onError ends the loading state here, because onFailed is not overridden.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView()?.loadingFinished(false)
                }

                override fun onFinished() {

                }
            })
    }

    override fun deleteMyDub(id: String,position: Int) {
        val view = getView()
        subscribeWithLifecycle(mModel.deleteMyDub(id),
            object : BaseResultObserver<Any>(view) {
                override fun onSuccess(data: Any?) {
                    toast("删除成功")
                    // position must still be a valid index when the delete succeeds, otherwise
                    // removeAt throws IndexOutOfBoundsException. notifyItemRemoved updates only
                    // that row instead of redrawing the whole list.
                    mAdapter?.data?.removeAt(position)
                    mAdapter?.notifyItemRemoved(position)
                }
            })
    }

    override fun postDubSetting(setting: DubSettingBean) {
        // This is subscribed without an observer, so the view is not told whether saving the
        // settings worked.
        subscribe(mModel.postDubSetting(setting))
    }
}
