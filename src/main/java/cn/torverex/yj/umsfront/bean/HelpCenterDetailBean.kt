package cn.torverex.yj.umsfront.bean

/**
 * 帮助中心
 */
data class HelpCenterDetailBean(
    val id: String,         //id
    val title: String,      //标题
    val content: String     //详情
)
