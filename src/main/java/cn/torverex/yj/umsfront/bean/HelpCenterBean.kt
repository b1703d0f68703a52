package cn.torverex.yj.umsfront.bean

/**
 * 帮助中心
 */
class HelpCenterBean(
    var expansion: Boolean = true,
    val id: String,         //id
    val title: String,      //标题
    val picture: String,    //头像
    val contents: List<HelpCenterChildBean>
)
