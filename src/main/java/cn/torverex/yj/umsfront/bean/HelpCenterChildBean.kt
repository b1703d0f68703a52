package cn.torverex.yj.umsfront.bean

/**
 * 帮助中心条目
 */
class HelpCenterChildBean(
    val id: String,         //id
    val title: String       //标题
)
