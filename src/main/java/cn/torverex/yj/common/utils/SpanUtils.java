/*
 * Builds styled text by remembering where the last appended segment starts; each setter applies
 * its spans from that point to the current end. A setter therefore only affects the text appended
 * just before it. When created with with(TextView), setClickSpan also turns on link movement so
 * clicks reach the span. create returns the live builder, so later appends still change the
 * returned text.
 */
package cn.torverex.yj.common.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

/**
 * desc   : 富文本工具，每个 set 方法作用于最近一次 append 的文字
 */
public final class SpanUtils {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private TextView mTextView;
    /**
     * Start of the latest segment; it is 0 before any append, so a setter called first spans an
     * empty range.
     */
    private int mStart;

    public SpanUtils() {
    }

    private SpanUtils(TextView textView) {
        mTextView = textView;
    }

    /**
     * 设置点击事件时 TextView 可点击
     */
    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    public SpanUtils append(CharSequence text) {
        mStart = mBuilder.length();
        mBuilder.append(text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return setSpans(new ForegroundColorSpan(color));
    }

    public SpanUtils setBold() {
        return setSpans(new StyleSpan(Typeface.BOLD));
    }

    public SpanUtils setItalic() {
        return setSpans(new StyleSpan(Typeface.ITALIC));
    }

    public SpanUtils setBoldItalic() {
        return setSpans(new StyleSpan(Typeface.BOLD_ITALIC));
    }

    public SpanUtils setUnderline() {
        return setSpans(new UnderlineSpan());
    }

    /**
     * @param size 字号
     * @param isDp true 时单位为 dp，否则为 px
     */
    public SpanUtils setFontSize(int size, boolean isDp) {
        return setSpans(new AbsoluteSizeSpan(size, isDp));
    }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        // The movement method is only installed when none is set; the transparent highlight hides
        // the background shown on press.
        if (mTextView != null && mTextView.getMovementMethod() == null) {
            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
            mTextView.setHighlightColor(Color.TRANSPARENT);
        }
        return setSpans(clickSpan);
    }

    public SpanUtils setSpans(Object... spans) {
        for (Object span : spans) {
            // EXCLUSIVE_EXCLUSIVE keeps text appended later at either edge from taking on the
            // style; reusing one span instance on a second segment moves it there instead of
            // copying it.
            mBuilder.setSpan(span, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder create() {
        return mBuilder;
    }
}
