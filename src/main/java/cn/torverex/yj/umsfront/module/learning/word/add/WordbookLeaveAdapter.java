/*
 * Adapter for the second-level category strip: each item is drawn at the fixed width given to the
 * constructor, and the single selected position is shown in the highlighted style.
 */
package cn.torverex.yj.umsfront.module.learning.word.add;

import android.widget.TextView;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.SecondCategoryListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WordbookLeaveAdapter extends BaseQuickAdapter<SecondCategoryListBean, BaseViewHolder> {

    /**
     * -1 means nothing is highlighted. setSelected redraws every row, because the previously
     * selected row must also switch back.
     */
    private int mSelectedPosition = -1;

    public void setSelected(int position) {
        mSelectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition(){
        return mSelectedPosition;
    }

    private int itemWidth;

    public WordbookLeaveAdapter(int itemWidth) {
        super(R.layout.item_wordbook_leave_list);
        this.itemWidth = itemWidth;
    }


    @Override
    protected void convert(BaseViewHolder helper, SecondCategoryListBean item) {
        TextView tvName = helper.findView(R.id.tv_name);
        if (null == tvName) {
            return;
        }
        // One fixed width for every item, computed by the activity from the longest name so all
        // items match.
        tvName.setWidth(itemWidth);
        tvName.setText(item.getSecondCategoryName());
        if (mSelectedPosition == helper.getAdapterPosition()) {
            tvName.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            tvName.setBackground(getContext().getResources().getDrawable(R.drawable.shape_bg_selected_orange));
        } else {
            tvName.setTextColor(getContext().getResources().getColor(R.color.C_5A5654));
            tvName.setBackground(getContext().getResources().getDrawable(R.drawable.shape_bg_normal_gray));
        }

    }
}
