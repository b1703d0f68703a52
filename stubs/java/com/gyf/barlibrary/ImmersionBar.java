// Stand-in for ImmersionBar 2.x: sets the status bar colour, dark font, full screen and hidden bars on a window through its flags.
package com.gyf.barlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public class ImmersionBar {

    private final Activity mActivity;
    private final Window mWindow;

    private int mStatusBarColor;
    private boolean mDarkFont;
    private boolean mFullScreen;
    private boolean mFitsSystemWindows;
    private boolean mKeyboardEnable;
    private BarHide mBarHide;

    private ImmersionBar(Activity activity, Window window) {
        mActivity = activity;
        mWindow = window;
        reset();
    }

    /**
     * Each call builds a fresh instance with default settings, unlike the library, which keeps one
     * instance per activity so earlier settings carry over until destroy() is called.
     */
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, activity.getWindow());
    }

    /** A dialog fragment's own window when it has one, else its activity's. */
    public static ImmersionBar with(Fragment fragment) {
        Activity activity = fragment.requireActivity();
        Window window = activity.getWindow();
        if (fragment instanceof DialogFragment) {
            Dialog dialog = ((DialogFragment) fragment).getDialog();
            if (dialog != null && dialog.getWindow() != null) {
                window = dialog.getWindow();
            }
        }
        return new ImmersionBar(activity, window);
    }

    /** Back to the defaults: a transparent status bar over the content, light font, no bar hidden. */
    public ImmersionBar reset() {
        mStatusBarColor = Color.TRANSPARENT;
        mDarkFont = false;
        mFullScreen = false;
        mFitsSystemWindows = false;
        mKeyboardEnable = false;
        mBarHide = null;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        mDarkFont = darkFont;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    /** The content also extends under the navigation bar. */
    public ImmersionBar fullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        mStatusBarColor = ContextCompat.getColor(mActivity, colorRes);
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        mBarHide = barHide;
        return this;
    }

    /**
     * Window colors and system UI flags are applied directly here with no check of the Android
     * version, unlike the library, which falls back to translucent flags and an added status bar
     * view on older releases.
     */
    public void init() {
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mWindow.setStatusBarColor(mStatusBarColor);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (mFullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            mWindow.setNavigationBarColor(Color.TRANSPARENT);
        }
        if (mDarkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (mBarHide == BarHide.FLAG_HIDE_STATUS_BAR) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        } else if (mBarHide == BarHide.FLAG_HIDE_BAR) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        mWindow.getDecorView().setSystemUiVisibility(flags);
        if (mKeyboardEnable) {
            mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        ViewGroup content = mWindow.getDecorView().findViewById(android.R.id.content);
        if (mFitsSystemWindows && content != null && content.getChildCount() > 0) {
            // The content's root is padded below the status bar instead of drawing under it.
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(true);
            root.requestApplyInsets();
        }
    }
}
