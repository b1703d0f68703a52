/*
 * Replaces a run of text with a rounded-rectangle tag. getSize reports the tag width so layout
 * reserves room for it. draw then paints the background and the text at the span's own size and
 * colors.
 */
package cn.torverex.yj.umsfront.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.common.R;

public class RoundedBackgroundSpan extends ReplacementSpan {

    private static final int CORNER_RADIUS = ResourcesUtils.getDimens(R.dimen.dp_3);   // 背景边界半径
    private static final float PADDING_X = ResourcesUtils.getDimens(R.dimen.dp_9);     // 背景边界左右边距
    private static final float PADDING_Y = ResourcesUtils.getDimens(R.dimen.dp_3);     // 背景边界上下边距
    private static final float MAGIC_NUMBER = ResourcesUtils.getDimens(R.dimen.dp_2);  // 背景边界上下调节参数（神奇数字 >_<）

    private int mBackgroundColor;
    private int mTextColor;
    private float mTextSize;

    public RoundedBackgroundSpan(int backgroundColor, int textColor, float textSize) {
        mBackgroundColor = backgroundColor;
        mTextColor = textColor;
        mTextSize = textSize;
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // A copy of the line paint is changed, so the caller's paint keeps its size and color.
        Paint mPaint = new Paint(paint);
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mBackgroundColor);
        float textMarginBelow = ResourcesUtils.getDimens(R.dimen.dp_4); //4作为调节项
        // The tag height is the text size plus PADDING_Y and the adjustment margin on both sides,
        // measured from the line top; the baseline below backs off the same bottom amounts plus
        // MAGIC_NUMBER.
        float textBelow = top + textMarginBelow + PADDING_Y + mTextSize + PADDING_Y + textMarginBelow;
        float tagWidth = getTagWidth(text, start, end, mPaint) + x;
        RectF rect = new RectF(x, top, tagWidth, textBelow);
        canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, mPaint); // 绘制圆角矩形

        mPaint.setColor(mTextColor);
        canvas.drawText(text, start, end, x + PADDING_X, textBelow - PADDING_Y - textMarginBelow - MAGIC_NUMBER, mPaint); // 绘制文字
    }


    private int getTagWidth(CharSequence text, int start, int end, Paint paint) {
        float textWidth = paint.measureText(text.subSequence(start, end).toString());
        // If PADDING_X were 9 and the text measured 40.4, the width would be round(58.4) = 58.
        return Math.round(PADDING_X + textWidth + PADDING_X);   // 计算总宽度
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint mPaint = new Paint(paint);
        mPaint.setTextSize(mTextSize);
        // fm is left unchanged, so the line height comes from the surrounding text.
        return getTagWidth(text, start, end, mPaint);
    }
}
