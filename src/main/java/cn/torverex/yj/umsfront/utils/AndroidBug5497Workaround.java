/*
 * Keeps a full-screen activity's content above the soft keyboard by resizing the content view on
 * every global layout pass. assistActivity must run after the layout is set, because the first
 * child of the content frame is captured in the constructor. The registered listener keeps this
 * object alive, and each new height is written into that child's layout params.
 */
package cn.torverex.yj.umsfront.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 全屏（沉浸式）页面弹出软键盘时 adjustResize 不生效的问题：
 * 监听布局变化，按可见区域高度调整内容高度
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams mLayoutParams;
    private int mUsableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        mLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // mUsableHeightPrevious starts at 0, so the first pass always applies. Example: root 2000
        // and visible bottom 1200 differ by 800, above 500, so the height becomes 1200; a bottom
        // of 1900 differs by 100 and restores 2000.
        if (usableHeightNow != mUsableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // 键盘弹出：内容高度缩到键盘上方
                mLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 键盘收起：恢复铺满
                mLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            mUsableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // 全屏模式下可见区域从屏幕顶部算起
        return r.bottom;
    }
}
