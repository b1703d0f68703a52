/*
 * Draws each day cell of a month grid for the haibin CalendarView library: a circle behind the
 * selected day, a small red dot under unselected days that carry a scheme, and the day number in a
 * paint chosen by the day's state. The constructor converts all sizes from dp to pixels once, and
 * the base MonthView calls the three onDraw hooks for each cell with its top-left corner x, y.
 */
package cn.torverex.yj.umsfront.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.common.R;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class CustomMonthView extends MonthView {

    private Paint mTextPaint = new Paint();
    private Paint mPointPaint=new Paint();

    private float mPointRadius;
    /**
     * 文本间隔
     */
    private int mPadding;

    /**
     * 圆形背景画笔
     */
    private Paint mCurrentDayPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();

    public CustomMonthView(Context context) {
        super(context);
        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(Color.WHITE);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(0xffEAEAEA);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);

        mPadding = dipToPx(getContext(), 3);

        mPointRadius=dipToPx(context,2);
    }

    /**
     * Converts dp to pixels rounded to nearest, e.g. 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75,
     * truncated to 8.
     */
    private static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    @Override
    protected void onPreviewHook() {
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {

        // Circle centred in the cell, radius taken from the dp_14 dimension, drawn with the
        // library's selected paint.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2,ResourcesUtils.getDimens(R.dimen.dp_14), mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The dot is left off the selected day so it does not sit on the selection circle.
        if (!isSelected(calendar)) {
            mPointPaint.setColor(Color.parseColor("#FF1D1D"));
            // The dot's centre sits three paddings above the cell's bottom edge, about 9 dp.
            canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - mPadding * 3, mPointRadius, mPointPaint);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;

        // Selected wins over scheme; scheme days reuse the other-month paint; plain days pick
        // today, current month or other month in that order.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y, mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
