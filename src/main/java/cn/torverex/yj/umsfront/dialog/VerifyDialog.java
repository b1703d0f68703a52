/*
 * Hosts a WebView supplied by the caller inside a non-cancelable dialog sized from width and
 * height arguments given in dp. Because the WebView cannot go in the Bundle it is kept in a field.
 * If that field is null when the view is set up, the dialog closes itself instead.
 */
package cn.torverex.yj.umsfront.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment;

public class VerifyDialog extends BaseDialogFragment {
    private WebView mWvView;
    FrameLayout mFlContainer;

    /**
     * width and height are dp values; initView converts them with dp2px.
     */
    public static VerifyDialog newInstance(WebView wvView, int width, int height) {
        Bundle bundle = new Bundle();
        bundle.putInt("width", width);
        bundle.putInt("height", height);
        VerifyDialog dialog = new VerifyDialog();
        dialog.setArguments(bundle);
        dialog.setWvView(wvView);
        return dialog;
    }

    // WebView不能直接通过bundle传递，直接使用成员变量
    public WebView getWvView() {
        return mWvView;
    }

    public void setWvView(WebView mWvView) {
        this.mWvView = mWvView;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.dialog_verify;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        prohibitCancel(dialog);
    }

    @Override
    protected void initView() {
        if (mWvView != null) {
            int width = getArguments().getInt("width");
            int height = getArguments().getInt("height");
            setWidth(ResourcesUtils.dp2px(width));
            setHeight(ResourcesUtils.dp2px(height));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            // A View can have only one parent and addView throws if it already has one, so a
            // WebView still attached elsewhere is left where it is.
            if (mWvView.getParent() == null) {
                mFlContainer.addView(mWvView, layoutParams);
            }
        } else {
            // Without a WebView there is nothing to show, so the dialog closes at once.
            finishSelf();
        }
    }

    @Override
    protected void bindView(View view) {
        mFlContainer = (FrameLayout) view.findViewById(R.id.fl_container);
    }
}
