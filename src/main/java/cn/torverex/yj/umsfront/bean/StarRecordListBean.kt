/*
 * One star record, with a count, a creation time and an operation type.
 */
package cn.torverex.yj.umsfront.bean

data class StarRecordListBean(
    val count: Int,
    val createTime: Long,
    val delState: Int,
    val id: String,
    val operationType: Int,
    val remark: String
)
