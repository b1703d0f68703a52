/*
 * Sets up the process once at launch: global state first, then the LitePal database, then a
 * lifecycle hook that records every created activity in ActivityManager and removes it again on
 * destroy. Third-party SDK setup runs here only if a non-empty value is already stored under
 * "privacy_reminder". Otherwise it is left to another caller.
 */
package cn.torverex.yj.umsfront;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.utils.ActivityManager;
import cn.torverex.yj.common.utils.SpUtils;
import cn.torverex.yj.umsfront.utils.SDKUtils;

import org.litepal.LitePal;

/**
 * 应用入口：初始化全局变量、数据库和页面栈；第三方SDK在用户同意隐私政策后才初始化
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the later steps so they can rely on global state, including the SpUtils read
        // below.
        Global.init(this);
        LitePal.initialize(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removes the activity directly from the list returned by getActivities, which
                // keeps the tracked stack matching the activities still alive.
                ActivityManager.getInstance().getActivities().remove(activity);
            }
        });
        // 第一次启动时由隐私弹窗（PrivacyReminderDialog）在同意后初始化
        if (!SpUtils.getString("privacy_reminder", "").isEmpty()) {
            SDKUtils.initSDK(this);
        }
    }
}
