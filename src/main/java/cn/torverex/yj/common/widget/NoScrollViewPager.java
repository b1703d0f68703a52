/*
 * Wraps ViewPager so swiping can be switched off and page changes can skip their animation. While
 * mScroll is false, both touch hooks return false before calling the superclass, so the pager
 * never handles or intercepts drags. Only the one-argument setCurrentItem applies mScrollAnim. The
 * two-argument overload is not overridden and uses whatever flag the caller passes.
 */
package cn.torverex.yj.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 功能:可禁止左右滑动的 ViewPager，默认不能滑动
 */
public class NoScrollViewPager extends ViewPager {

    private boolean mScroll = false;
    private boolean mScrollAnim = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否可以滑动
     */
    public void setScroll(boolean scroll) {
        mScroll = scroll;
    }

    /**
     * 切换页面时是否有动画
     */
    public void setScrollAnim(boolean scrollAnim) {
        mScrollAnim = scrollAnim;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, mScrollAnim);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The && short-circuits, so when scrolling is off the superclass never sees the event.
        return mScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mScroll && super.onInterceptTouchEvent(ev);
    }
}
