/*
 * Shows collected sync audio rows in a load-more list, reading each name and rounded picture from
 * the item's nested audio object.
 */
package cn.torverex.yj.umsfront.adapter

import android.widget.ImageView
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.CollectListBean
import cn.torverex.yj.umsfront.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SyncAudioCollectListAdapter :
    BaseQuickAdapter<CollectListBean, BaseViewHolder>(R.layout.item_sync_voice_list),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: CollectListBean) {
        helper.setText(R.id.tv_title, item.audio.materialName)//音频名称
        // item.audio is dereferenced directly, so every collect item must carry an audio object.
        GlideUtils.displayRound(
            context,
            item.audio.picture,
            helper.getView<ImageView>(R.id.iv_img)
        )
    }

}
