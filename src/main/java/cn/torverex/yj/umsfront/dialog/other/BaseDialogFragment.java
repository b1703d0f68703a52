/*
 * Shows a configurable Android dialog as a DialogFragment, driven by a DialogFragmentParams object
 * that the nested Builder fills and hands to the two-argument constructor. onCreateDialog builds
 * the Dialog, inflates the layout, sets the back-key and cancel rules, and sets the window's
 * gravity and transparent background before calling the initView hook. onStart then applies width,
 * height, padding and dimming from the same params. show() adds the fragment to the activity's
 * support FragmentManager with a commit that tolerates state loss, and dismiss() removes it the
 * same way. Subclasses extend both the fragment and the Builder and may override attachLayoutRes,
 * initGravity, initWindow or initView.
 */
package cn.torverex.yj.umsfront.dialog.other;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.torverex.yj.common.utils.ResourcesUtils;

import java.lang.reflect.Field;

/*******************************************************************
 * <p>
 * 类 名：BaseDialogFragment
 * <p>
 * 类 描 述：弹窗基类
 * <p>
 *******************************************************************/
public class BaseDialogFragment extends DialogFragment {

    /**
     * Set only by the two-argument constructor and used both to reach the support FragmentManager
     * in show() and to inflate the layout, so it stays null after the no-argument constructor.
     */
    protected FragmentActivity mActivity;

    /**
     * Filled in onCreateDialog; onStart only sizes the window when this is non-null.
     */
    protected Window mWindow;
    protected Dialog mDialog;
    /**
     * Stays null when attachLayoutRes() returns 0, so subclasses reading it in initView must allow
     * for that.
     */
    protected View mRootView;

    /**
     * While this is null, onCreateDialog returns a bare dialog that closes itself, and onStart skips
     * all sizing.
     */
    protected DialogFragmentParams params;

    /**
     * Leaves both mActivity and params null, which is the state a system-recreated fragment starts
     * in, so onCreateDialog dismisses such an instance.
     */
    public BaseDialogFragment() {
    }

    public BaseDialogFragment(Context context, DialogFragmentParams params) {
        // Throws ClassCastException unless the context is a FragmentActivity.
        this.mActivity = (FragmentActivity) context;
        this.params = params;
    }

    /**
     * A return of 0 means no content view is set; subclasses may override this instead of setting
     * a layout in the params.
     */
    protected int attachLayoutRes() {
        return params.getLayoutRes();
    }

