/*
 * Reports whether the caller is on the main thread by comparing the current Looper with the main
 * Looper; a thread without a Looper gets null and so false.
 */
package cn.torverex.yj.common.utils;

import android.os.Looper;

/**
 * desc   : 线程工具
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
