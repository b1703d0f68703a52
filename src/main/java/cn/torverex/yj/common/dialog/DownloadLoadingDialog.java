/*
 * Shows a small, non-cancellable loading dialog without background dimming and tracks whether it
 * is currently shown. show sets the flag and onDismiss clears it, so callers can check isShow
 * before showing it again or dismissing it, and setShow lets them change the flag directly. The
 * window is sized 80dp square from dimension resources.
 */
package cn.torverex.yj.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import cn.torverex.yj.common.base.BaseCommonDialogFragment;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.common.R;

public class DownloadLoadingDialog extends BaseCommonDialogFragment {

    public static DownloadLoadingDialog newInstance() {
        Bundle args = new Bundle();
        DownloadLoadingDialog fragment = new DownloadLoadingDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set only after super.show returns, so it stays false if showing throws.
     */
    private boolean isShow = false;

    @Override
    protected void bindView(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_my_dialog_download_loading;
    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        prohibitCancel(dialog);
    }

    @Override
    protected void initView() {
        setWidth(ResourcesUtils.getDimens(R.dimen.dp_80));
        setHeight(ResourcesUtils.getDimens(R.dimen.dp_80));
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        isShow = true;
    }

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
        // A dimAmount of 0 leaves the screen behind the dialog at full brightness.
        params.dimAmount = 0f;
        window.setAttributes(params);
    }
}
