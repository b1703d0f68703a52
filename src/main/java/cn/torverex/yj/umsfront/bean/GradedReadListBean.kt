package cn.torverex.yj.umsfront.bean

/**
 * 分级阅读列表子项
 */
data class GradedReadListBean(
    val id: String, //id
    val picture: String, //头像
    val sectionName: String, //分级名称
    val audioId: String,    //音频id
    val evaluation: Boolean //是否进行评测 true 评测 false 不评测
)
