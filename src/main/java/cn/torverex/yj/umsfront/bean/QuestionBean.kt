package cn.torverex.yj.umsfront.bean

import android.os.Parcelable

import cn.torverex.yj.umsfront.bean.request.AnswerParam

import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * 习题.
 */
@Parcelize
data class QuestionBean(
    /**
     * 解析.
     */
    val analysis: String,
    /**
     * 答案.
     */
    val answer: String,
    /**
     * 答案上方内容
     */
    val content: QuestionContentBean,
    /**
     * 难度.
     */
    val diff: Int,
    /**
     * 正式习题ID.
     */
    var id: String,
    /**
     * 分值.
     */
    val score: Int,
    /**
     * 题型.
     */
    val type: Int,
    var userAnswer: QuestionResultAnswerBean? = null,
    var index:Int = 1
) : Parcelable {

    /**
     * 上传答案.
     */
    @IgnoredOnParcel
    var answerParam: AnswerParam? = null

}
