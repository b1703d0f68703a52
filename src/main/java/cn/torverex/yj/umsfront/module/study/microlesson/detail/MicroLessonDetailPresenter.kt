/*
 * Loads a micro lesson's detail and then its video info in one chained request, reporting each
 * stage to the view. After the video info arrives, it records a study for the lesson. It also
 * toggles collection and submits comments. initModel must run before any of these calls, because
 * both models are lateinit.
 */
package cn.torverex.yj.umsfront.module.study.microlesson.detail

import cn.torverex.yj.common.rxjava.function.BaseResultFunction
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver
import cn.torverex.yj.common.utils.LoginUtils
import cn.torverex.yj.umsfront.bean.MicroLessonDetailBean
import cn.torverex.yj.umsfront.bean.VideoInfoBean
import cn.torverex.yj.umsfront.model.ClassesModel
import cn.torverex.yj.umsfront.model.StudyModel
import cn.torverex.yj.umsfront.module.base.BasePresenter

class MicroLessonDetailPresenter(view: MicroLessonDetailContract.View) :
    BasePresenter<MicroLessonDetailContract.View>(view), MicroLessonDetailContract.Presenter {

    internal lateinit var mModel: StudyModel
    private lateinit var mClassModel: ClassesModel

    override fun initModel() {
        mModel = StudyModel()
        mClassModel = ClassesModel()
    }

    override fun getLessonDetail(id: String) {
        // The detail request is sent with both the lesson id and the logged-in student id.
        val studentId = LoginUtils.getStudentId()
        //获取课程详情
        val lessonDetail = mModel.getLessonDetail(id, studentId)
            .map(object : BaseResultFunction<MicroLessonDetailBean>() {
                // A failed detail result goes to loadFailed with the last flag true;
                // BaseResultFunction decides what happens to the chain after that.
                override fun onFailed(code: Int, failedInfo: String?) {
                    view?.loadFailed(code, failedInfo, true)
                }
            })
        //获取视频详情
        val videoInfo = lessonDetail.doOnSubscribe { view?.startLoading(false) }
            .flatMap {
                // The detail reaches the view before the video request, and its videoId picks the
                // video to fetch.
                view?.getDetailSucc(it)
                mModel.getVideoInfo(it.videoId)
            }
        subscribeWithLifecycle(videoInfo, object : BaseResultObserver<VideoInfoBean>(view) {
            override fun onSuccess(data: VideoInfoBean) {
                view?.getVideoInfoSucc(data)
                //增加学习数量
                subscribe(mModel.postStudy(id))
            }
        })
    }

    override fun collect(id: String, isCollect: Boolean) {
        // isCollect is the current state. For example, collect(id, true) calls
        // uncollectMicroLesson and then reports collectSucc(false).
        if (isCollect) {//已收藏则取消收藏
            subscribeWithLifecycle(
                mModel.uncollectMicroLesson(id),
                object : BaseResultObserver<Any>() {
                    override fun onSuccess(data: Any) {
                        view?.collectSucc(false)
                    }
                })
        } else {//未收藏则添加收藏
            subscribeWithLifecycle(
                mModel.collectMicroLesson(id),
                object : BaseResultObserver<Any>() {
                    override fun onSuccess(data: Any) {
                        view?.collectSucc(true)
                    }
                })
        }
    }

    override fun submitComment(id: String, comment: String) {
        subscribeWithLifecycle(mClassModel.submitComment(id, 2, comment),
            object : BaseResultObserver<Any>(view) {
                override fun onSuccess(data: Any) {
                    // The view gets back the same id that was submitted.
                    view?.submitCommentSucc(id)
                }
            })
    }
}
