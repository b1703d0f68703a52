/*
 * Binds each homework entry to the normal list row: title, submit button visibility, a
 * finished-count line, a type tag with its own colours, a date line and a state label. Type 1
 * entries show the end time and the normal-homework tag; every other type shows the creation time
 * and the day-homework tag. LoadMoreModule gives the adapter the paging hook used by the list
 * screens.
 */
package cn.torverex.yj.umsfront.module.home.classes.homework;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.HomeworkListBean;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class ClassHomeworkListAdapter extends BaseQuickAdapter<HomeworkListBean, BaseViewHolder> implements LoadMoreModule {

    public ClassHomeworkListAdapter(List<HomeworkListBean> homeworkListBeans) {
        super(R.layout.item_homework_list_normal, homeworkListBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkListBean item) {
        String count;
        // A positive count reads "already N people submitted"; zero or below reads an invitation
        // to be the first to submit.
        if (item.getFinishedStudentCount() > 0) {
            count = "已经有" + item.getFinishedStudentCount() + "人提交";
        } else {
            count = "还没有同学提交，赶紧来当第一名吧";
        }

        helper.setText(R.id.tv_title, item.getWorkTitle())
                .setVisible(R.id.btn_submit, item.isShowGoToCompleteButton())
                .setGone(R.id.tv_finished_count, !(item.getWorkType() == 1 && (item.getWorkState() == 3 || item.getWorkState() == 2)))
                .setText(R.id.tv_finished_count, count);

        RoundTextView tv_tag = helper.getView(R.id.tv_tag);
        if (item.getWorkType() == 1) {
            helper.setText(R.id.tv_date, ResourcesUtils.getString(R.string.homework_finish_time)
                    + TimeUtils.formatClassesCircleTime(item.getEndTime()));
            tv_tag.getDelegate().setBackgroundColor(ResourcesUtils.getColor("#243F93FF"));
            tv_tag.setTextColor(ResourcesUtils.getColor(R.color.C_3F93FF));
            tv_tag.setText(R.string.normal_homework);
        } else {
            helper.setText(R.id.tv_date, ResourcesUtils.getString(R.string.homework_publish_time)
                    + TimeUtils.formatClassesCircleTime(item.getCreateTime()));
            tv_tag.getDelegate().setBackgroundColor(ResourcesUtils.getColor("#247ED321"));
            tv_tag.setTextColor(ResourcesUtils.getColor(R.color.C_7ED321));
            tv_tag.setText(R.string.day_homework);
        }

        helper.setText(R.id.tv_state, BaseUtils.getHomeworkItemStateText(item));
    }
}
