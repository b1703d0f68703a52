/*
 * Binds each DubListBean to a row with its title and cover. It registers the play and dub buttons
 * as child click views, so the owner's child click listener can tell them apart.
 */
package cn.torverex.yj.umsfront.adapter

import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.DubListBean
import cn.torverex.yj.umsfront.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 配音-绘本lesson list适配器
 */
class DubListAdapter : BaseQuickAdapter<DubListBean, BaseViewHolder>(R.layout.item_dub_list) {

    var lastId = ""

    init {
        addChildClickViewIds(R.id.btn_play, R.id.btn_dub)
    }

    override fun convert(helper: BaseViewHolder, item: DubListBean) {
        helper.setText(R.id.tv_title, item.title)
        GlideUtils.display(context, item.coverUrl, helper.getView<android.widget.ImageView>(R.id.iv_img))
        // The tag shows only on the row whose id equals lastId.
        helper.setVisible(R.id.iv_tag, item.id == lastId)
    }
}
