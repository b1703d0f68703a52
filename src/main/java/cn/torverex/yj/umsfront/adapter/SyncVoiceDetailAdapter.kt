/*
 * Lists CD folders in a load-more list, coloring the folder whose id equals curCdId orange and the
 * rest dark.
 */
package cn.torverex.yj.umsfront.adapter

import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.CdListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SyncVoiceDetailAdapter : BaseQuickAdapter<CdListBean, BaseViewHolder>(R.layout.item_sync_voice_detail),
    LoadMoreModule {

    /**
     * The owner sets this and then refreshes; only rows bound after the change show the new color.
     */
    var curCdId = ""

    override fun convert(helper: BaseViewHolder, item: CdListBean) {
        // Colors are hex strings passed to ResourcesUtils.getColor rather than resource ids.
        val color = if (item.id == curCdId) "#FF7429" else "#403835"
        helper.setText(R.id.tv_tag, item.folderName)                                      //cd名称
            .setTextColor(R.id.tv_tag, ResourcesUtils.getColor(color))           //名称颜色
    }

}
