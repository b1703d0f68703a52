package cn.torverex.yj.umsfront.bean

/**
 * 排序选项Bean
 */
data class SortOptionBean(
    var text: String,
    var id: String = "",
    var isSelect: Boolean = false,
    var answer: String = ""
)
