package cn.torverex.yj.umsfront.module.homework.day.list;

import android.widget.TextView;

import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.HomeworkDetailBean;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 每日作业列表：第几天、截止时间和状态
 */
public class DayHomeworkListAdapter extends BaseQuickAdapter<HomeworkDetailBean.DaysDetailsBean, BaseViewHolder> {

    public DayHomeworkListAdapter() {
        super(R.layout.item_homework_day);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkDetailBean.DaysDetailsBean item) {
        // position is zero-based, so 0 is shown as day 1.
        helper.setText(R.id.tv_day, "第" + (item.getPosition() + 1) + "天")
                .setText(R.id.tv_date, "截止时间：" + TimeUtils.formatClassesCircleTime(item.getEndTime()));
        TextView btnSubmit = helper.getView(R.id.btn_submit);
        BaseUtils.setHomeworkItemState(btnSubmit, item.getWorkState());
    }
}
