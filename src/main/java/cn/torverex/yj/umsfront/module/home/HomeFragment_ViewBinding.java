/*
 * Connects a HomeFragment's header image, login button, banner, date and week labels, shortcut
 * buttons, calendar layout and calendar view to its fields, on top of the base fragment's refresh
 * layout. The super constructor runs first, so the base field is bound before these. unbind
 * reverses the order, nulling this class's fields before calling super.unbind, as @CallSuper on
 * the base requires. Every lookup here is required, so a missing id or a view of another type
 * makes the constructor throw.
 */
package cn.torverex.yj.umsfront.module.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseFragment_ViewBinding;

import com.flyco.roundview.RoundTextView;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {

    /**
     * This is held apart from the base class's private reference and nulled at unbind, so a
     * repeated unbind fails fast.
     */
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mCivHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'mCivHeader'", CircleImageView.class);
        target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        // Plain findRequiredView returns an untyped View, so the divider, the all-schedule button
        // and the task button are held as View rather than as a subclass.
        target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", RoundTextView.class);
        target.mBtnClasses = Utils.findRequiredViewAsType(source, R.id.btn_classes, "field 'mBtnClasses'", TextView.class);
        target.mBtnHomework = Utils.findRequiredViewAsType(source, R.id.btn_homework, "field 'mBtnHomework'", TextView.class);
        target.mBtnClassroomPerformance = Utils.findRequiredViewAsType(source, R.id.btn_classroom_performance, "field 'mBtnClassroomPerformance'", TextView.class);
        target.mBtnStudyMaterial = Utils.findRequiredViewAsType(source, R.id.btn_study_material, "field 'mBtnStudyMaterial'", TextView.class);
        target.mBtnAllClassSchedule = Utils.findRequiredView(source, R.id.btn_all_class_schedule, "field 'mBtnAllClassSchedule'");
        target.mClContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'mClContainer'", CalendarLayout.class);
        target.mCvCalendar = Utils.findRequiredViewAsType(source, R.id.cv_calendar, "field 'mCvCalendar'", CalendarView.class);
        target.mBtnTask = Utils.findRequiredView(source, R.id.btn_task, "field 'mBtnTask'");
    }

    @Override
    public void unbind() {
        // Reading the reference into a local before clearing the field lets the nulling below
        // still reach the fragment. The null check rejects a second unbind with
        // IllegalStateException.
        HomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCivHeader = null;
        target.mBtnLogin = null;
        target.mBanner = null;
        target.mViewDivider = null;
        target.mTvDate = null;
        target.mTvWeek = null;
        target.mBtnClasses = null;
        target.mBtnHomework = null;
        target.mBtnClassroomPerformance = null;
        target.mBtnStudyMaterial = null;
        target.mBtnAllClassSchedule = null;
        target.mClContainer = null;
        target.mCvCalendar = null;
        target.mBtnTask = null;
        super.unbind();
    }
}
