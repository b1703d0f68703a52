/*
 * Static wrapper over the app's default SharedPreferences, which it gets from Global.getContext()
 * on every call. Writes use a fresh editor and apply(), which updates the in-memory values at once
 * and saves to disk in the background. Reads return the given default when the key is absent.
 */
package cn.torverex.yj.common.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.torverex.yj.common.Global;

/**
 * desc   : sp工具
 */
public final class SpUtils {

    private SpUtils() {
    }

    private static SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(Global.getContext());
    }

    private static SharedPreferences.Editor getEditor() {
        return getSharedPreferences().edit();
    }

    public static void putBoolean(final String key, final boolean value) {
        getEditor().putBoolean(key, value).apply();
    }

    public static void putInt(final String key, final int value) {
        getEditor().putInt(key, value).apply();
    }


    public static void putLong(final String key, final long value) {
        getEditor().putLong(key, value).apply();
    }


    public static void putString(final String key, final String value) {
        getEditor().putString(key, value).apply();
    }

    public static void remove(final String key) {
        getEditor().remove(key).apply();
    }

    public static boolean getBoolean(final String key, final boolean defaultValue) {
        return getSharedPreferences().getBoolean(key, defaultValue);
    }

    public static int getInt(final String key, final int defaultValue) {
        return getSharedPreferences().getInt(key, defaultValue);
    }

    public static long getLong(final String key, final long defaultValue) {
        return getSharedPreferences().getLong(key, defaultValue);
    }

    public static String getString(final String key, final String defaultValue) {
        return getSharedPreferences().getString(key, defaultValue);
    }

    /**
     * Removes every key in the default preferences, including the session keys kept by LoginUtils.
     */
    public static void clearAll() {
        getEditor().clear().apply();
    }
}
