/*
 * Groups one work's details with its question list and any answers, without Parcelable support.
 */
package cn.torverex.yj.umsfront.bean

import java.util.ArrayList

data class QuestionDetailBean(
    val className: String,
    val createTime: Long,
    val endTime: Long,
    val id: String,
    val questions: ArrayList<QuestionBean>,
    val questionsCount: Int,
    val scheduleType: Int,
    val score: Int,
    val status: Int,
    val rejectNote: String,
    val workId: String,
    val workTitle: String,
    val createByName: String,

    val answers: List<QuestionResultAnswerBean>?

)
