/*
 * Binds one leaderboard row per WordGameRankBean: name, rank number, levels passed, time achieved,
 * stars and circular avatar. The rank shown comes from the row's adapter position, not from the
 * bean, so the displayed order is exactly the order of the data set. Implementing LoadMoreModule
 * gives the adapter the getLoadMoreModule used for paging.
 */
package cn.torverex.yj.umsfront.module.learning.word.rank;

import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.WordGameRankBean;
import cn.torverex.yj.umsfront.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WordGameRankListAdapter extends BaseQuickAdapter<WordGameRankBean, BaseViewHolder> implements LoadMoreModule {

    public WordGameRankListAdapter() {
        super(R.layout.item_word_game_rank_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WordGameRankBean bean) {
        FrameLayout mFlHeader = helper.findView(R.id.fl_header);
        // Binding is skipped entirely when the row layout has no fl_header view.
        if (mFlHeader == null) return;
        // The top three places get their own rank colour and header ring
        if (helper.getAdapterPosition() == 0) {
            helper.setTextColor(R.id.tv_rank, getContext().getResources().getColor(R.color.C_FFAD00));
            mFlHeader.setBackground(getContext().getDrawable(R.drawable.shape_radius_23_one));
        } else if (helper.getAdapterPosition() == 1) {
            helper.setTextColor(R.id.tv_rank, getContext().getResources().getColor(R.color.C_B5B5B5));
            mFlHeader.setBackground(getContext().getDrawable(R.drawable.shape_radius_23_two));
        } else if (helper.getAdapterPosition() == 2) {
            helper.setTextColor(R.id.tv_rank, getContext().getResources().getColor(R.color.C_FFA107));
            mFlHeader.setBackground(getContext().getDrawable(R.drawable.shape_radius_23_three));
        } else {
            helper.setTextColor(R.id.tv_rank, getContext().getResources().getColor(R.color.C_0060D9));
            mFlHeader.setBackground(getContext().getDrawable(R.color.transparent));
        }
        helper.setText(R.id.tv_name, bean.getName());
        // Position 0 shows "1" and position 3 shows "4"; the bean's placing is not used here.
        helper.setText(R.id.tv_rank, String.valueOf(helper.getAdapterPosition() + 1));
        // The labels read levels passed, time achieved and stars earned.
        helper.setText(R.id.tv_pass_number, "已过关数：" + bean.getRound());
        helper.setText(R.id.tv_time, "达成时间：" + bean.getUpdateTime());
        helper.setText(R.id.tv_star, "获星数：" + bean.getTotalStars());
        GlideUtils.displayCircleHeader(getContext(), bean.getAvatarUrl(), (ImageView) helper.findView(R.id.iv_header));
    }
}
