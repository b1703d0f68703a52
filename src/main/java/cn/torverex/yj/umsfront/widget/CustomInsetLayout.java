/*
 * Root frame that keeps its inflated bottom padding as a base. On each insets pass it sets the
 * bottom padding to that base plus the window's bottom system inset, and leaves the other three
 * sides unchanged.
 */
package cn.torverex.yj.umsfront.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * 页面根布局：只把窗口底部的 inset（软键盘、导航栏）加到底部内边距，顶部不留状态栏的空白，
 * 这样输入框在键盘弹出时仍可见
 */
public class CustomInsetLayout extends FrameLayout {
    private final int mBasePaddingBottom;

    public CustomInsetLayout(Context context) {
        this(context, null);
    }

    public CustomInsetLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomInsetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Captured once at construction so that repeated inset passes add to the XML padding
        // instead of stacking on earlier insets; e.g. a base of 16px with a 300px inset gives
        // 316px, and 16px again when the inset drops to 0.
        mBasePaddingBottom = getPaddingBottom();
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                mBasePaddingBottom + insets.getSystemWindowInsetBottom());
        return insets;
    }
}
