/*
 * Debug logging that sends each message to logcat (or to standard error for out) and also to a log
 * file through FileUtils.writeLogFile, doing nothing unless the debug flag is on. The
 * single-argument methods build a tag naming the calling class, method and line, while the
 * two-argument methods use the tag they are given.
 */
package cn.torverex.yj.common.utils;

import android.util.Log;

import cn.torverex.yj.common.Global;

import java.util.Locale;

/**
 * open for debug<br>
 * Log tools
 */
public final class LogUtils {
    private static final String TAG = "++++DEBUG++++";
    /**
     * Read once when the class loads, so later changes to Global.isDebug are not seen.
     */
    private static boolean isDebug = Global.isDebug;

    private LogUtils() {
        throw new UnsupportedOperationException("工具类不可初始化，请直接调用");
    }

    /**
     * 生成tag
     *
     * @return 生成tag
     */
    private static String generateTag() {
        // Index 4 skips the stack walk's own frames, generateTag and the public logging method,
        // which lands on whoever called d, i, w, e or out; calling generateTag through one more
        // method would name the wrong frame.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
        String callerClazzName = caller.getClassName();
        callerClazzName = callerClazzName.substring(callerClazzName.lastIndexOf(".") + 1);
        return TAG + ":" + String.format(Locale.getDefault(), "%s.%s(L:%d)", callerClazzName, caller.getMethodName(),
                caller.getLineNumber());
    }

    public static void d(String content) {
        if (!isDebug) return;
        Log.d(generateTag(), content);
        // The file line is the tag and content joined with no separator.
        FileUtils.writeLogFile(generateTag() + content);
    }

    public static void i(String content) {
        if (!isDebug) return;
        Log.i(generateTag(), content);
        FileUtils.writeLogFile(generateTag() + content);
    }

    public static void w(String content) {
        if (!isDebug) return;
        Log.w(generateTag(), content);
        FileUtils.writeLogFile(generateTag() + content);
    }

    public static void e(String content) {
        if (!isDebug) return;
        Log.e(generateTag(), content);
        FileUtils.writeLogFile(generateTag() + content);
    }

    public static void out(String content) {
        if (!isDebug) return;
        System.err.println(generateTag() + content);
        FileUtils.writeLogFile(generateTag() + content);
    }

    public static void d(String tag, String content) {
        if (!isDebug) return;
        Log.d(tag, content);
        FileUtils.writeLogFile(tag + content);
    }

    public static void i(String tag, String content) {
        if (!isDebug) return;
        Log.i(tag, content);
        FileUtils.writeLogFile(tag + content);
    }

    public static void w(String tag, String content) {
        if (!isDebug) return;
        Log.w(tag, content);
        FileUtils.writeLogFile(tag + content);
    }

    public static void e(String tag, String content) {
        if (!isDebug) return;
        Log.e(tag, content);
        FileUtils.writeLogFile(tag + content);
    }
}
