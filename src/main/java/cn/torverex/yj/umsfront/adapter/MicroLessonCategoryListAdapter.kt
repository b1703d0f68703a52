/*
 * Shows first-level categories as text rows, coloring the row whose layout position equals
 * currentSelect darker and every other row grey.
 */
package cn.torverex.yj.umsfront.adapter

import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.FirstCategoryBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MicroLessonCategoryListAdapter(private var currentSelect: Int, data: MutableList<FirstCategoryBean>?) :
        BaseQuickAdapter<FirstCategoryBean, BaseViewHolder>(R.layout.item_micro_lesson_category_list, data) {

    fun getCurrentSelect(): Int {
        return currentSelect
    }

    /**
     * Only stores the index; rows repaint when they are rebound, so callers must notify the
     * adapter for the colors to move.
     */
    fun setCurrentSelect(currentSelect: Int) {
        this.currentSelect = currentSelect
    }

    override fun convert(helper: BaseViewHolder, item: FirstCategoryBean) {
        helper.setText(R.id.tv_text, item.name)
                .setTextColorRes(R.id.tv_text, if (helper.layoutPosition == currentSelect) R.color.C_403835 else R.color.C_909090)
    }

}
