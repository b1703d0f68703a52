/*
 * Draws the dub picture-book category list as a single-selection column. The row whose layout
 * position equals mCurSelect gets a white background, a visible tv_tag and a bold title. Every
 * other row gets a #F6F6F6 background, a hidden tag and a normal title.
 */
package cn.torverex.yj.umsfront.adapter

import android.graphics.Typeface
import android.widget.TextView
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.PictureBookCategoryBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 配音-绘本分类adapter
 */
class DubCategoryListAdapter : BaseQuickAdapter<PictureBookCategoryBean, BaseViewHolder>(R.layout.item_dub_categort_list) {

    /**
     * Starts at -1, so no row is highlighted. Changing it only redraws rows once the adapter is
     * notified.
     */
    var mCurSelect = -1

    override fun convert(helper: BaseViewHolder, item: PictureBookCategoryBean) {
        val bgColor = if (mCurSelect == helper.layoutPosition){
            ResourcesUtils.getColor(R.color.white)
        }else{
            ResourcesUtils.getColor("#F6F6F6")
        }
        helper.setText(R.id.tv_title, item.name)
            .setVisible(R.id.tv_tag, mCurSelect == helper.layoutPosition)
            .setBackgroundColor(R.id.fl_content, bgColor)
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        tvTitle.typeface = if (mCurSelect == helper.layoutPosition){
            Typeface.defaultFromStyle(Typeface.BOLD)
        }else{
            Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }
}
