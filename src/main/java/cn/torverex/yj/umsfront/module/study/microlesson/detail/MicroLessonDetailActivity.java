/*
 * Shows a micro-lesson web page in a CustomWebView and gives that page a JavaScript bridge named
 * "ubest" for user info, sharing, collecting, an empty view and leaving fullscreen. initData
 * builds the page URL from the intent id, the current student and a timestamp, then attaches the
 * bridge and the web callbacks. When the page opens a fullscreen video, the video view is placed
 * in mFlContainer over the hidden WebView and landscape is forced; back presses in landscape
 * return to portrait instead of closing. An orientation sensor listener, active only between
 * onResume and onPause, releases that forced orientation after the user physically rotates the
 * device. The shared flag mHideStatusView lets initStatusBar and fullScreen each run only when
 * switching away from the other mode.
 */
package cn.torverex.yj.umsfront.module.study.microlesson.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.http.config.URLConfig;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.GsonUtils;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.dialog.ShareDialog;
import cn.torverex.yj.umsfront.event.CollectEvent;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.utils.NetworkState;
import cn.torverex.yj.umsfront.utils.NetworkStateUtils;
import cn.torverex.yj.umsfront.widget.CustomWebView;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * description：微型课详情Activity
 */
public class MicroLessonDetailActivity extends BaseActivity implements CustomWebView.WebListener, CustomWebView.OnWebFullScreenListener {
    /**
     * Set in bindView; onDestroy destroys it and sets it to null, so the code that calls it
     * null-checks it first.
     */
    private CustomWebView mWvView;
    private FrameLayout mFlContainer;
    private View mBtnBack;

    private OrientationEventListener mOrientationListener;
    /**
     * Last snapped device angle: 0, 90, 180 or 270, or -1 when the sensor reports unknown;
     * readings between the snap bands leave it unchanged.
     */
    private int mOrientation;
    /**
     * True while the bars are hidden. It starts true so the first initStatusBar call applies the
     * white status bar; after that each mode switch flips it.
     */
    private boolean mHideStatusView = true;
    private ImmersionBar mImmersionBar;
    /**
     * The fullscreen view handed over by onShowCustomView; null while no video is fullscreen.
     */
    private View mVideoView;

    /**
     * Filled in initData and read later by the bridge's getUserInfo.
     */
    private String mOrgId;
    private String mOrgName;
    private String mUserId;
    private String mToken;
    private String mId;

