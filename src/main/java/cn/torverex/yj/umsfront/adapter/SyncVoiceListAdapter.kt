/*
 * Shows sync audio material rows in a load-more list, each with its material name and a rounded
 * cover.
 */
package cn.torverex.yj.umsfront.adapter

import android.widget.ImageView
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.SyncAudioMaterialListBean
import cn.torverex.yj.umsfront.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SyncVoiceListAdapter :
    BaseQuickAdapter<SyncAudioMaterialListBean, BaseViewHolder>(R.layout.item_sync_voice_list),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: SyncAudioMaterialListBean) {
        helper.setText(R.id.tv_title, item.materialName)//音频名称
        // coverPicture is used as it is, with no size suffix appended, unlike the picture-book and
        // story adapters.
        GlideUtils.displayRound(
            context,
            item.coverPicture,
            helper.getView<ImageView>(R.id.iv_img)
        )
    }

}
