/*
 * Collapses text that needs more than a set number of lines into a prefix, "..." and a coloured
 * clickable open suffix, and when opened shows the full text followed by a close suffix. The text
 * and suffix setters store their value and call updateText. updateText measures with StaticLayout
 * at the width from initWidth, or else at the view's own width minus padding. When no fixed width
 * is given, onSizeChanged reruns it once the real width is known. Taps on the suffix spans flip
 * mOpened and rebuild the text, or pass the open tap to a listener.
 */
package cn.torverex.yj.umsfront.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开的文本：超过 maxLines 行时折叠，末尾显示"...展开"，点击后展开全文并显示"收起"
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "...";

    public interface OnOpenCloseClickListener {
        void onOpen();

        void onClose();
    }

    // Set from the super constructor too (android:maxLines), so it has no field initializer.
    private int mMaxLines;
    /**
     * Fixed text width in pixels; when above zero it replaces the measured width and stops
     * onSizeChanged from rebuilding the text.
     */
    private int mInitWidth;
    private CharSequence mOriginalText;
    /**
     * True while the full text with the close suffix is shown; setOriginalText resets it, so new
     * text always starts collapsed.
     */
    private boolean mOpened;
    private String mOpenSuffix = "展开";
    private String mCloseSuffix = "收起";
    private int mOpenSuffixColor = Color.parseColor("#3F93FF");
    private int mCloseSuffixColor = Color.parseColor("#3F93FF");
    private boolean mCloseInNewLine;
    private OnOpenCloseClickListener mListener;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // LinkMovementMethod is what delivers taps to the ClickableSpan suffixes; the transparent
        // highlight hides the colour a pressed span would otherwise get.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * 文本可用宽度（像素），用于计算折叠位置
     */
    public void initWidth(int width) {
        mInitWidth = width;
    }

    /**
     * 折叠时显示的行数；控件本身不限行数
     */
    @Override
    public void setMaxLines(int maxLines) {
        // The requested count is kept only as the collapse threshold, and the view itself gets no
        // line limit, so expanded text is never clipped. No rebuild happens here, so a change
        // shows on the next updateText call.
        mMaxLines = maxLines;
        super.setMaxLines(Integer.MAX_VALUE);
    }

    public void setOriginalText(CharSequence originalText) {
        mOriginalText = originalText;
        mOpened = false;
        updateText();
    }

    public void setOpenSuffix(String openSuffix) {
        mOpenSuffix = openSuffix;
        updateText();
    }

    public void setCloseSuffix(String closeSuffix) {
        mCloseSuffix = closeSuffix;
        updateText();
    }

    public void setOpenSuffixColor(int openSuffixColor) {
        mOpenSuffixColor = openSuffixColor;
        updateText();
    }

    public void setCloseSuffixColor(int closeSuffixColor) {
        mCloseSuffixColor = closeSuffixColor;
        updateText();
    }

    /**
     * 展开后"收起"是否另起一行
     */
    public void setCloseInNewLine(boolean closeInNewLine) {
        mCloseInNewLine = closeInNewLine;
        updateText();
    }

    /**
     * 设置后点击"展开"只回调 onOpen，由页面决定如何显示全文；未设置时就地展开
     */
    public void setOnOpenCloseClickListener(OnOpenCloseClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posting runs the rebuild after the current layout pass, once getWidth reports the new
        // width.
        if (mInitWidth <= 0 && w != oldw) {
            post(this::updateText);
        }
    }

    private int availableWidth() {
        if (mInitWidth > 0) {
            return mInitWidth;
        }
        // Before the first layout this is zero or less, which updateText treats as a reason to
        // show the text as is.
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private StaticLayout makeLayout(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }

    private void updateText() {
        if (mOriginalText == null) {
            return;
        }
        int width = availableWidth();
        // Plain text is shown when the width is unknown, no collapse count is set, or the text
        // already fits; e.g. with mMaxLines 3, a two-line text gets no suffix at all.
        if (width <= 0 || mMaxLines <= 0 || makeLayout(mOriginalText, width).getLineCount() <= mMaxLines) {
            setText(mOriginalText);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (mOpened) {
            builder.append(mOriginalText);
            if (mCloseInNewLine) {
                builder.append("\n");
            }
            appendSuffix(builder, mCloseSuffix, mCloseSuffixColor, false);
        } else {
            // Cut the text until "...", the suffix and the text fit in maxLines lines.
            int end = makeLayout(mOriginalText, width).getLineEnd(mMaxLines - 1);
            String tail = ELLIPSIS + mOpenSuffix;
            while (end > 0) {
                // Trailing whitespace, including the newline that ends the last line, is trimmed
                // before measuring so the ellipsis follows the last visible character.
                CharSequence candidate = trimEnd(mOriginalText.subSequence(0, end)) + tail;
                if (makeLayout(candidate, width).getLineCount() <= mMaxLines) {
                    break;
                }
                end--;
            }
            // The ellipsis is appended outside the span, so only the suffix text reacts to taps.
            builder.append(trimEnd(mOriginalText.subSequence(0, end))).append(ELLIPSIS);
            appendSuffix(builder, mOpenSuffix, mOpenSuffixColor, true);
        }
        setText(builder);
    }

    private static String trimEnd(CharSequence text) {
        int end = text.length();
        // Walks back over whitespace only; an all-whitespace input yields an empty string.
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(0, end).toString();
    }

    /**
     * The span runs from the builder's old end to its new end, covering exactly the suffix;
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later out of it.
     */
    private void appendSuffix(SpannableStringBuilder builder, String suffix, final int color, final boolean open) {
        int start = builder.length();
        builder.append(suffix);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // With a listener, the open tap only notifies it and leaves the view collapsed;
                // the close tap always collapses first and then notifies.
                if (open) {
                    if (mListener != null) {
                        mListener.onOpen();
                    } else {
                        mOpened = true;
                        updateText();
                    }
                } else {
                    mOpened = false;
                    updateText();
                    if (mListener != null) {
                        mListener.onClose();
                    }
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Applies the suffix colour and removes the default link underline.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
