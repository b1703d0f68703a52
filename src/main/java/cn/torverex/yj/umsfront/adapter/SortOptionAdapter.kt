/*
 * Binds SortOptionBean chips for a sort question and colours each RoundTextView background by
 * type. Types 1 and 2 use isSelect, and any other value uses whether text equals answer. type is
 * read on every bind, so changing it takes effect only at the next rebind.
 */
package cn.torverex.yj.umsfront.adapter

import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.SortOptionBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyco.roundview.RoundTextView

/**
 * 排序题 选项
 *
 */
class SortOptionAdapter(var type: Int /*1=选项栏，2=选中答案位置，3=结果页答案栏位*/) : BaseQuickAdapter<SortOptionBean, BaseViewHolder>(R.layout.item_sort_option) {
    override fun convert(helper: BaseViewHolder, item: SortOptionBean) {
        helper.getView<RoundTextView>(R.id.tv_text).let {
            it.text = item.text
            when(type){
                1 -> {
                        if (item.isSelect){
                            // In the option bar a selected chip gets C_ECECEC and an unselected
                            // one C_3F93FF, the reverse of type 2, where a selected slot gets
                            // C_3F93FF.
                            it.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_ECECEC)
                        }else{
                            it.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_3F93FF)
                        }
                }
                2 -> {
                    if (item.isSelect){
                        it.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_3F93FF)
                    }else{
                        it.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_F0F0F0)
                    }
                }
                else -> {
                    // Every type other than 1 or 2 falls here. An empty text never equals a
                    // non-empty answer, so an unfilled slot gets C_FF5638.
                    if (item.text == item.answer) {
                        it.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_4ECD1B)
                    }else{
                        it.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_FF5638)
                    }
                }
            }
            //文本为空时加大左右padding
            if (item.text.isEmpty()){
                // Both branches set all four padding sides on every bind, so a recycled chip never
                // keeps padding from an earlier item.
                it.setPadding(
                    ResourcesUtils.getDimens(R.dimen.dp_33),
                    0,
                    ResourcesUtils.getDimens(R.dimen.dp_33),
                    0
                )
            }else{
                it.setPadding(
                    ResourcesUtils.getDimens(R.dimen.dp_14),
                    0,
                    ResourcesUtils.getDimens(R.dimen.dp_14),
                    0
                )
            }
        }
    }
}
