/*
 * Draws a span of text over a rounded rectangle, with the background colour, text colour and
 * corner radius taken from resources. The reported width is the measured text width, so spaces in
 * the text act as side margins. The rectangle spans the font's ascent to descent around the
 * baseline.
 */
package cn.torverex.yj.umsfront.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;

/**
 * 圆角背景标签（如题型"单选题"）：背景高度与文字行一致，文字自带的空格作为左右边距
 */
public class RadiusBackgroundSpan extends ReplacementSpan {
    private final int mBackgroundColor;
    private final int mTextColor;
    private final float mRadius;

    public RadiusBackgroundSpan() {
        mBackgroundColor = ResourcesUtils.getColor(R.color.C_3F93FF);
        mTextColor = ResourcesUtils.getColor(R.color.C_FFFFFF);
        mRadius = ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_3);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            // Filling fm with the paint's own metrics keeps the line height as it would be for
            // plain text, so the tag doesn't make the line taller.
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int oldColor = paint.getColor();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float width = paint.measureText(text, start, end);
        RectF rect = new RectF(x, y + fm.ascent, x + width, y + fm.descent);
        paint.setColor(mBackgroundColor);
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        paint.setColor(mTextColor);
        canvas.drawText(text, start, end, x, y, paint);
        // The paint is shared with the surrounding text, so its original colour is restored.
        paint.setColor(oldColor);
    }
}
