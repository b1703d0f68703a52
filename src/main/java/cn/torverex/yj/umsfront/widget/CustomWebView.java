/*
 * A WebView that sets itself up at construction with JavaScript, DOM storage and no caching. It
 * passes page events to an optional WebListener and ProgressBar, and it exposes a script bridge
 * named "android". Every constructor stores the context before running the setup method, because
 * the bridge object is built from that context there. Each page start records the current URL,
 * which the bridge checks before handing out the login token and user id. Most bridge calls
 * forward a method name and string arguments to the OnJsInterface callback, so the host must set
 * that callback before a page calls them; fullscreen video is relayed through
 * OnWebFullScreenListener.
 */
package cn.torverex.yj.umsfront.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cn.torverex.yj.common.http.config.URLConfig;
import cn.torverex.yj.common.utils.GsonUtils;
import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.umsfront.R;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class CustomWebView extends WebView {
    private ProgressBar pbProgress;
    private WebListener listener;
    private Context mContext;
    // The page now shown, read by the script bridge on its own thread.
    private volatile String mPageUrl;

    public CustomWebView(Context context) {
        super(context);
        this.mContext = context;
        setWebViewClient();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        setWebViewClient();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        setWebViewClient();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        setWebViewClient();
    }

    /**
     * Page lifecycle callbacks. On API 23 and up, onPageError fires only when the page itself
     * fails; below 23 it fires for each failure the older error callback reports.
     */
    public interface WebListener {

        void onPageStart(String url);

        void onPageError(WebView view);

        void onPageFinished(String url);

        void onReceivedTitle(WebView view, String title);

    }

    public void setWebListener(WebListener listener) {
        this.listener = listener;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.pbProgress = progressBar;
    }

    /**
     * Called from every constructor. Besides installing the WebViewClient, it applies the
     * settings, registers the script bridge and installs the WebChromeClient, so changes here
     * affect each instance.
     */
    private void setWebViewClient() {
        WebSettings settings = getSettings();
        LogUtils.d("User-Agent：" + settings.getUserAgentString());
        // 支持Js, 启用本地 DOM storage
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        String ua = settings.getUserAgentString();
        LogUtils.e(ua);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowFileAccess(true);
        // Each load bypasses the HTTP cache and goes to the network, so the page shows the
        // server's current content.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置是否使用WebView推荐的"viewport"，
        settings.setUseWideViewPort(true);
        //设置 WebView 是否应该允许从一个 HTTPS 加载内容到的 HTTP URL
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setSavePassword(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true); // 显示放大缩小 controller


        // Pages reach the bridge as window.android.<method>(). Script can see only the methods
        // marked @JavascriptInterface.
        addJavascriptInterface(new JsInterface(mContext), "android");

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                LogUtils.d("load finish, url is " + s);
                if (pbProgress != null) {
                    pbProgress.setVisibility(GONE);
                }
                if (listener != null) {
                    listener.onPageFinished(s);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // The URL is recorded before the listener runs, so the bridge already sees the new
                // page's URL when that page's scripts call it.
                mPageUrl = s;
                if (listener != null) {
                    listener.onPageStart(s);
                }
                if (pbProgress != null) {
                    // Resetting to 0 keeps a new load from starting at the last page's final
                    // value. onProgressChanged then advances the bar and onPageFinished hides it.
                    pbProgress.setProgress(0);
                    pbProgress.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Subresource failures such as a missing image are ignored; only a failure of the
                // page itself reaches the listener.
                if (listener != null && request.isForMainFrame()) {
                    listener.onPageError(view);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On API 23 and up the request-based overload above already reports main-frame
                // errors, so this one reports only below 23, giving one callback per failure.
                if (Build.VERSION.SDK_INT < 23) {
                    if (listener != null) {
                        listener.onPageError(view);
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning false makes this WebView load every link itself instead of handing it
                // to another app.
                return false;
            }
        });

        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                if (pbProgress != null)
                    pbProgress.setProgress(i);
                super.onProgressChanged(webView, i);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                if (listener != null) {
                    listener.onReceivedTitle(webView, s);
                }
                super.onReceivedTitle(webView, s);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                LogUtils.e("onShowCustomView");
                // Video fullscreen requests go to the host, which decides where to show the custom
                // view.
                if (onWebFullScreenListener != null){
                    onWebFullScreenListener.onShowCustomView(view,callback);
                }
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                LogUtils.e("onHideCustomView");
                if (onWebFullScreenListener != null){
                    onWebFullScreenListener.onHideCustomView();
                }
                super.onHideCustomView();
            }
        });
    }
    /**
     * Bridge methods run on a WebView background thread, not the UI thread, so the OnJsInterface
     * receiver must switch threads before it touches any views.
     */
    private class JsInterface {
        private Context context;

        JsInterface(Context context) {
            this.context = context;
        }


        @JavascriptInterface
        public void playIncorretAudio(){
            // Calls that take no argument still pass one empty string, so the receiver always sees
            // a params array of length 1.
            onJsInterface.onJsInterface("playIncorretAudio","");
        }
        @JavascriptInterface
        public void playRightAudio(){
            onJsInterface.onJsInterface("playRightAudio","");
        }
        /**
         * Both playAudio overloads send the same name, with two or one parameters, so the receiver
         * tells them apart by params.length.
         */
        @JavascriptInterface
        public void playAudio(String audio,String method){
            onJsInterface.onJsInterface("playAudio",audio,method);
        }
        @JavascriptInterface
        public void playAudio(String audio){
            onJsInterface.onJsInterface("playAudio",audio);
        }
        @JavascriptInterface
        public void jumpToStartGame(){
            onJsInterface.onJsInterface("jumpToStartGame","");
        }
        @JavascriptInterface
        public void backBarButtonActivity(){
            onJsInterface.onJsInterface("backBarButtonActivity","");
        }
        @JavascriptInterface
        public void resultSubmittedSuccessfully(){
            onJsInterface.onJsInterface("resultSubmittedSuccessfully","");
        }
        @JavascriptInterface
        public void showPage(){
            onJsInterface.onJsInterface("showPage","");
        }
        @JavascriptInterface
        public void hideKeyboard(){
            onJsInterface.onJsInterface("hideKeyboard","");
        }
        @JavascriptInterface
        public void showKeyboard(){
            onJsInterface.onJsInterface("showKeyboard","");
        }
        @JavascriptInterface
        public String getFailImgSrc(){
            // Builds, on every call, a data URI from the bundled failure drawable that the page
            // can use directly as an image src.
            String failImgSrc = "data:image/png;base64," + drawableToString(R.drawable.web_game_failure);
            LogUtils.e("methodName is getFailImgSrc ");

            return failImgSrc;
        }
        @JavascriptInterface
        public String getWGUserInfo(){
            LogUtils.e("methodName is getWGUserInfo");
            // The map is serialized to JSON. For any other page, or before any page has started,
            // it stays empty and carries no credentials.
            Map<String,String> userMap = new HashMap<>();
            // Only the app's own server's pages get the session.
            if (mPageUrl != null && mPageUrl.startsWith(URLConfig.BASE_URL)) {
                userMap.put("token", LoginUtils.getToken());
                userMap.put("userId",LoginUtils.getUserId());
            }
            return GsonUtils.jsonString(userMap);
        }

        /**
         * 分享词汇游戏
         */
        @JavascriptInterface
        public void shareWordGame(String imgBase64){
            LogUtils.e("methodName is shareWordGame");
            // Passes the page's Base64 image text through unchanged.
            onJsInterface.onJsInterface("shareWordGame",imgBase64);
        }

    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    public void scrollToBottom(){
        // Uses the vertical scroll range as the target y, moving the view toward the end of the
        // content.
        scrollTo(0,computeVerticalScrollRange());
    }

    /**
     * Decodes the resource into a bitmap, re-encodes it as PNG and Base64-encodes the bytes. PNG
     * is lossless, so the quality value of 100 has no effect.
     */
    public String drawableToString( int resId){
        //1.将drawable转成bitmap
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        //2.将bitmap转为byte[]
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG,100,baos);
        byte[] bytes = baos.toByteArray();
        //3.将byte[]转为base64的string
        byte[] encode = Base64.encode(bytes, Base64.DEFAULT);
        return new String(encode);
    }

    private OnJsInterface onJsInterface;

    public void setOnJsInterface(OnJsInterface onJsInterface) {
        this.onJsInterface = onJsInterface;
    }

    public interface OnJsInterface{
        /**
         * methodName is the name of the bridge method that was called, and params holds its string
         * arguments in call order.
         */
        void onJsInterface(String methodName,String...params);
    }
    public interface OnWebFullScreenListener{
        void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);
        void onHideCustomView();

    }
    private OnWebFullScreenListener onWebFullScreenListener;
    public void setOnWebFullScreenListener(OnWebFullScreenListener listener){
        this.onWebFullScreenListener=listener;
    }
}