    /**
     * On a cancelable dialog, returning true for the back key consumes it, so the dialog's own
     * cancel path does not run. The cancel listener is called after dismiss(). A dialog that is not
     * cancelable leaves the back key to the dialog, which then stays.
     */
    protected void initDialog(Dialog dialog) {
        //返回键监听
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && params.isCancelable()) {
                dismiss();
                if (params.getCancelClickListener() != null) {
                    params.getCancelClickListener().onClick(this);
                }
                return true;
            }
            return false;
        });
        //外部点击监听
        dialog.setCanceledOnTouchOutside(params.isCancelableOutside());
        //Cancelable（true:点击屏幕或物理返回键，dialog消失。false：不会消失,建议不设置）
        setCancelable(params.isCancelable());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is created before the params check, so a non-null dialog is always returned.
        // A dialog that the system recreates has neither activity nor params: it closes itself.
        mDialog = new Dialog(mActivity != null ? mActivity : requireActivity());
        if (params == null) {
            dismiss();
            return mDialog;
        }
        //初始化布局
        if (attachLayoutRes() != 0) {
            // Inflated with a null parent, so layout parameters on the root element are not
            // applied; the window size comes from params in onStart instead.
            mRootView = LayoutInflater.from(mActivity).inflate(attachLayoutRes(), null, false);
            mDialog.setContentView(mRootView);
        }
        //初始化dialog
        initDialog(mDialog);
        // getWindow() can return null, hence the guard before initWindow and the null check in
        // onStart.
        mWindow = mDialog.getWindow();
        //初始化window
        if (mWindow != null) {
            initWindow(mWindow);
        }
        //初始化view
        initView();
        return mDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing runs here rather than in onCreateDialog, after super.onStart() has shown the
        // dialog, so the values are applied to the showing window.
        if (mWindow != null && params != null) {
            mWindow.setLayout(params.getWidth(), params.getHeight());
            // Padding is applied only for a MATCH_PARENT width. For example, calling
            // setStartPadding(16) on the Builder and then setWidth(300) leaves the width at 300,
            // so this branch is skipped and no padding appears.
            if (params.getWidth() == ViewGroup.LayoutParams.MATCH_PARENT) {
                mWindow.getDecorView().setPadding(params.getStartPadding(), params.getTopPadding(), params.getEndPadding(), params.getBottomPadding());
            }
            // Only dimming is removed here; the window background was already made transparent in
            // initWindow.
            if (params.isBackgroundTransparent()) {
                setBackgroundTransparent(mWindow);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The parameter shadows the field of the same name; both refer to the same window when called
     * from onCreateDialog.
     */
    protected void initWindow(Window mWindow) {
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setGravity(initGravity());
    }

    protected int initGravity() {
        return params.getGravity();
    }

    protected void initView() {
    }

    /**
     * A dimAmount of 0 leaves the content behind the dialog undimmed.
     */
    protected void setBackgroundTransparent(Window mWindow) {
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.dimAmount = 0f;
        mWindow.setAttributes(layoutParams);
    }

    /**
     * Returns false before onCreateDialog has run.
     */
    public boolean isShowing() {
        if (null == mDialog) {
            return false;
        }
        return mDialog.isShowing();
    }

    /**
     * Does nothing after the no-argument constructor, because no activity is known; the default
     * tag is "Dialog".
     */
    public void show() {
        if (mActivity == null) {
            return;
        }
        show(mActivity.getSupportFragmentManager(), "Dialog");
    }

    public void show(String tag) {
        if (mActivity == null) {
            return;
        }
        show(mActivity.getSupportFragmentManager(), tag);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            Class cl = Class.forName("androidx.fragment.app.DialogFragment");
            Object cl2 = cl.getConstructor().newInstance();
            Field field = cl.getDeclaredField("mDismissed");
            field.setAccessible(true);
            field.set(cl2, false);
            Field field2 = cl.getDeclaredField("mShownByMe");
            field2.setAccessible(true);
            field2.set(cl2, false);
            // commitAllowingStateLoss lets the add go through after the activity has saved its
            // state, at the cost of the addition being lost if that state is later restored.
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Does nothing while the fragment is not attached to a manager, so calling it before
        // show() has no effect.
        if (null != getFragmentManager()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * B is the concrete builder type, so chained setters on a subclass builder keep returning that
     * subclass; every cast to B is unchecked.
     */
    public static class Builder<B extends BaseDialogFragment.Builder, D extends BaseDialogFragment> {

        protected Context context;
        protected DialogFragmentParams buildParams;

        public Builder(Context context) {
            this.context = context;
            // Each builder owns one params object that it passes to every dialog it builds.
            buildParams = new DialogFragmentParams();
        }

        public B setLayoutRes(int layoutRes) {
            buildParams.setLayoutRes(layoutRes);
            return (B) this;
        }

        public B setCancelable(boolean cancel) {
            buildParams.setCancelable(cancel);
            return (B) this;
        }

        public B setCancelableOutside(boolean cancelOutside) {
            buildParams.setCancelableOutside(cancelOutside);
            return (B) this;
        }

        public B setHeight(int height) {
            buildParams.setHeight(height);
            return (B) this;
        }

        public B setWidth(int width) {
            buildParams.setWidth(width);
            return (B) this;
        }

        public B setBackgroundTransparent(boolean transparent) {
            buildParams.setBackgroundTransparent(transparent);
            return (B) this;
        }

        public B setGravity(int gravity) {
            buildParams.setGravity(gravity);
            return (B) this;
        }

        /**
         * Each padding setter forces a MATCH_PARENT width because onStart applies padding only at
         * that width; the dp value is converted with ResourcesUtils.dp2px before it is stored.
         */
        public B setStartPadding(int dp) {
            if (buildParams.getWidth() != ViewGroup.LayoutParams.MATCH_PARENT) {
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            }
            buildParams.setStartPadding(ResourcesUtils.dp2px(dp));
            return (B) this;
        }

        public B setEndPadding(int dp) {
            if (buildParams.getWidth() != ViewGroup.LayoutParams.MATCH_PARENT) {
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            }
            buildParams.setEndPadding(ResourcesUtils.dp2px(dp));
            return (B) this;
        }

        public B setTopPadding(int dp) {
            if (buildParams.getWidth() != ViewGroup.LayoutParams.MATCH_PARENT) {
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            }
            buildParams.setTopPadding(ResourcesUtils.dp2px(dp));
            return (B) this;
        }

        public B setBottomPadding(int dp) {
            if (buildParams.getWidth() != ViewGroup.LayoutParams.MATCH_PARENT) {
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            }
            buildParams.setBottomPadding(ResourcesUtils.dp2px(dp));
            return (B) this;
        }

        public B setDefineClickListener(OnClickListener listener) {
            buildParams.setDefineClickListener(listener);
            return (B) this;
        }

        public B setCancelClickListener(OnClickListener listener) {
            buildParams.setCancelClickListener(listener);
            return (B) this;
        }

        public B setImageClickListener(OnClickListener listener) {
            buildParams.setImageClickListener(listener);
            return (B) this;
        }

        public B setTitle(String title) {
            buildParams.setTitle(title);
            return (B) this;
        }

        public B setMessage(String message) {
            buildParams.setMessage(message);
            return (B) this;
        }

        public B setImageUrl(String imageUrl) {
            buildParams.setImageUrl(imageUrl);
            return (B) this;
        }

        /**
         * Stores the URL and round together; the single-argument overload leaves any earlier round
         * unchanged.
         */
        public B setImageUrl(String imageUrl, int round) {
            buildParams.setImageUrl(imageUrl);
            buildParams.setRound(round);
            return (B) this;
        }

        public B setImageRes(int imageRes) {
            buildParams.setImageRes(imageRes);
            return (B) this;
        }

        public B setImageRes(int imageRes, int round) {
            buildParams.setImageRes(imageRes);
            buildParams.setRound(round);
            return (B) this;
        }

        public B setDefineText(String defineText) {
            buildParams.setDefineText(defineText);
            return (B) this;
        }

        public B setCancelText(String cancelText) {
            buildParams.setCancelText(cancelText);
            return (B) this;
        }

        public B setCustomView(View view) {
            buildParams.setView(view);
            return (B) this;
        }

        /**
         * The built dialog keeps a reference to this builder's params object, so later setter
         * calls on the builder, or a second build(), share that same object.
         */
        public D build() {
            return (D) new BaseDialogFragment(context, buildParams);
        }
    }

    /**
     * Receives the dialog itself, so a listener can dismiss it or read its state.
     */
    public interface OnClickListener {
        void onClick(BaseDialogFragment dialog);
    }
}
