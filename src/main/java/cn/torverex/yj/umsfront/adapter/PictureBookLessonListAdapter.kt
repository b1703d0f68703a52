/*
 * Binds picture-book lesson rows in a load-more list. Each row shows the section name as its
 * title, an evaluation marker only when the item's evaluation flag is true, and a picture loaded
 * through GlideUtils.
 */
package cn.torverex.yj.umsfront.adapter

import android.widget.ImageView
import cn.torverex.yj.common.http.config.URLConfig
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.PictureBookLessonListBean
import cn.torverex.yj.umsfront.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PictureBookLessonListAdapter :
    BaseQuickAdapter<PictureBookLessonListBean, BaseViewHolder>(R.layout.item_picture_book_lesson_list),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: PictureBookLessonListBean) {
        helper.setText(R.id.tv_title, item.sectionName)
            .setVisible(R.id.view_evaluation, item.evaluation)
        // The suffix URLConfig builds for 300 is appended directly to the picture URL, so picture
        // must hold a URL that can take that suffix.
        GlideUtils.display(
            context,
            item.picture + URLConfig.getImageUrlSuffix(300),
            helper.getView<ImageView>(R.id.iv_img)
        )
    }

}
