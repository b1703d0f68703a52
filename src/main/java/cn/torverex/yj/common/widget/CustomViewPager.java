/*
 * Declares a ViewPager subclass that only forwards both constructors, so it can be named in
 * layouts and behaves like the stock pager.
 */
package cn.torverex.yj.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 功能:布局中使用的 ViewPager
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
