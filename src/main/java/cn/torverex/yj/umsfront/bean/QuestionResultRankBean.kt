package cn.torverex.yj.umsfront.bean

/**
 * 出彩榜
 */
data class QuestionResultRankBean(
    val answerTime: Int,
    val createTime: Long,
    val studentName: String,
    val pictureUrl: String
)
