/*
 * Binds MyScheduleActivity's date label, weekday label, open button, calendar layout and calendar
 * view to views found by id, then releases them on unbind. A constructor runs the base binding
 * first and then assigns each view to a field on the target. The binding keeps the target only
 * until unbind, which clears the fields and then hands off to the base class.
 */
package cn.torverex.yj.umsfront.module.home.schedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;

import com.flyco.roundview.RoundTextView;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class MyScheduleActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyScheduleActivity target;

    @UiThread
    public MyScheduleActivity_ViewBinding(MyScheduleActivity target) {
        // With no root view given, the window's decor view is searched, so every id below must
        // already be in that window's layout or its lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyScheduleActivity_ViewBinding(MyScheduleActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent or the view is not of the
        // stated class; the quoted field name goes into that message.
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvWeekDay = Utils.findRequiredViewAsType(source, R.id.tv_week_day, "field 'mTvWeekDay'", RoundTextView.class);
        target.mBtnOpen = Utils.findRequiredViewAsType(source, R.id.btn_open, "field 'mBtnOpen'", ImageView.class);
        target.mClContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'mClContainer'", CalendarLayout.class);
        target.mCvCalendar = Utils.findRequiredViewAsType(source, R.id.cv_calendar, "field 'mCvCalendar'", CalendarView.class);
    }

    @Override
    public void unbind() {
        MyScheduleActivity target = this.target;
        // A second unbind fails here because target is nulled before any field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDate = null;
        target.mTvWeekDay = null;
        target.mBtnOpen = null;
        target.mClContainer = null;
        target.mCvCalendar = null;

        super.unbind();
    }
}
