/*
 * Shows a small loading dialog with an optional line of text and no background dimming.
 * newInstance stores in the arguments whether the dialog may be cancelled and what its initial
 * text is; initDialog applies the cancel setting, and initView sizes the window, finds the text
 * view and shows the initial text. setText can be called from any thread: it stores the text and,
 * only while the dialog is marked shown and its view exists, moves the view update off non-main
 * threads. In this class the shown flag is set only through setShow and is cleared on dismiss.
 */
package cn.torverex.yj.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.base.BaseCommonDialogFragment;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.ThreadUtils;
import cn.torverex.yj.umsfront.common.R;

/**
 * 加载中
 */
public class LoadingDialog extends BaseCommonDialogFragment {

    public static LoadingDialog newInstance(boolean enableClose, String text) {
        Bundle args = new Bundle();
        args.putBoolean("enableClose", enableClose);
        args.putString("text", text);
        LoadingDialog fragment = new LoadingDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private TextView mTvText;
    private String mText;

    @Override
    protected void bindView(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_my_dialog_loading;
    }

    /**
     * 设置显示文字
     * @param text
     */
    public void setText(String text) {
        // Null keeps the previous text, so setText(null) only refreshes the view with the stored
        // value.
        if (text != null) {
            mText = text;
        }
        if (isShow() && null != mTvText) {
            if (ThreadUtils.isMainThread()) {
                updateText();
            } else {
                // Off the main thread, the update is posted through Global.getHandler() instead of
                // touching the view from the calling thread.
                Global.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        updateText();
                    }
                });
            }
        }
    }

    private void updateText() {
        // Null or empty text hides the view with GONE, so it takes no layout space.
        if (null != mText && !mText.isEmpty()) {
            mTvText.setVisibility(View.VISIBLE);
            mTvText.setText(mText);
        } else {
            mTvText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        if (getArguments() != null) {
            // A missing key defaults to cancellable, so the dialog stays cancellable unless false
            // was passed explicitly.
            boolean enableClose = getArguments().getBoolean("enableClose", true);
            if (!enableClose) {
                prohibitCancel(dialog);
            }
        }
    }

    @Override
    protected void initView() {
        setWidth(ResourcesUtils.getDimens(R.dimen.dp_80));
        // On API 22 and below the height is 120dp; on newer versions it is 80dp.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            setHeight(ResourcesUtils.getDimens(R.dimen.dp_120));
        } else {
            setHeight(ResourcesUtils.getDimens(R.dimen.dp_80));
        }
        mTvText = mRootView.findViewById(R.id.tv_text);
        if (getArguments() != null) {
            // Removing the key means a later initView keeps whatever is in mText instead of
            // resetting it to the initial argument.
            setText(getArguments().getString("text"));
            getArguments().remove("text");
        }
        updateText();
    }

    /**
     * setText updates the view only while this is true, so text set before setShow(true) is stored
     * and applied later by updateText.
     */
    private boolean isShow = false;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        this.isShow = show;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShow = false;
    }

    @Override
    protected void initWindow(Window window) {
        super.initWindow(window);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0f;
        window.setAttributes(params);
    }
}
