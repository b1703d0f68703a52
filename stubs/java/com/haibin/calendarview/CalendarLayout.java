// Stand-in for CalendarView's CalendarLayout: a vertical container whose CalendarView shows the month when expanded and one week when shrunk.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    /** From the app-declared attribute default_status (integer or enum): 0 expanded (month), 1 shrunk (week). */
    private final int mDefaultStatus;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int status = 0;
        int id = context.getResources().getIdentifier("default_status", "attr", context.getPackageName());
        if (attrs != null && id != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            status = a.getInt(0, 0);
            a.recycle();
        }
        mDefaultStatus = status;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        CalendarView calendarView = findCalendarView();
        if (calendarView != null && mDefaultStatus == 1) {
            calendarView.setMonthMode(false);
        }
    }

    private CalendarView findCalendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
        }
        return null;
    }

    public boolean isExpand() {
        CalendarView calendarView = findCalendarView();
        return calendarView == null || calendarView.isMonthMode();
    }

    /** Shows the whole month; the duration of the change is not animated here. */
    public boolean expand(int duration) {
        CalendarView calendarView = findCalendarView();
        if (calendarView == null || calendarView.isMonthMode()) {
            return false;
        }
        calendarView.setMonthMode(true);
        return true;
    }

    /** Shows the selected week only. */
    public boolean shrink(int duration) {
        CalendarView calendarView = findCalendarView();
        if (calendarView == null || !calendarView.isMonthMode()) {
            return false;
        }
        calendarView.setMonthMode(false);
        return true;
    }
}
