/*
 * Binds each DubBookListBean to a row of item_dub_book_list, showing its title and a rounded cover
 * that GlideUtils loads from coverUrl. LoadMoreModule lets the owning screen attach paged loading
 * to the list.
 */
package cn.torverex.yj.umsfront.adapter

import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.DubBookListBean
import cn.torverex.yj.umsfront.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 配音-绘本book list适配器
 */
class DubBookListAdapter : BaseQuickAdapter<DubBookListBean, BaseViewHolder>(R.layout.item_dub_book_list), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: DubBookListBean) {
        helper.setText(R.id.tv_title, item.title)
        GlideUtils.displayRound(context, item.coverUrl, helper.getView(R.id.iv_img))
    }
}
