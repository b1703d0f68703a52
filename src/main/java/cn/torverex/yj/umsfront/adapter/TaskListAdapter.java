/*
 * Binds paged task cards. A task of type 2 is labelled as writing and every other type as
 * speaking, each with its own tag colors. The card fills in the remark, the deadline, the publish
 * time, the publishing teacher and the feedback teacher. BaseUtils styles the state view from the
 * task's state.
 */
package cn.torverex.yj.umsfront.adapter;

import androidx.annotation.NonNull;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.TaskListBean;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

public class TaskListAdapter extends BaseQuickAdapter<TaskListBean, BaseViewHolder>
        implements LoadMoreModule {

    public TaskListAdapter() {
        super(R.layout.item_task_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TaskListBean bean) {
        String foreignTeacherName = bean.getForeignTeacherName();
        // getRemark and getForeignTeacherName are called with isEmpty directly, so both must be
        // non-null. An empty remark hides the title, and an empty teacher name shows the "暂未分配外教"
        // placeholder.
        helper.setText(R.id.tv_tag, bean.getType() == 2 ? "写作任务" : "口语任务")
                .setText(R.id.tv_title, bean.getRemark())
                .setGone(R.id.tv_title, bean.getRemark().isEmpty())
                .setText(R.id.tv_end_date, "任务截止时间：" + TimeUtils.formatClassesCircleTime(bean.getEndTime()))
                .setText(R.id.tv_publish_date, "任务发布时间：" + TimeUtils.formatClassesCircleTime(bean.getCreateTime()))
                .setText(R.id.tv_publish_teacher, "发布老师：" + bean.getCreateByName())
                .setText(R.id.tv_correct_teacher, "反馈外教：" + (foreignTeacherName.isEmpty() ? "暂未分配外教" : foreignTeacherName));
        BaseUtils.setTaskItemState(helper.getView(R.id.tv_state), bean.getState());
        RoundTextView tvTag = helper.getView(R.id.tv_tag);
        // The tag text set above is set again here together with its colors. Each branch sets both
        // the background and the text color, so a recycled view never keeps the other type's
        // palette. Each background is a translucent ARGB string with the same RGB as its text
        // color.
        if (bean.getType() == 2) {
            tvTag.setText("写作任务");
            tvTag.getDelegate().setBackgroundColor(ResourcesUtils.getColor("#243F93FF"));
            tvTag.setTextColor(ResourcesUtils.getColor(R.color.C_3F93FF));
        } else {
            tvTag.setText("口语任务");
            tvTag.getDelegate().setBackgroundColor(ResourcesUtils.getColor("#247ED321"));
            tvTag.setTextColor(ResourcesUtils.getColor(R.color.C_7ED321));
        }
    }

}
