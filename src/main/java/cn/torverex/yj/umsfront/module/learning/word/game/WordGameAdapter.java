/*
 * Renders one level card per WordGameBean: a status badge and background chosen from the status,
 * up to three lit stars, and the level number. Each branch sets every property it touches, because
 * RecyclerView reuses holders and values from an earlier row would otherwise remain.
 */
package cn.torverex.yj.umsfront.module.learning.word.game;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.WordGameBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;

import java.util.Locale;

public class WordGameAdapter extends BaseQuickAdapter<WordGameBean, BaseViewHolder> {

    public WordGameAdapter() {
        super(R.layout.item_word_game_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, WordGameBean bean) {
        LinearLayout rootLayout = holder.findView(R.id.ll_root);
        LinearLayout starLayout = holder.findView(R.id.ll_star);
        FrameLayout unitLayout = holder.findView(R.id.fl_unit);
        RoundTextView textView = holder.findView(R.id.tv_status);
        RoundViewDelegate delegate = textView.getDelegate();
        // Adapter position 1 gets 90dp of top padding instead of 20dp, so the second card starts
        // lower than the first.
        if (holder.getAdapterPosition() == 1) {
            rootLayout.setPadding(0, ResourcesUtils.dp2px(90f), 0, ResourcesUtils.dp2px(20f));
        }
        else {
            rootLayout.setPadding(0, ResourcesUtils.dp2px(20f), 0, ResourcesUtils.dp2px(20f));
        }
        // Locked level: the lock image replaces the number and the unit background is transparent.
        if (bean.getStatus() == 0) {
            //未解锁
            holder.setVisible(R.id.iv_unit, true);
            holder.setVisible(R.id.tv_unit, false);
            textView.setTextColor(getContext().getResources().getColor(R.color.C_1E3882));
            delegate.setBackgroundColor(getContext().getResources().getColor(R.color.C_FFFFFF_7F));
            textView.setText("未解锁");
            unitLayout.setBackground(getContext().getResources().getDrawable(R.color.transparent));
        }
        else if (bean.getStatus() == 2) {
            //进行中
            holder.setVisible(R.id.iv_unit, false);
            holder.setVisible(R.id.tv_unit, true);
            textView.setTextColor(getContext().getResources().getColor(R.color.C_FF8848));
            delegate.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            textView.setText("进行中");
            unitLayout.setBackground(getContext().getResources().getDrawable(R.drawable.bg_word_game_bg));
        }
        else {
            //已完成
            holder.setVisible(R.id.iv_unit, false);
            // Any status other than 0 or 2, including the 1 set for fetched levels, ends up here
            // and is shown as completed.
            holder.setVisible(R.id.tv_unit, true);
            textView.setTextColor(getContext().getResources().getColor(R.color.C_FF8848));
            delegate.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            textView.setText("已完成");
            unitLayout.setBackground(getContext().getResources().getDrawable(R.drawable.bg_word_game_bg));
        }
        // The unit number feeds both the level title and the round badge below.
        setStar(holder, bean.getStars());
        holder.setText(R.id.tv_level,
                String.format(Locale.getDefault(), "第%d关", bean.getUnit()));
        holder.setText(R.id.tv_unit, String.valueOf(bean.getUnit()));
    }

    private void setStar(BaseViewHolder holder, int star) {
        // Each star lights once the count reaches its index. A count of 2 lights stars 1 and 2 and
        // grays star 3, 5 lights all three, and 0 or less lights none.
        if (star >= 3) {
            holder.setImageResource(R.id.iv_star_3, R.drawable.icon_star_light);
        }
        else {
            holder.setImageResource(R.id.iv_star_3, R.drawable.icon_star_gray);
        }
        if (star >= 2) {
            holder.setImageResource(R.id.iv_star_2, R.drawable.icon_star_light);
        }
        else {
            holder.setImageResource(R.id.iv_star_2, R.drawable.icon_star_gray);
        }
        if (star >= 1) {
            holder.setImageResource(R.id.iv_star_1, R.drawable.icon_star_light);
        }
        else {
            holder.setImageResource(R.id.iv_star_1, R.drawable.icon_star_gray);
        }
    }
}
