/*
 * Carries one submitted entry for a multi-type list; the fixed itemType 5 selects its row layout.
 */
package cn.torverex.yj.umsfront.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TaskSubmitListBean(
    val title: String,//标题
    val text: String,//内容
    val attachment: List<AttachmentsBean>?,//附件
    val createTime: Long
) : MultiItemEntity {
    override val itemType: Int get() = 5
}
