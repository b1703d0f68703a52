/*
 * Binds category tabs into item_micro_lesson_tab_list, styling each tab from its bean's select
 * flag. The adapter keeps the list it is given, so flag changes made by the fragment appear once
 * it calls notifyItemChanged. A shared minimum width, worked out by the caller, makes all tabs at
 * least as wide as the longest label.
 */
package cn.torverex.yj.umsfront.module.study.microlesson.list;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.ThirdCategoryBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

/**
 * 各个微课 tab 列表 adapter
 */
public class MicroLessonTabListAdapter extends BaseQuickAdapter<ThirdCategoryBean, BaseViewHolder> {

    private int mItemWidth;

    public MicroLessonTabListAdapter(List<ThirdCategoryBean> data, int itemWidth) {
        super(R.layout.item_micro_lesson_tab_list, data);
        mItemWidth = itemWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThirdCategoryBean item) {
        RoundTextView tvText = helper.getView(R.id.tv_text);
        // Only a minimum is set, so a label wider than mItemWidth can still widen its own tab.
        tvText.setMinWidth(mItemWidth);
        tvText.setText(item.getName());
        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the selected look of an earlier tab.
        if (item.getSelect()) {
            tvText.getDelegate().setBackgroundColor(ResourcesUtils.getColor(R.color.C_FFEBE1));
            tvText.setTextColor(ResourcesUtils.getColor(R.color.C_FF7429));
        } else {
            tvText.getDelegate().setBackgroundColor(ResourcesUtils.getColor(R.color.C_ECECEC));
            tvText.setTextColor(ResourcesUtils.getColor(R.color.C_5A5654));
        }
    }
}