    /**
     * The "id" extra is read back in initData to build the page URL.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, MicroLessonDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_micro_lesson_detail;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initStatusBar() {
        // Created once and reused by initStatusBar and fullScreen.
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
        }
        // Acts only when the bars are currently hidden, so repeated portrait callbacks do not
        // reset the bar each time.
        if (mHideStatusView) {
            mImmersionBar.reset()
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .init();
            mHideStatusView = false;
        }
    }

    @Override
    protected void initView() {
        bindView(mRootView);
        mBtnBack.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                if (mWvView != null) {
                    // Tells the page to leave its own fullscreen before the activity handles back,
                    // which in landscape only rotates to portrait.
                    mWvView.evaluateJavascript("javascript:nativeCancelFullScreen()", null);
                }
                MicroLessonDetailActivity.this.onBackPressed();
            }
        });
        initOrientationListener();
    }

    private void initOrientationListener() {
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onOrientationChanged(int rotation) {
                if (mContext == null || mContext.isFinishing()) {
                    return;
                }
                // Keeps the previous snapped angle so a real change can be detected after the
                // update below.
                int option = mOrientation;
                // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported for example when
                // the device lies flat; it is recorded and nothing else happens.
                if (rotation == -1) {
                    mOrientation = -1;
                    return;
                } else if (rotation > 350 || rotation < 10) {
                    mOrientation = 0;
                } else if (rotation > 80 && rotation < 100) {
                    mOrientation = 90;
                } else if (rotation > 170 && rotation < 190) {
                    mOrientation = 180;
                } else if (rotation > 260 && rotation < 280) {
                    mOrientation = 270;
                }

                // 获取手机是否设置了“方向锁定”设置
                try {
                    // A value of 0 means the user turned auto-rotate off, so any forced
                    // orientation stays; mOrientation has already been updated by then.
                    int orientation = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
                    if (orientation == 0) {
                        return;
                    }
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
                // For example, going from 0 to 90 while landscape is forced posts a reset to
                // UNSPECIFIED after 500 ms, so the activity follows the device again.
                if (option != mOrientation) {
                    // 如果历史方向与当前方向不相同，延时500ms后设置activity方向跟随系统方向
                    Global.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Rechecked because the activity may finish during the delay.
                            if (mContext != null && !mContext.isFinishing()) {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                            }
                        }
                    }, 500);
                }
            }
        };
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reads the resources' current configuration rather than newConfig: landscape hides the
        // bars and portrait restores the white status bar.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullScreen();
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            initStatusBar();
        }
        super.onConfigurationChanged(newConfig);
    }

    private void fullScreen() {
        // Only switches when the bars are shown, which is the mirror of initStatusBar.
        if (!mHideStatusView) {
            mImmersionBar.reset()
                    .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                    .fullScreen(true)
                    .init();
            mHideStatusView = true;
        }
    }

    @Override
    protected void initData() {
        // With no network the page is not loaded; the screen goes fullscreen and netError shows
        // the error state.
        if (NetworkStateUtils.getNetworkState(mContext) == NetworkState.NONE) {
            fullScreen();
            netError();
        } else {
            initStatusBar();
            StudentListBean studentListBean = LoginUtils.getCurStudent();
            // Without a current student no URL is loaded.
            if (studentListBean != null) {
                mOrgId = studentListBean.getOrgId();
                mOrgName = studentListBean.getOrgName();
                mUserId = LoginUtils.getUserId();
                mToken = LoginUtils.getToken();
                mId = getIntent().getStringExtra("id");
                if (mWvView != null) {
                    // For example, id=abc gives ".../#/weike?id=abc&studentId=<student>&a=<now in
                    // ms>"; the "a" timestamp makes every load's URL distinct.
                    String url = URLConfig.H5_QS_BASE_URL + "/#/weike?id=" + mId + "&studentId=" + LoginUtils.getStudentId() + "&a=" + TimeUtils.getCurrentTimeMs();
                    mWvView.loadUrl(url);
                    // The page reaches the bridge as the JavaScript object "ubest".
                    mWvView.addJavascriptInterface(new MicroLessonDetailAndroidToJs(this), "ubest");
                    mWvView.setWebListener(this);
                    mWvView.setOnWebFullScreenListener(this);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Enabled only while the activity is in the foreground and disabled again in onPause.
        if (mOrientationListener != null) {
            mOrientationListener.enable();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops loading, removes children and destroys the WebView, then clears the field so later
        // callbacks skip it.
        super.onDestroy();
        if (mWvView != null) {
            mWvView.stopLoading();
            mWvView.removeAllViews();
            mWvView.destroy();
            mWvView = null;
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only requests portrait; the activity closes only on back in portrait,
        // and other orientation values do nothing.
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            super.onBackPressed();
        }
    }

    // ---------------------------------------------- 回调方法 ----------------------------------------------


    @Override
    public void onPageStart(String url) {

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onPageError(WebView view) {

    }

    /**
     * Fullscreen video: hide the bars, force landscape if in portrait, hide the WebView and show
     * the video view filling mFlContainer.
     */
    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        fullScreen();
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // INVISIBLE keeps the WebView's layout while the video covers it.
        mWvView.setVisibility(View.INVISIBLE);
        mVideoView = view;
        mFlContainer.addView(mVideoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onHideCustomView() {
        // Reverses onShowCustomView: restores the status bar, returns to portrait and shows the
        // WebView again.
        initStatusBar();
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Removes the video view only if it is still attached to the container.
        if (mVideoView != null && mFlContainer.indexOfChild(mVideoView) != -1) {
            mFlContainer.removeView(mVideoView);
        }
        mWvView.setVisibility(View.VISIBLE);
        mVideoView = null;
    }

    /**
     * Bridge object for the page. It holds the activity weakly for share; the other methods read
     * the outer activity's fields directly.
     */
    class MicroLessonDetailAndroidToJs {
        private WeakReference<BaseActivity> mRef;

        public MicroLessonDetailAndroidToJs(BaseActivity activity) {
            mRef = new WeakReference<>(activity);
        }

        @JavascriptInterface
        public String getUserInfo() {
            Map<String, String> map = new HashMap<>();
            map.put("token", mToken);
            map.put("orgName", mOrgName);
            map.put("orgId", mOrgId);
            map.put("userId", mUserId);
            map.put("id", mId);
            // 获取学生头像
            StudentListBean cur = LoginUtils.getCurStudent();
            if (cur != null) {
                map.put("headerUrl", cur.getHeadImageUrl());
            }
            return GsonUtils.jsonString(map);
        }

        @JavascriptInterface
        public void share(String title, String url, String imgUrl) {
            // Opens the share dialog through the activity; does nothing if the activity has
            // already been garbage-collected.
            BaseActivity activity = mRef.get();
            if (activity != null) {
                activity.addFragment(ShareDialog.newInstance(title, url, imgUrl, null));
            }
        }

        @JavascriptInterface
        public void collect(String id, boolean isCollect) {
            // Reports the page's collect toggle to EventBus subscribers as a CollectEvent.
            EventBus.getDefault().post(new CollectEvent(id, isCollect));
        }

        @JavascriptInterface
        public void hideNativeLoading() {

        }

        @JavascriptInterface
        public void showNativeEmpty() {
            // JavascriptInterface methods run off the UI thread, so the view changes are posted to
            // Global's handler.
            Global.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    fullScreen();
                    // Switches to fullscreen and shows the load-failed state with code 404.
                    loadFailed(404, "", true);
                }
            });
        }

        @JavascriptInterface
        public void cancelFullScreen() {
            Global.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Guarded because the posted task may run after the activity finishes; in
                    // landscape onBackPressed only rotates to portrait.
                    if (mContext != null && !mContext.isFinishing()) {
                        MicroLessonDetailActivity.this.onBackPressed();
                    }
                }
            });
        }
    }

    // ----------------------------------------------私有方法----------------------------------------------

    private void switchScreenOrientation() {
        // Flips the requested orientation between portrait and landscape based on the current
        // configuration.
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Called first in initView, before any listener uses these views.
     */
    private void bindView(View view) {
        mWvView = view.findViewById(R.id.wv_view);
        mFlContainer = view.findViewById(R.id.fl_container);
        mBtnBack = view.findViewById(R.id.btn_back);
    }
}
