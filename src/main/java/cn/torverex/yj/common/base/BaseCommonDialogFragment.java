/*
 * Base dialog fragment with two setup paths chosen by isImmersionBarEnabled. With the default
 * false, onCreateDialog inflates the layout, builds a plain Dialog, configures dialog and window,
 * registers with EventBus and runs initPresenter, initView and initData. With true, onCreate
 * applies the style, onCreateView inflates and registers, and onViewCreated applies a dark status
 * bar font through ImmersionBar before running the same hooks. onStart reapplies dialog settings
 * and the stored size on each start. Loading, error and finish calls are forwarded to the host
 * activity, and show and dismiss use state-loss commits.
 */
package cn.torverex.yj.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.annotation.BindEventBus;
import cn.torverex.yj.umsfront.common.R;

import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxDialogFragment;

import io.reactivex.ObservableTransformer;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseCommonDialogFragment<P extends IPresenter> extends RxDialogFragment implements IView {
    /**
     * Cast in onAttach, so the host must be a BaseCommonActivity or attaching throws
     * ClassCastException.
     */
    protected BaseCommonActivity mActivity;
    protected View mRootView;
    public P mPresenter;
    /**
     * Applied by onStart through window.setLayout; setWidth or setHeight take effect at the next
     * start, e.g. setWidth(MATCH_PARENT) gives a full-width dialog whose height still wraps its
     * content.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseCommonActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isImmersionBarEnabled()) {
            // setStyle is called only here, so initStyle and initTheme matter only in the
            // immersive path.
            setStyle(initStyle(), initTheme());
        }
    }

    /**
     * 沉浸式时使用默认Dialog，否则自行创建Dialog并完成初始化
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (isImmersionBarEnabled()) {
            return super.onCreateDialog(savedInstanceState);
        } else {
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            // Inflated without a parent, so layout_ attributes on the layout's root element are
            // not applied.
            mRootView = inflater.inflate(attachLayoutRes(), null, false);
            bindView(mRootView);
            Dialog dialog = new Dialog(mActivity);
            dialog.setContentView(mRootView);
            // onStart calls initDialog again, so cancel rules belong in an override of initDialog;
            // prohibitCancel applied elsewhere is reset to cancelable by the default initDialog at
            // the next start.
            initDialog(dialog);
            Window window = dialog.getWindow();
            // Window setup is skipped when the host is already finishing.
            if (window != null && mActivity != null && !mActivity.isFinishing()) {
                initWindow(window);
            }
            if (this.getClass().isAnnotationPresent(BindEventBus.class)) {
                EventBus.getDefault().register(this);
            }
            initPresenter();
            initView();
            initData();
            return dialog;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (isImmersionBarEnabled()) {
            // Inflated against the container, so the root's layout params are kept in this path.
            mRootView = inflater.inflate(attachLayoutRes(), container, false);
            bindView(mRootView);
            if (this.getClass().isAnnotationPresent(BindEventBus.class)) {
                EventBus.getDefault().register(this);
            }
            return mRootView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
            initPresenter();
            initView();
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Removes the fragment through the host's fragment manager rather than through dismiss.
     */
    public void finishSelf() {
        if (mActivity != null) {
            mActivity.removeFragment(this);
        }
    }

    /**
     * 绑定布局文件
     *
     * @return 布局文件id
     */
    protected abstract int attachLayoutRes();

    /**
     * 绑定视图
     *
     * @param view rootView
     */
    protected void bindView(View view) {
    }

    @Override
    public Context getVContext() {
        return null;
    }

    /**
     * Dialog样式，沉浸式时有效
     *
     * @return style
     */
    protected int initStyle() {
        return STYLE_NORMAL;
    }

    /**
     * 主题
     *
     * @return theme
     */
    protected int initTheme() {
        return R.style.base_dialog_style;
    }

    /**
     * Dialog位置
     *
     * @return gravity
     */
    protected int initGravity() {
        return Gravity.CENTER;
    }

    /**
     * 动画
     *
     * @return -1为无效
     */
    protected int initDialogAnimation() {
        // -1 is the sentinel for no window animation.
        return -1;
    }

    /**
     * 初始化 window
     *
     * @param window
     */
    protected void initWindow(Window window) {
        // A transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(initGravity());
        if (initDialogAnimation() != -1) {
            window.setWindowAnimations(initDialogAnimation());
        }
    }

    /**
     * 初始化 dialog
     *
     * @param dialog
     */
    protected void initDialog(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    /**
     * 禁止取消Dialog
     *
     * @param dialog
     */
    protected void prohibitCancel(Dialog dialog) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consumes the back key so the dialog stays open; other keys return false and
                    // get default handling.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
    }

    /**
     * 是否沉浸
     *
     * @return true 沉浸式
     */
    protected boolean isImmersionBarEnabled() {
        // Returning false selects the manual Dialog path in onCreateDialog.
        return false;
    }

    protected void setWidth(int width) {
        this.width = width;
    }

    protected void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            initDialog(dialog);
            Window window = dialog.getWindow();
            // In the immersive path the window is configured only here, because onCreateDialog
            // used the default dialog.
            if (isImmersionBarEnabled() && window != null && mActivity != null && !mActivity.isFinishing()) {
                initWindow(window);
            }
            if (window != null && mActivity != null && !mActivity.isFinishing()) {
                window.setLayout(width, height);
            }
        }
    }

    protected void setBackgroundTransparent(Window window) {
        // A dim amount of zero removes the dimming behind the dialog.
        setBackgroundTransparent(window, 0.0f);
    }

    /**
     * 设置背景透明
     *
     * @param window
     * @param amount 背景透明度（0-1） 1 背景完全不透明
     */
    protected void setBackgroundTransparent(Window window, float amount) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = amount;
        window.setAttributes(params);
    }

    @Override
    public void toast(String msg) {
        Global.toast(msg);
    }

    @Override
    public void startLoading(boolean isRefresh) {
        // Refresh loads are ignored here; non-refresh loads are forwarded to the host with false.
        if (!isRefresh) mActivity.startLoading(false);
    }

    @Override
    public void startLoading(boolean isRefresh, String message) {
        if (!isRefresh) mActivity.startLoading(false, message);
    }

    @Override
    public void loadingFinished(boolean isRefresh) {
        if (!isRefresh) mActivity.loadingFinished(false);
    }

    @Override
    public void finish() {
        mActivity.finish();
    }

    @Override
    public void netError() {
        mActivity.netError();
    }

    @Override
    public void loadFailed(int code, String message, boolean isRefresh) {
        mActivity.loadFailed(code, message, isRefresh);
    }

    @Override
    public <T> ObservableTransformer<T, T> initNetLifecycler() {
        // Streams end when the view is destroyed, earlier than the fragment itself.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    /**
     * 使用commitAllowingStateLoss添加Dialog，避免状态检查导致的崩溃
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // Clears the library DialogFragment's private mDismissed and mShownByMe flags by
        // reflection before adding; any reflection failure is printed and the add still happens.
        Class cls;
        try {
            cls = Class.forName("androidx.fragment.app.DialogFragment");
            Field dismissedField = cls.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.set(this, false);

            Field shownByMeField = cls.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Allows state loss, so showing after onSaveInstanceState does not throw. The dialog is
        // added even if the flags above could not be reset.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Does nothing when the fragment has no fragment manager; otherwise the state-loss variant
        // avoids throwing after state is saved.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Called once per setup path, after initPresenter and initView.
     */
    protected abstract void initData();

    protected void initPresenter() {
    }

    protected abstract void initView();
}
