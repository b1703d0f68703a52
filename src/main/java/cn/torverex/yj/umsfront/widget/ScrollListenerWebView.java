/*
 * Web view that passes each scroll change, after the base handling, to one optional listener.
 */
package cn.torverex.yj.umsfront.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ScrollListenerWebView extends WebView {

    private OnScrollChangeListener mOnScrollChangeListener;

    public ScrollListenerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
    }

    /**
     * Receives the new and the previous horizontal and vertical scroll offsets.
     */
    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

}
