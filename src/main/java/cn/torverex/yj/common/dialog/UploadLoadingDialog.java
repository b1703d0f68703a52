/*
 * Shows a small, non-cancellable dialog with a percentage label for upload progress and no
 * background dimming. It inflates the same layout as DownloadLoadingDialog and looks up
 * tv_progress in it, and setProgress writes to that label once initView has found it. show sets
 * the shown flag and onDismiss clears it, so callers can check isShow before showing the dialog
 * again or dismissing it.
 */
package cn.torverex.yj.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import cn.torverex.yj.common.base.BaseCommonDialogFragment;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.common.R;

public class UploadLoadingDialog extends BaseCommonDialogFragment {

    public static UploadLoadingDialog newInstance() {
        Bundle args = new Bundle();
        UploadLoadingDialog fragment = new UploadLoadingDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private boolean isShow = false;
    /**
     * Null until initView runs, so setProgress calls made before then are dropped rather than
     * stored for later.
     */
    private TextView mTvProgress;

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
        mTvProgress = mRootView.findViewById(R.id.tv_progress);
    }

    public void setProgress(int progress) {
        if (mTvProgress != null) {
            // Prints the raw integer with a percent sign, for example 42 becomes "42%"; values
            // outside 0 to 100 are printed as given.
            mTvProgress.setText(progress + "%");
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // Set only after super.show returns, so it stays false if showing throws.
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
        params.dimAmount = 0f;
        window.setAttributes(params);
    }
}
