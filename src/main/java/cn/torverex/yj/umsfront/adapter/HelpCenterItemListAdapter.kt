/*
 * Binds each help center entry to one row of the category's item list, showing only its title in
 * tv_title.
 */
package cn.torverex.yj.umsfront.adapter

import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.HelpCenterChildBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 帮助中心分类下的条目列表
 */
class HelpCenterItemListAdapter : BaseQuickAdapter<HelpCenterChildBean, BaseViewHolder>(R.layout.item_help_center_item_ist) {

    override fun convert(holder: BaseViewHolder, item: HelpCenterChildBean) {
        holder.setText(R.id.tv_title, item.title)
    }
}
