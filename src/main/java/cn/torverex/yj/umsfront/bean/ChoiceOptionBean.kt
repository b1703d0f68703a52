package cn.torverex.yj.umsfront.bean

/**
 *Function: 单选题答案.
 */
data class ChoiceOptionBean(
    /**
     * 类型
     */
    val type: Int,
    /**
     * 选项内容
     */
    val text: String,
    /**
     * 是否选择
     */
    var select: Boolean = false
)
