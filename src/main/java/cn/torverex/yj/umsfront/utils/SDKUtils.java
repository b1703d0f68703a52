/*
 * Starts the push SDK through PushManager, the only SDK this method initializes.
 */
package cn.torverex.yj.umsfront.utils;

import android.app.Application;

import cn.torverex.yj.umsfront.push.PushManager;

/**
 * 第三方 SDK 初始化，用户同意隐私政策后才调用
 */
public class SDKUtils {

    public static void initSDK(Application app) {
        // 推送：注册设备并设置消息、通知点击的处理
        PushManager.getInstance().initPush(app);
    }
}
