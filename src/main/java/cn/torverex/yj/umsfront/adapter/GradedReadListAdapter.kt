/*
 * Binds GradedReadListBean lessons into item_picture_book_lesson_list rows with sectionName, a
 * cover built from picture plus URLConfig.getImageUrlSuffix(600), and two flags. LoadMoreModule
 * supports paged loading.
 */
package cn.torverex.yj.umsfront.adapter

import cn.torverex.yj.common.http.config.URLConfig
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.GradedReadListBean
import cn.torverex.yj.umsfront.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 分级读-绘本lesson list适配器
 */
class GradedReadListAdapter : BaseQuickAdapter<GradedReadListBean, BaseViewHolder>(R.layout.item_picture_book_lesson_list), LoadMoreModule {

    var lastId = ""

    override fun convert(helper: BaseViewHolder, item: GradedReadListBean) {
        // view_evaluation shows only when item.evaluation is true.
        helper.setText(R.id.tv_title, item.sectionName)
            .setVisible(R.id.view_evaluation, item.evaluation)
        GlideUtils.display(context, item.picture + URLConfig.getImageUrlSuffix(600), helper.getView<android.widget.ImageView>(R.id.iv_img))
        // Only the row whose id equals lastId shows iv_tag. The owner must refresh rows after
        // changing lastId to move the tag.
        helper.setVisible(R.id.iv_tag, item.id == lastId)
    }
}
