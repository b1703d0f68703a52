/*
 * Binds each homework row: a shortened title, class name, dates, action buttons, a submission
 * count, correction stars and a type tag. The layout depends on the work type. Regular homework
 * (type 1) shows its end date, stars and a blue-styled tag. Any other type shows its publish date
 * and a green-styled tag. Load-more support comes from LoadMoreModule, which the activity uses to
 * page.
 */
package cn.torverex.yj.umsfront.module.homework;

import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.HomeworkListBean;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

public class HomeworkListAdapter extends BaseQuickAdapter<HomeworkListBean, BaseViewHolder> implements LoadMoreModule {
    public HomeworkListAdapter() {
        super(R.layout.item_homework_list);
        // Registering btn_urge lets the activity's child-click listener receive taps on that
        // button.
        addChildClickViewIds(R.id.btn_urge);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkListBean item) {
        String workTitle = item.getWorkTitle();
        // Titles longer than 12 characters are cut to their first 12 plus "...", e.g. a
        // 20-character title shows 12 characters and the ellipsis.
        if (workTitle != null && workTitle.length() > 12) {
            workTitle = workTitle.substring(0, 12) + "...";
        }
        String finishCount;
        if (item.getFinishedStudentCount() > 0) {
            finishCount = "已经有" + item.getFinishedStudentCount() + "人提交";
        } else {
            finishCount = "还没有同学提交，赶紧来当第一名吧";
        }
        // The submission count appears only for type 1 homework with the flag set and state 3 or
        // 2.
        boolean showFinishStudentCount = item.getWorkType() == 1 && item.isShowFinishedStudentCount() && (item.getWorkState() == 3 || item.getWorkState() == 2);
        helper
                .setText(R.id.tv_class_name, "班级名称：" + item.getClassName())
                .setText(R.id.tv_publish_date, ResourcesUtils.getString(R.string.homework_publish_time) + TimeUtils.formatClassesCircleTime(item.getCreateTime()))
                .setVisible(R.id.btn_submit, item.isShowGoToCompleteButton())
                .setVisible(R.id.btn_urge, !item.isShowGoToCompleteButton() && item.getShowUrgeButton() != 0)
                .setGone(R.id.tv_finished_count, !showFinishStudentCount)
                .setText(R.id.tv_finished_count, finishCount)
                .setText(R.id.tv_title, workTitle);
        RoundTextView tvTag = helper.getView(R.id.tv_tag);
        if (item.getWorkType() == 1) {
            int correctStar = item.getCorrectStar();
            helper.setGone(R.id.tv_publish_date, true)
                    .setGone(R.id.ll_star, item.getWorkState() == 5 && correctStar > 0 ? false : true)
                    .setGone(R.id.tv_end_date, false)
                    .setText(R.id.tv_end_date, ResourcesUtils.getString(R.string.homework_finish_time) + TimeUtils.formatClassesCircleTime(item.getEndTime()));
            LinearLayout ll_star = helper.getView(R.id.ll_star);
            // Rows are recycled, so all children but the first are removed before adding stars;
            // otherwise stars from an earlier binding would pile up. This needs ll_star to have at
            // least one child in its layout.
            ll_star.removeViews(1, ll_star.getChildCount() - 1);
            // One 17dp star per point, each with an 8dp start margin; e.g. correctStar 3 adds
            // three stars and 0 adds none.
            for (int i = 1; i <= correctStar; i++) {
                ImageView iv_star = new ImageView(getContext());
                iv_star.setImageResource(R.drawable.homework_list_star);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_17), ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_17));
                if (i != 0) {
                    params.setMarginStart(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_8));
                } else {
                    params.setMarginStart(0);
                }
                ll_star.addView(iv_star, params);
            }
            tvTag.getDelegate().setBackgroundColor(ResourcesUtils.getColor("#243F93FF"));
            tvTag.setTextColor(ResourcesUtils.getColor(R.color.C_3F93FF));
            tvTag.setText(R.string.normal_homework);
        } else {
            // Non-regular homework hides stars and end date and shows the publish date instead.
            helper.setGone(R.id.tv_publish_date, false)
                    .setGone(R.id.ll_star, true)
                    .setGone(R.id.tv_end_date, true);
            tvTag.getDelegate().setBackgroundColor(ResourcesUtils.getColor("#247ED321"));
            tvTag.setTextColor(ResourcesUtils.getColor(R.color.C_7ED321));
            tvTag.setText(R.string.day_homework);
        }
        // The state text comes from BaseUtils based on the whole item.
        helper.setText(R.id.tv_state, BaseUtils.getHomeworkItemStateText(item));
    }
}
