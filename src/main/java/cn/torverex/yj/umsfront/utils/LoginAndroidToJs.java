/*
 * Exposes callbacks to a WebView page's script and forwards them to the ViewLoadListener passed at
 * construction, which may be null.
 */
package cn.torverex.yj.umsfront.utils;

import android.webkit.JavascriptInterface;

public class LoginAndroidToJs {

    private ViewLoadListener mListener;

    public LoginAndroidToJs(ViewLoadListener listener) {
        this.mListener = listener;
    }

    /**
     * WebView runs bridge methods on a background thread rather than the main thread, so listener
     * code must post any UI work itself.
     */
    @JavascriptInterface
    public void viewLoadEnd(int x, int y) {
        if (mListener != null) {
            mListener.loadEnd(x, y);
        }
    }

    @JavascriptInterface
    public void verifyEnd(int ret, String randstr, String ticket) {
        // A ret of 0 passes randstr and ticket to verifySucc; any other value calls verifyFailed
        // without them.
        if (ret == 0) {
            if (mListener != null) {
                mListener.verifySucc(randstr, ticket);
            }
        } else {
            if (mListener != null) {
                mListener.verifyFailed();
            }
        }
    }

    public interface ViewLoadListener {
        void loadEnd(int x, int y);

        void verifySucc(String randstr, String ticket);

        void verifyFailed();
    }
}
