/*
 * Binds PictureBookListBean rows into the same item_dub_book_list layout used for dub books,
 * showing picturebookName and a rounded cover. LoadMoreModule supports paged loading.
 */
package cn.torverex.yj.umsfront.adapter

import cn.torverex.yj.common.http.config.URLConfig
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.PictureBookListBean
import cn.torverex.yj.umsfront.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 分级读-绘本book list适配器
 */
class GradedReadBookListAdapter : BaseQuickAdapter<PictureBookListBean, BaseViewHolder>(
    R.layout.item_dub_book_list
), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: PictureBookListBean) {
        helper.setText(R.id.tv_title, item.picturebookName)
        // The cover URL is picture with the suffix from URLConfig.getImageUrlSuffix(600) appended,
        // so the request differs from the bare picture address.
        GlideUtils.displayRound(
            context,
            item.picture + URLConfig.getImageUrlSuffix(600),
            helper.getView(R.id.iv_img)
        )
    }
}
