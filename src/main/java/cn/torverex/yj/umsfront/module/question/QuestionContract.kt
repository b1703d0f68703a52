/*
 * Pairs the question screen's presenter requests (detail, answer submission, result detail, share
 * star) with matching view callbacks. Each callback has an empty default, so a view overrides only
 * the results it uses.
 */
package cn.torverex.yj.umsfront.module.question

import cn.torverex.yj.common.base.IPresenter
import cn.torverex.yj.common.base.IView
import cn.torverex.yj.umsfront.bean.QuestionDetailBean
import cn.torverex.yj.umsfront.bean.QuestionResultDetailBean
import cn.torverex.yj.umsfront.bean.request.AnswerParam

import com.umeng.socialize.bean.SHARE_MEDIA

interface QuestionContract {
    interface Presenter : IPresenter {
        fun getQuestionDetail(id: String)
        /**
         * dataList carries AnswerParam entries such as the ones saveAnswer builds.
         */
        fun postAnswer(studentWorkId: String, answerTime: String, dataList: MutableList<AnswerParam>)
        fun getResultDetail(id: String)
        fun getWorkShareStar(id: String, platform: SHARE_MEDIA)
    }

    interface View : IView {
        fun getQuestionDetailSucc(data: QuestionDetailBean) {}
        fun postAnswerSucc() {}
        fun getResultDetailSucc(bean: QuestionResultDetailBean) {}
        fun getWorkShareStarSucc(platform: SHARE_MEDIA, data: String?) {}
    }
}
