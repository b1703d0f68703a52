/*
 * Binds each unit of a wordbook to a grid cell labelled by its position and highlights one chosen
 * cell. The selected index lives here, so the hosting screen can set it when a unit is tapped and
 * read it back later, as WordStudyActivity does when posting scores.
 */
package cn.torverex.yj.umsfront.module.learning.word.study;

import android.widget.TextView;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.WordbookDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Locale;

public class UnitListAdapter extends BaseQuickAdapter<WordbookDetailBean.UnitsBean, BaseViewHolder> {

    /**
     * 选中项
     */
    private int mSelectedPosition = -1;

    public UnitListAdapter() {
        super(R.layout.item_wordbook_leave_list);
    }


    /**
     * 设置选中效果
     */
    public void setSelected(int position) {
        mSelectedPosition = position;
        // Refreshes the whole list so that both the old highlighted cell and the new one are
        // rebound with the right colours.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, WordbookDetailBean.UnitsBean item) {

        TextView tvName = helper.findView(R.id.tv_name);

        if (tvName == null) return;

        //根据position显示unit名字
        tvName.setText(String.format(Locale.getDefault(), "Unit%d", helper.getAdapterPosition() + 1));

        //设置选中项
        if (mSelectedPosition == helper.getAdapterPosition()) {
            tvName.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            tvName.setBackground(getContext().getResources().getDrawable(R.drawable.shape_bg_selected_orange));
        } else {
            tvName.setTextColor(getContext().getResources().getColor(R.color.C_5A5654));
            tvName.setBackground(getContext().getResources().getDrawable(R.drawable.shape_bg_normal_gray));
        }

    }
}
