/*
 * Immutable values for one homework list row, with only the generated data-class methods.
 */
package cn.torverex.yj.umsfront.bean

data class TaskListBean(
    val createByName: String,
    val createTime: Long,
    val endTime: Long,//截至时间
    val foreignTeacherName: String,//老师
    val id: String,
    val state: Int,//作业状态
    val type: Int,//作业类型
    val remark: String
)
