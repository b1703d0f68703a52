package cn.torverex.yj.umsfront.cons

object QuestionType {
    // 单选题 1
    const val SINGLE_CHOICE = 1
    // 多选题 2
    const val MULTIPLE_CHOICE = 2
    // 填空题 3
    const val FILL = 3
    // 判断题 4
    const val JUDGMENT = 4
    // 排序题 5
    const val SORT = 5
    // 连线题 6
    const val CONNECT_LINE = 6
    // 主观题 不分类型
    const val SHORT_ANSWER = 7
    // 跟读题 8
    const val FOLLOW_READ = 8
}
