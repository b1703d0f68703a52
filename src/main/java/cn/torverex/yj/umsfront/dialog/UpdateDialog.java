/*
 * Presents an app update prompt built from version, content, type and code arguments, and on
 * submit downloads the APK from URLConfig.APK_DOWNLOAD_URL behind a horizontal progress dialog,
 * then passes the file to InstallActivity. Type 3 hides the cancel button so updating is the only
 * choice; otherwise cancel saves the code under last_check_version in SpUtils and closes. The
 * update dialog itself stays open during the download; only the progress dialog is dismissed, on
 * success or on error.
 */
package cn.torverex.yj.umsfront.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import cn.torverex.yj.common.http.config.URLConfig;
import cn.torverex.yj.common.http.listener.DownloadListener;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.EncryptUtils;
import cn.torverex.yj.common.utils.FileUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.SpUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.InstallActivity;
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment;
import cn.torverex.yj.umsfront.module.base.BaseModel;

import com.flyco.roundview.RoundTextView;

import java.io.File;

public class UpdateDialog extends BaseDialogFragment {
    TextView mTvTitle;
    RoundTextView mBtnSubmit;
    View mBtnCancel;
    TextView mTvContent;
    private int mType;
    private int mCode;

    /**
     * All four values go into the Bundle and are read back from getArguments in initView.
     */
    public static UpdateDialog newInstance(String version, String content, int type, int code) {
        Bundle bundle = new Bundle();
        bundle.putString("version", version);
        bundle.putString("content", content);
        bundle.putInt("type", type);
        bundle.putInt("code", code);
        UpdateDialog dialog = new UpdateDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.dialog_update;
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
        mType = getArguments().getInt("type");
        // INVISIBLE rather than GONE keeps the cancel button's space in the layout while making it
        // unclickable.
        if (mType == 3) {
            // 强制更新
            mBtnCancel.setVisibility(View.INVISIBLE);
        }
        setWidth(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_300));
        String version = getArguments().getString("version");
        mCode = getArguments().getInt("code");
        String content = getArguments().getString("content");
        mTvTitle.setText(version + " 版本更新");
        mTvContent.setText(content);
        // Lets long release notes scroll inside the TextView instead of being cut off.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mBtnSubmit.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                showDownloadProgressDialog();
            }
        });
        mBtnCancel.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // Only the cancel path writes last_check_version; choosing to update saves
                // nothing.
                SpUtils.putInt("last_check_version", mCode);
                finishSelf();
            }
        });
    }

    private void showDownloadProgressDialog() {
        final ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载");
        // The progress dialog ignores back and outside touches, so it stays until onError or
        // onSuccess dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // The file name is the MD5 string of the download URL plus .apk, so every download of the
        // same URL targets the same path under FileUtils.getFilePath().
        File file = FileUtils.createFile(FileUtils.getFilePath(), EncryptUtils.encryptMD5ToString(URLConfig.APK_DOWNLOAD_URL) + ".apk");
        new BaseModel().download(URLConfig.APK_DOWNLOAD_URL, file.getAbsolutePath(), new DownloadListener() {
            @Override
            public void onProgress(final int progress) {
                // Each progress value is posted to the UI thread before it touches the
                // ProgressDialog.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.setProgress(progress);
                    }
                });
            }

            @Override
            public void onError(String msg) {
                toast(msg);
                progressDialog.dismiss();
            }

            @Override
            public void onSuccess(String path) {
                File file = new File(path);
                // Installation uses the path reported by the listener, not the file created before
                // the download.
                InstallActivity.start(mActivity, file);
                progressDialog.dismiss();
            }
        });
    }

    @Override
    protected void bindView(View view) {
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
        mBtnSubmit = (RoundTextView) view.findViewById(R.id.btn_submit);
        mBtnCancel = view.findViewById(R.id.btn_cancel);
    }
}
