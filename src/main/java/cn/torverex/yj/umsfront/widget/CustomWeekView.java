/*
 * Draws each day cell in a week row of the haibin calendar. The selected day gets a filled circle
 * behind it, a marked day that is not selected gets a small red dot, and each day number is
 * coloured by its state. Sizes are converted from dp once in the constructor and reused on every
 * draw.
 */
package cn.torverex.yj.umsfront.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.common.R;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class CustomWeekView extends WeekView {

    private Paint mTextPaint = new Paint();
    private Paint mPointPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();
    private int mPadding;
    private float mPointRadius;


    public CustomWeekView(Context context) {
        super(context);
        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(Color.WHITE);
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);
        // Spacing unit for the dot, which sits 3 × mPadding above the cell bottom, about 9 dp up.
        mPadding = dipToPx(getContext(), 3);
        mPointRadius = dipToPx(context, 2);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Draws a circle centred in the cell, with its radius taken from the dp_14 dimension and
        // the library's selected paint.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, ResourcesUtils.getDimens(R.dimen.dp_14), mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // Selected days get no dot, so only the filled circle marks them.
        if(!isSelected(calendar)){
            mPointPaint.setColor(Color.parseColor("#FF1D1D"));
            canvas.drawCircle(x + mItemWidth / 2, mItemHeight - (mPadding * 3), mPointRadius, mPointPaint);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Selection wins over marking: a selected day uses the selected paint, a marked day uses
        // the other-month paint, and any other day is coloured as today, this month or another
        // month.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * dp转px
     *
     * @param context  context
     * @param dipValue dp
     * @return px
     */
    private static int dipToPx(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 1.5, 3 dp gives 4.5
        // + 0.5 = 5 px; at density 2.0, 2 dp gives 4.5, which truncates to 4 px.
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    protected void onPreviewHook() {

    }
}
