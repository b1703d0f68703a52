/*
 * Reports a Xiaomi device when either the manufacturer or the brand matches "xiaomi", ignoring
 * case.
 */
package cn.torverex.yj.common.utils;

import android.os.Build;

/**
 * desc   : 手机厂商判断
 */
public final class RomUtils {

    private RomUtils() {
    }

    public static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER) || "xiaomi".equalsIgnoreCase(Build.BRAND);
    }
}
