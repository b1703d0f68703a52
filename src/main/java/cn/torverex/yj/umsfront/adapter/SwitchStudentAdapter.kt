/*
 * Binds each StudentListBean to a row: the student's name and number go into text views, and the
 * head image is loaded through GlideUtils.displayHeader into iv_header.
 */
package cn.torverex.yj.umsfront.adapter

import cn.torverex.yj.common.bean.StudentListBean
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.utils.GlideUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 首页-切换学生弹窗
 */
class SwitchStudentAdapter :
    BaseQuickAdapter<StudentListBean, BaseViewHolder>(R.layout.item_switch_student) {
    override fun convert(helper: BaseViewHolder, item: StudentListBean) {
        helper.setText(R.id.tv_student_name, item.studentName)
            .setText(R.id.tv_student_number, item.studenNo)
        GlideUtils.displayHeader(context, item.headImageUrl, helper.getView(R.id.iv_header))
    }
}
