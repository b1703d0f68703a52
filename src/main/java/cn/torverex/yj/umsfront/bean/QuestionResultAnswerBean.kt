package cn.torverex.yj.umsfront.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 答题答案
 */
@Parcelize
data class QuestionResultAnswerBean(
    val answer: String,
    val questionId: String,
    val result: Boolean?,
    val score: Int,
    var url: String?
): Parcelable
