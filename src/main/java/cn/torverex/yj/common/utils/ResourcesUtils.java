/*
 * Resolves colors, dimensions and strings and converts dp to pixels through Global's application
 * context, so Global.init must run first.
 */
package cn.torverex.yj.common.utils;

import android.graphics.Color;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import cn.torverex.yj.common.Global;

/**
 * desc   : 资源工具
 */
public final class ResourcesUtils {

    private ResourcesUtils() {
    }

    public static int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(Global.getContext(), colorRes);
    }

    /**
     * @param color 如 "#FF7429" 或 "#33FF7429"
     */
    public static int getColor(String color) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
        return Color.parseColor(color);
    }

    /**
     * @return 像素值
     */
    public static int getDimens(@DimenRes int dimenRes) {
        // getDimensionPixelSize rounds the value, and a non-zero dimension never comes out below 1
        // pixel.
        return Global.getContext().getResources().getDimensionPixelSize(dimenRes);
    }

    public static String getString(@StringRes int stringRes) {
        return Global.getContext().getString(stringRes);
    }

    public static int dp2px(float dp) {
        float density = Global.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; 10 dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28.
        return (int) (dp * density + 0.5f);
    }
}
