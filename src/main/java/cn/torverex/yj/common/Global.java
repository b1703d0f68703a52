/*
 * Holds process-wide state filled in from the Application: the application context, a main-looper
 * Handler, the located province and city, and the current homework id and name. init must run
 * before the screen-size helpers or toast are used, because they dereference sContext without a
 * null check; getContext returns null until then. getHandler builds the Handler lazily if init has
 * not run yet. toast shows the message directly on the main thread and otherwise posts it to that
 * Handler, so it can be called from any thread.
 */
package cn.torverex.yj.common;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.Toast;

import cn.torverex.yj.common.utils.SpUtils;
import cn.torverex.yj.common.utils.ThreadUtils;
import cn.torverex.yj.umsfront.common.BuildConfig;

/**
 * 功能:全局变量，由 Application 初始化
 */
public final class Global {

    /**
     * In release builds this is false, which pins getCurrentEnvironment to 1 whatever is stored.
     */
    public static boolean isDebug = BuildConfig.DEBUG;

    /**
     * 主线程 Handler
     */
    public static Handler handler;

    /**
     * 定位所得省市
     */
    public static String mProvince;
    public static String mCity;

    /**
     * 当前作业，播放出错时上报
     */
    public static String mHomeworkId;
    public static String mHomeworkName;

    private static Application sContext;

    private static boolean sCheckCode = false;

    private Global() {
    }

    public static void init(Application app) {
        sContext = app;
        handler = new Handler(Looper.getMainLooper());
    }

    public static Context getContext() {
        return sContext;
    }

    public static Handler getHandler() {
        // Lazy creation lets code post to the main thread even if init has not been called yet.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * 当前环境 1:正式 2:预发布 3:测试 4:开发，只有debug包可切换
     */
    public static int getCurrentEnvironment() {
        if (!isDebug) {
            return 1;
        }
        // Falls back to 1 when no value has been stored under "cur_environment".
        return SpUtils.getInt("cur_environment", 1);
    }

    public static String getCurrentEnvironmentStr() {
        // Any value other than 2, 3 or 4, such as a stored 0 or 5, maps to "正式".
        switch (getCurrentEnvironment()) {
            case 2:
                return "预发布";
            case 3:
                return "测试";
            case 4:
                return "开发";
            default:
                return "正式";
        }
    }

    /**
     * 是否为审核版本
     */
    public static boolean isCheckCode() {
        return sCheckCode;
    }

    public static int getScreenWidth() {
        DisplayMetrics dm = sContext.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics dm = sContext.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static void toast(int resId) {
        toast(sContext.getString(resId));
    }

    /**
     * 在主线程显示 Toast
     */
    public static void toast(final String msg) {
        // A null message is dropped silently instead of reaching Toast.makeText.
        if (msg == null) return;
        if (ThreadUtils.isMainThread()) {
            Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            // Posting moves the Toast onto the main looper, since the calling thread may have no
            // Looper of its own.
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
