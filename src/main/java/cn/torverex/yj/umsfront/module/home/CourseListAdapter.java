/*
 * Binds one scheduled lesson per row of the home course list: card height and padding, sign-in
 * button or attendance text, the one-to-one or class tag, lesson details and a make-up or trial
 * tag. The current time is read once per bind and compared to the lesson's start and end times in
 * milliseconds, so the visible state depends on when the row is bound.
 */
package cn.torverex.yj.umsfront.module.home;

import android.view.View;
import android.widget.TextView;

import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.CourseListBean;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

public class CourseListAdapter extends BaseQuickAdapter<CourseListBean, BaseViewHolder> {

    public CourseListAdapter() {
        super(R.layout.item_home_list);
        // Taps on fl_container are delivered as child clicks rather than item clicks.
        addChildClickViewIds(R.id.fl_container);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListBean item) {
        int position = helper.getLayoutPosition();

        int attendanceStatus = item.getAttendanceStatus();
        int height;
        // The sign-in window opens 3600000 ms (one hour) before the start time and closes at the
        // end time; the same window drives both the card height and the button state below.
        Long curTime = TimeUtils.getCurrentTimeMs();
        //设置checkIn布局的高度
        if (curTime >= (item.getStartTime() - 3600000L) &&
                curTime <= (item.getEndTime()) &&
                attendanceStatus == 5) {
            // Status 5 inside the sign-in window gets the taller dp_170 card, the same condition
            // that shows btn_sign below.
            height = ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_170);
        } else {
            height = ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_138);
        }

        View clContainer = helper.getView(R.id.cl_container);

        // The first row gets top padding and dp_20 extra height, the last row bottom padding and
        // the same extra height, others none; with a single row only the first-row branch runs, so
        // it gets no bottom padding.
        if (position == 0) {
            clContainer.setPadding(clContainer.getPaddingLeft(), ResourcesUtils.getDimens
                            (cn.torverex.yj.umsfront.common.R.dimen.dp_10), clContainer.getPaddingRight(),
                    0);
            height += ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_20);
        } else if (position != getData().size() - 1) {
            clContainer.setPadding(clContainer.getPaddingLeft(), 0,
                    clContainer.getPaddingRight(), 0);
        } else {
            clContainer.setPadding(clContainer.getPaddingLeft(), 0,
                    clContainer.getPaddingRight(),
                    ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_20));
            height += ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_20);
        }
        // Height is overwritten on every bind, since rows are recycled between positions.
        clContainer.getLayoutParams().height = height;

        TextView tvSigned = helper.getView(R.id.tv_signed);
        // For status 5 with start 10:00 and end 11:00, binding at 8:30 hides both views, at 9:30
        // shows the sign button, and at 11:30 shows the attendance text; tvSigned uses INVISIBLE
        // so it keeps its space. Other statuses always show the attendance text.
        if (attendanceStatus == 5) {
            //上课前1个小时起可以签到，下课后不能签到
            if (curTime < (item.getStartTime() - 3600000L)) {
                tvSigned.setVisibility(View.INVISIBLE);
                helper.getView(R.id.btn_sign).setVisibility(View.GONE);
            } else if (curTime <= item.getEndTime()) {
                tvSigned.setVisibility(View.INVISIBLE);
                helper.getView(R.id.btn_sign).setVisibility(View.VISIBLE);
            } else {
                tvSigned.setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_sign).setVisibility(View.GONE);
            }
        } else {
            tvSigned.setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_sign).setVisibility(View.GONE);
        }
        tvSigned.setText(BaseUtils.getAttendanceSpan(attendanceStatus, "").create());

        RoundTextView tvTag = helper.getView(R.id.tv_tag);
        //是否为一对一课程
        if (item.getOneToOne()) {
            // One-to-one lessons show the current student's name before the curriculum name; class
            // lessons show the class name.
            tvTag.getDelegate().setBackgroundColor(ResourcesUtils.getColor(R.color.C_3F93FF));
            tvTag.setText(R.string.one_to_one);
            helper.setText(R.id.tv_class,
                    LoginUtils.getCurStudent().getStudentName() + " " + item.getCurriculumName());
        } else {
            tvTag.getDelegate().setBackgroundColor(ResourcesUtils.getColor(R.color.C_FFCD3B));
            tvTag.setText(R.string.class_course);
            helper.setText(R.id.tv_class, item.getClassName());
        }

        RoundTextView tvMakeUp = helper.getView(R.id.tv_make_up);
        // The assistant line is shown only for a non-null, non-empty assistant.
        helper.setText(R.id.tv_title, item.getCurriculumName())
                .setText(R.id.tv_teacher, "教师：" + item.getTeacher())
                .setText(R.id.tv_helper, "助教：" + item.getAssistant())
                .setVisible(R.id.tv_helper,
                        item.getAssistant() != null && !item.getAssistant().isEmpty())
                .setText(R.id.tv_classroom, item.getClassroom())
                .setText(R.id.tv_start_time, TimeUtils.formatTime(item.getStartTime(), "HH：mm"))
                .setText(R.id.tv_end_time, TimeUtils.formatTime(item.getEndTime(), "HH：mm"));

        //补课类型（1-补课，2-试听）
        if (item.getClassType() == 1) {
            tvMakeUp.getDelegate().setBackgroundColor(ResourcesUtils.getColor(R.color.C_FFDFDF));
            tvMakeUp.setTextColor(ResourcesUtils.getColor(R.color.C_FF1E1E));
            helper.setVisible(R.id.tv_make_up, true)
                    .setText(R.id.tv_make_up, "补课");
        } else if (item.getClassType() == 2) {
            // When classType is neither 1 nor 2, the tag falls back to sourceType and is visible
            // only for 1 or 2; its text is set even when hidden.
            tvMakeUp.getDelegate().setBackgroundColor(ResourcesUtils.getColor(R.color.C_266DC80A));
            tvMakeUp.setTextColor(ResourcesUtils.getColor(R.color.C_6DC80A));
            helper.setVisible(R.id.tv_make_up, true)
                    .setText(R.id.tv_make_up, "试听");
        } else {
            //项目内课节还是临时补课，1-正常补课，2-临时补课
            helper.setVisible(R.id.tv_make_up,
                    item.getSourceType() == 1 || item.getSourceType() == 2)
                    .setText(R.id.tv_make_up, item.getSourceType() == 1 ? R.string.make_up :
                            R.string.temporary_make_up);

        }



    }
}
