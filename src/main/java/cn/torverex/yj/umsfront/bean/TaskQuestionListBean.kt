/*
 * Carries one question entry for a multi-type list; the fixed itemType 4 selects its row layout.
 */
package cn.torverex.yj.umsfront.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TaskQuestionListBean(
    val title: String?,//标题
    val question: String?,//内容
    val attachment: List<AttachmentsBean>?,//附件
    val studentVisible: Boolean?//是否对学生可见
) : MultiItemEntity {
    override val itemType: Int get() = 4
}
