/*
 * Loads a work's detail, its result detail and a share value from QuestionApiService, and passes
 * each to the matching view callback. Submitting answers is a two-stage chain: any answer with a
 * local file path but no url is first uploaded through OSSUtils and given its url, and then the
 * whole list is serialized and posted. Every request goes through subscribeWithLifecycle with a
 * BaseResultObserver. Only the submit call overrides onFailed, to handle two server codes itself.
 */
package cn.torverex.yj.umsfront.module.question

import cn.torverex.yj.common.Global
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver
import cn.torverex.yj.common.utils.FileUtils
import cn.torverex.yj.common.utils.LogUtils
import cn.torverex.yj.umsfront.bean.QuestionDetailBean
import cn.torverex.yj.umsfront.bean.QuestionResultDetailBean
import cn.torverex.yj.umsfront.bean.request.AnswerParam
import cn.torverex.yj.umsfront.bean.request.PostAnswerParam
import cn.torverex.yj.umsfront.event.ActCloseEvent
import cn.torverex.yj.umsfront.http.api.QuestionApiService
import cn.torverex.yj.umsfront.module.base.ListPresenter
import cn.torverex.yj.umsfront.utils.OSSUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.GsonBuilder
import com.umeng.socialize.bean.SHARE_MEDIA

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

import org.greenrobot.eventbus.EventBus

/**
 * The adapter is optional for ListPresenter; QuestionStartActivity passes null for it.
 */
class QuestionPresenter(adapter: BaseQuickAdapter<*, *>?, view: QuestionContract.View?) :
        ListPresenter<QuestionContract.View>(adapter, view),
        QuestionContract.Presenter {

    override fun initModel() {

    }

    /**
     * Fetches the detail by id and hands the bean to getQuestionDetailSucc; errors are left to
     * BaseResultObserver's default handling.
     */
    override fun getQuestionDetail(id: String) {
        subscribeWithLifecycle(
                QuestionApiService.getInstance().getQuestionDetail(id),
                object : BaseResultObserver<QuestionDetailBean>(view) {
                    override fun onSuccess(data: QuestionDetailBean) {
                        view?.getQuestionDetailSucc(data)
                    }
                }
        )
    }

    /**
     * dataList is changed in place: uploaded entries get their url set, and the same list is then
     * serialized, so the posted JSON carries the new urls.
     */
    override fun postAnswer(studentWorkId: String, answerTime: String, dataList: MutableList<AnswerParam>) {
        // The upload runs inside the emitter body, so it starts only on subscription, and each
        // putObject call returns before the next entry is tried.
        val postVoiceObservable = Observable.create(ObservableOnSubscribe<Int> { emitter ->
            dataList.forEach { answerParam ->
                if (answerParam.url == null && answerParam.filePath != null) {
                    // Only entries that have a file path and no url yet are uploaded; entries that
                    // already have a url are sent as they are.
                    val file = FileUtils.createFile(answerParam.filePath)
                    val objectName = OSSUtils.getObjectKey(file.path)
                    // The url is derived from the object key before the upload, but it is stored
                    // on the answer only when the put returns status 200.
                    val url = OSSUtils.getUrl(objectName)
                    LogUtils.d("上传音频path：${answerParam.filePath}")
                    val ossPutObjectRequest = OSSUtils.buildOSSPutObjectRequest(file, objectName)
                    val ossResult = OSSUtils.getOss().putObject(ossPutObjectRequest)
                    if (ossResult.statusCode == 200) {
                        LogUtils.d("上传音频成功path：${answerParam.filePath} url：$url")
                        answerParam.url = url
                    } else {
                        Global.toast("提交失败，请重试")
                        emitter.onError(Exception("提交失败，请重试"))
                    }
                }
            }
            // flatMap ignores the emitted value; it only triggers the answer post.
            emitter.onNext(1)
            emitter.onComplete()
        })

        subscribeWithLifecycle(
                postVoiceObservable.flatMap{
                    LogUtils.d("所有答案：$dataList")
                    // Only fields marked with Gson's @Expose annotation are written into the JSON
                    // string that is sent as the answer list.
                    val answerListStr = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(dataList)
                    QuestionApiService.getInstance().postAnswer(PostAnswerParam(studentWorkId, answerTime, answerListStr))
                },
                object : BaseResultObserver<Any>(view) {
                    override fun onSuccess(data: Any?) {
                        view.postAnswerSucc()
                    }

                    // For code 400 with WORK_FINISH or WORK_DELETE, a toast is shown and an
                    // ActCloseEvent named after QuestionStartActivity is posted so that activity
                    // closes itself, and this view finishes too; any other failure falls back to
                    // the base handling.
                    override fun onFailed(code: Int, failedInfo: String?) {
                        // 检查有无作品已被批改和作品已被删除
                        if (failedInfo != null && code == 400 && (failedInfo == "WORK_FINISH" || failedInfo == "WORK_DELETE")) {
                            when (failedInfo) {
                                "WORK_FINISH" -> toast("作品已被点评，即将跳转")
                                "WORK_DELETE" -> toast("作品已被删除，即将跳转")
                            }
                            EventBus.getDefault().post(ActCloseEvent(QuestionStartActivity::class.java.simpleName))
                            view?.finish()
                        } else {
                            super.onFailed(code, failedInfo)
                        }
                    }
                }
        )
    }

    override fun getResultDetail(id: String) {
        subscribeWithLifecycle(
                QuestionApiService.getInstance().getResultDetail(id),
                object : BaseResultObserver<QuestionResultDetailBean>(view) {
                    override fun onSuccess(data: QuestionResultDetailBean) {
                        view.getResultDetailSucc(data)
                    }
                }
        )
    }

    /**
     * platform is not sent to the server; it is only passed through to getWorkShareStarSucc
     * together with the returned string.
     */
    override fun getWorkShareStar(id: String, platform: SHARE_MEDIA) {
        subscribeWithLifecycle(
                QuestionApiService.getInstance().getWorkShareStar(id),
                object : BaseResultObserver<String>(view) {
                    override fun onSuccess(data: String?) {
                        view.getWorkShareStarSucc(platform, data)
                    }
                }
        )
    }
}
