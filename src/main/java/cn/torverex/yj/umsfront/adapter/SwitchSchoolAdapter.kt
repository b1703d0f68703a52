/*
 * Lists organisations for switching. The row at curSchoolPosition is marked as current, and the
 * row at curSelect is tagged.
 */
package cn.torverex.yj.umsfront.adapter

import cn.torverex.yj.common.bean.StudentListBean
import cn.torverex.yj.umsfront.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 切换机构
 */
class SwitchSchoolAdapter(private val curSchoolPosition: Int) :
    BaseQuickAdapter<StudentListBean.OrgListBean, BaseViewHolder>(R.layout.item_switch_school) {
    /**
     * curSelect starts at -1, which matches no row. The setter ignores the current school's
     * position and repeated values. With curSchoolPosition 2, setting 2 does nothing, while
     * setting 0 tags row 0 and redraws the whole list.
     */
    var curSelect: Int = -1
        set(value) {
            if (value != curSchoolPosition) {
                if (value != field) {
                    field = value
                    notifyDataSetChanged()
                }
            }
        }

    override fun convert(helper: BaseViewHolder, item: StudentListBean.OrgListBean) {
        helper.setVisible(R.id.tv_current, helper.layoutPosition == curSchoolPosition)
            .setVisible(R.id.iv_tag, helper.layoutPosition == curSelect)
            .setText(
                R.id.tv_text, item.orgName
            )
    }
}
