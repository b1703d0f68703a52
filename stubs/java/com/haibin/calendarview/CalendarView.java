// Stand-in for CalendarView's CalendarView: a week-day header over a month view or a week view (the app's classes), with day selection, schemes, paging and listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    public interface OnCalendarSelectListener {
        /**
         * Nothing in this stub calls onCalendarOutOfRange, since it keeps no minimum or maximum
         * date, while the library calls it when a chosen day falls outside its configured year
         * range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /**
     * The attributes read from layouts, declared by the app's resources (app namespace): month_view and
     * week_view (string, the class names of the app's MonthView and WeekView subclasses, each with a (Context)
     * constructor), calendar_height (dimension, one row of days), and the colors selected_theme_color,
     * selected_text_color, current_day_text_color, current_month_text_color and other_month_text_color.
     */
    private static final String[] ATTRS = {"month_view", "week_view", "calendar_height", "selected_theme_color",
            "selected_text_color", "current_day_text_color", "current_month_text_color", "other_month_text_color"};

    private final MonthView mMonthView;
    private final WeekView mWeekView;
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private Calendar mSelected;
    /** First day of the month the month view shows. */
    private LocalDate mShownMonth;
    private boolean mMonthMode = true;

    private OnViewChangeListener mViewChangeListener;
    private OnCalendarSelectListener mSelectListener;
    private OnWeekChangeListener mWeekChangeListener;
    private OnMonthChangeListener mMonthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        String[] values = new String[ATTRS.length];
        int[] colors = {Color.parseColor("#FF7429"), Color.WHITE, Color.parseColor("#FF7429"),
                Color.parseColor("#333333"), Color.parseColor("#BBBBBB")};
        int itemHeight = Math.round(46 * density);
        TypedArray a = null;
        int[] order = new int[0];
        if (attrs != null) {
            order = attrIndexes(context);
            int[] ids = new int[order.length];
            for (int i = 0; i < order.length; i++) {
                ids[i] = context.getResources().getIdentifier(ATTRS[order[i]], "attr", context.getPackageName());
            }
            a = context.obtainStyledAttributes(attrs, ids);
        }
        for (int i = 0; a != null && i < order.length; i++) {
            if (!a.hasValue(i)) {
                continue;
            }
            int attr = order[i];
            if (attr < 2) {
                values[attr] = a.getString(i);
            } else if (attr == 2) {
                itemHeight = a.getDimensionPixelSize(i, itemHeight);
            } else {
                colors[attr - 3] = a.getColor(i, colors[attr - 3]);
            }
        }
        if (a != null) {
            a.recycle();
        }

        LinearLayout weekBar = new LinearLayout(context);
        // The week bar here is a fixed row of labels starting on Sunday, and no attribute changes
        // it, unlike the library, which takes a week-bar class and a first weekday from the
        // layout.
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            // Weekday labels reuse the current-month text color here, while the library has its
            // own week-bar text and background colors.
            label.setTextColor(colors[3]);
            weekBar.addView(label, new LayoutParams(0, Math.round(32 * density), 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mMonthView = values[0] != null ? create(values[0], context, MonthView.class) : new PlainMonthView(context);
        mWeekView = values[1] != null ? create(values[1], context, WeekView.class) : new PlainWeekView(context);
        for (BaseView view : new BaseView[]{mMonthView, mWeekView}) {
            view.mCalendarView = this;
            view.mItemHeight = itemHeight;
            view.mSelectedPaint.setColor(colors[0]);
            view.mSelectTextPaint.setColor(colors[1]);
            view.mCurDayTextPaint.setColor(colors[2]);
            view.mCurMonthTextPaint.setColor(colors[3]);
            view.mOtherMonthTextPaint.setColor(colors[4]);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mWeekView.setVisibility(GONE);
        mSelected = new Calendar(LocalDate.now());
        mShownMonth = LocalDate.now().withDayOfMonth(1);
        refresh();
    }

    /** The indexes into ATTRS of the attributes the app declares, in the order of their ids. */
    private static int[] attrIndexes(Context context) {
        List<long[]> found = new ArrayList<>();
        for (int i = 0; i < ATTRS.length; i++) {
            int id = context.getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
            if (id != 0) {
                found.add(new long[]{id & 0xffffffffL, i});
            }
        }
        found.sort((x, y) -> Long.compare(x[0], y[0]));
        int[] order = new int[found.size()];
        for (int i = 0; i < order.length; i++) {
            order[i] = (int) found.get(i)[1];
        }
        return order;
    }

    private static <T> T create(String className, Context context, Class<T> type) {
        try {
            return type.cast(Class.forName(className).getConstructor(Context.class).newInstance(context));
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create " + className, e);
        }
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        mViewChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        mWeekChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    /** Marks the days of the map's values with their schemes; the keys are the days' toString(). */
    public void addSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.putAll(schemes);
        mMonthView.invalidate();
        mWeekView.invalidate();
    }

    public void clearSchemeDate() {
        mSchemes.clear();
        mMonthView.invalidate();
        mWeekView.invalidate();
    }

    Calendar getScheme(Calendar day) {
        return mSchemes.get(day.toString());
    }

    /** Selects the day and shows its month (or week), as if it had been reached by paging. */
    public void scrollToCalendar(int year, int month, int day) {
        // No scrolling is animated here, and the day's month or week is filled in at once, whereas
        // the library scrolls its pager to the day.
        select(new Calendar(LocalDate.of(year, month, day)), false);
    }

    public void scrollToCurrent() {
        select(new Calendar(LocalDate.now()), false);
    }

    public boolean isMonthMode() {
        return mMonthMode;
    }

    /** Shows the month view or the week view of the selected day, telling the view change listener. */
    void setMonthMode(boolean monthMode) {
        if (mMonthMode == monthMode) {
            return;
        }
        mMonthMode = monthMode;
        mShownMonth = mSelected.toLocalDate().withDayOfMonth(1);
        mMonthView.setVisibility(monthMode ? VISIBLE : GONE);
        mWeekView.setVisibility(monthMode ? GONE : VISIBLE);
        refresh();
        if (mViewChangeListener != null) {
            mViewChangeListener.onViewChange(monthMode);
        }
    }

    /** A swipe: the next (1) or previous (-1) month or week, keeping the day of the month or the weekday. */
    void page(int direction) {
        LocalDate selected = mSelected.toLocalDate();
        if (mMonthMode) {
            LocalDate month = mShownMonth.plusMonths(direction);
            select(new Calendar(month.withDayOfMonth(Math.min(selected.getDayOfMonth(), month.lengthOfMonth()))), false);
        } else {
            select(new Calendar(selected.plusWeeks(direction)), false);
        }
    }

    void select(Calendar day, boolean isClick) {
        LocalDate date = day.toLocalDate();
        LocalDate old = mSelected.toLocalDate();
        mSelected = new Calendar(date);
        mSelected.setCurrentMonth(true);
        mShownMonth = date.withDayOfMonth(1);
        List<Calendar> week = refresh();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(mSelected, isClick);
        }
        if (mMonthChangeListener != null && !old.withDayOfMonth(1).equals(mShownMonth)) {
            mMonthChangeListener.onMonthChange(date.getYear(), date.getMonthValue());
        }
        if (mWeekChangeListener != null && !weekStart(old).equals(weekStart(date))) {
            mWeekChangeListener.onWeekChange(week);
        }
    }

    private static LocalDate weekStart(LocalDate date) {
        return date.minusDays(date.getDayOfWeek().getValue() % 7);
    }

    /** Fills both views and returns the days of the selected week. */
    private List<Calendar> refresh() {
        List<Calendar> month = new ArrayList<>();
        LocalDate first = weekStart(mShownMonth);
        // Six full weeks are always built here, including days of the neighbouring months, while
        // the library also has show modes that hide those days or fit the rows to the month.
        for (int i = 0; i < 42; i++) {
            Calendar c = new Calendar(first.plusDays(i));
            c.setCurrentMonth(c.getMonth() == mShownMonth.getMonthValue());
            month.add(c);
        }
        List<Calendar> week = new ArrayList<>();
        LocalDate start = weekStart(mSelected.toLocalDate());
        for (int i = 0; i < 7; i++) {
            Calendar c = new Calendar(start.plusDays(i));
            c.setCurrentMonth(c.getMonth() == mSelected.getMonth());
            week.add(c);
        }
        mMonthView.setItems(month);
        mWeekView.setItems(week);
        return week;
    }

    /** Used when the layout names no month_view: the day's number, circled when selected. */
    private static class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected void onPreviewHook() {
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - 8, 4, mCurDayTextPaint);
        }

        /**
         * Only the day number is drawn here, while the library's default month view also writes
         * each day's lunar date under it.
         */
        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /** Used when the layout names no week_view. */
    private static class PlainWeekView extends WeekView {
        PlainWeekView(Context context) {
            super(context);
        }

        @Override
        protected void onPreviewHook() {
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight - 8, 4, mCurDayTextPaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
