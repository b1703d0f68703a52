/*
 * Binds picture-book rows in a load-more list, showing each book's name and a rounded cover
 * picture.
 */
package cn.torverex.yj.umsfront.adapter

import android.widget.ImageView
import cn.torverex.yj.common.http.config.URLConfig
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.PictureBookListBean
import cn.torverex.yj.umsfront.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PictureBookListAdapter :
    BaseQuickAdapter<PictureBookListBean, BaseViewHolder>(R.layout.item_picture_book_list),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: PictureBookListBean) {
        helper.setText(R.id.tv_title, item.picturebookName)
        // The rounded loader gets the picture URL with the suffix for 360 appended, where the
        // lesson list uses 300.
        GlideUtils.displayRound(
            context,
            item.picture + URLConfig.getImageUrlSuffix(360),
            helper.getView<ImageView>(R.id.iv_img)
        )
    }

}
