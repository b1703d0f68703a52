package cn.torverex.yj.umsfront.bean

/**
 * 作答详情
 * answerTime 答题时间
 * grade 年级
 * score 得分
 * stars 星星
 * studentName 学生姓名
 * status 状态
 * questionsCount 题目数量
 * questions 题目
 * answers 答案
 * manifestations 出彩
 * reportScore 是否上报成绩
 */
data class QuestionResultDetailBean(
    val answerTime: Int,
    val grade: String,
    val questionsCount: Int,
    val score: Int,
    val reportScore: Boolean,
    val status: Int,
    val stars: Int?,
    val studentName: String,
    val questions: List<QuestionBean>,
    val answers: List<QuestionResultAnswerBean>,
    val manifestations: List<QuestionResultRankBean>
)
