/*
 * Renders help-center groups, each with a title, a small cover and a nested list of
 * HelpCenterChildBean entries that collapses to two rows. Each bind builds a fresh
 * HelpCenterItemListAdapter for the inner RecyclerView and picks its rows from contents and
 * expansion. It wires clicks to open HelpCenterDetailActivity with the group title and the child
 * id. Clicks on ll_title go to the owner's child click listener, and this class only reads
 * expansion.
 */
package cn.torverex.yj.umsfront.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.torverex.yj.common.http.config.URLConfig
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.widget.ListDivider
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.HelpCenterBean
import cn.torverex.yj.umsfront.bean.HelpCenterChildBean
import cn.torverex.yj.umsfront.module.user.help.HelpCenterDetailActivity
import cn.torverex.yj.umsfront.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 帮助中心list适配器
 */
class HelpCenterListAdapter : BaseQuickAdapter<HelpCenterBean, BaseViewHolder>(R.layout.item_help_center_list), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.ll_title)
    }

    override fun convert(helper: BaseViewHolder, item: HelpCenterBean) {
        helper.setText(R.id.tv_title, item.title)
        GlideUtils.display(context, item.picture+URLConfig.getImageUrlSuffix(100), helper.getView<android.widget.ImageView>(R.id.iv_img))
        val rvList = helper.getView<RecyclerView>(R.id.rv_list)
        rvList.layoutManager = LinearLayoutManager(context)
        // Rows are recycled, so without this check each rebind would stack another divider on the
        // inner list.
        if (rvList.itemDecorationCount == 0) {
            rvList.addItemDecoration(
                ListDivider.Build()
                    .setHeight(cn.torverex.yj.umsfront.common.R.dimen.dp_1)
                    .setColor(R.color.C_F4F4F4)
                    .setMarginLeft(cn.torverex.yj.umsfront.common.R.dimen.dp_12)
                    .build()
            )
        }
        if (item.contents.size > 2) {
            helper.setVisible(R.id.iv_tag, true)
            if (item.expansion) {
                helper.setImageResource(R.id.iv_tag, R.drawable.homework_detail_collapse)
            } else {
                helper.setImageResource(R.id.iv_tag, R.drawable.homework_detail_expansion)
            }
        }else{
            helper.setVisible(R.id.iv_tag, false)
        }
        val adapter = HelpCenterItemListAdapter()
        // With 5 contents and expansion false, only the first 2 are shown. With 2 or fewer, all
        // show and iv_tag is hidden.
        if (item.contents.size > 2 && !item.expansion) {
            adapter.replaceData(item.contents.subList(0, 2))
        } else {
            adapter.replaceData(item.contents)
        }
        adapter.setOnItemClickListener { clickedAdapter, _, position ->
            if (!DoubleClickHelper.isOnDoubleClick()){
                val bean = clickedAdapter.data[position] as HelpCenterChildBean
                HelpCenterDetailActivity.start(context, item.title, bean.id)
            }
        }
        rvList.adapter = adapter
    }
}
