/*
 * Shows, hides and toggles the soft keyboard through InputMethodManager, getting the manager
 * either from a given activity or from the application context returned by Global.getContext().
 * Each method returns silently when no manager is available. The show methods first make sure some
 * view has focus, while hiding only needs a window token taken from a view.
 */
package cn.torverex.yj.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.torverex.yj.common.Global;

/**
 * Keyboard Tools
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
        throw new UnsupportedOperationException("工具类不可初始化，请直接调用");
    }

    /**
     * 显示键盘
     *
     * <p>先获取焦点，再弹出键盘
     *
     * @param activity The activity.
     */
    public static void showSoftInput(Activity activity) {

        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;

        View view = activity.getCurrentFocus();
        //没有焦点时，创建一个临时 View 获取焦点
        if (view == null) {
            view = new View(activity);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }
        // SHOW_FORCED asks for the keyboard even when the user did not explicitly request it.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 显示键盘
     *
     * <p>先获取焦点，再弹出键盘
     *
     * @param view The view.
     */
    public static void showSoftInput(View view) {
        InputMethodManager imm =
                (InputMethodManager) Global.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;

        // Focus is set first so that the view passed to showSoftInput is the one that holds focus.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏键盘
     *
     * @param activity The activity.
     */
    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;

        View view = activity.getCurrentFocus();
        // Falls back to a fresh view so that getWindowToken below can be called without a null
        // check.
        if (view == null) {
            view = new View(activity);
        }

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * 隐藏键盘
     *
     * @param view The view.
     */
    public static void hideSoftInput(View view) {
        if (view != null) {
            InputMethodManager imm =
                    (InputMethodManager) Global.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) return;
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }


    /**
     * 切换键盘
     */
    public static void toggleSoftInput() {
        InputMethodManager imm =
                (InputMethodManager) Global.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // Flips the keyboard between shown and hidden, using SHOW_FORCED when showing and no flags
        // when hiding.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

}
