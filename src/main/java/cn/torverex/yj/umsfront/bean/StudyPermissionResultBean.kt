package cn.torverex.yj.umsfront.bean

/**
 * 学习权限判断结果
 */
data class StudyPermissionResultBean(
    val bind: Boolean, // 绑定状态
    val purchase: Boolean // 购买状态
)
