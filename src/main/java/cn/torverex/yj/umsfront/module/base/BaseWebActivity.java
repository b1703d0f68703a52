/*
 * Shows a URL in a CustomWebView and lets the user download the underlying file and open it in
 * another app. start() builds the launch intent with a timestamp query parameter, initView() reads
 * the URL and title extras and wires the web view's callbacks, and initData() loads the page. The
 * toolbar title follows page title callbacks unless a fixed title was passed. getFileUrl() strips
 * the query again, so the menu and the download code work on the bare file address.
 */
package cn.torverex.yj.umsfront.module.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import cn.torverex.yj.common.http.listener.DownloadListener;
import cn.torverex.yj.common.utils.FileUtils;
import cn.torverex.yj.common.utils.IntentUtils;
import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.home.classes.material.detail.MaterialDetailActivity;
import cn.torverex.yj.umsfront.utils.AndroidBug5497Workaround;
import cn.torverex.yj.umsfront.utils.DialogUtils;
import cn.torverex.yj.umsfront.widget.CustomWebView;

import java.io.File;
import java.util.Arrays;

public class BaseWebActivity extends BaseActivity implements CustomWebView.WebListener,
        CustomWebView.OnJsInterface {

    /**
     * Launch URL including the timestamp parameter added by start(); read in initView(), so it is
     * null until then.
     */
    protected String mUrl;
    /**
     * Fixed toolbar title from the intent; when non-empty it overrides every page title.
     */
    private String mTitle;

    public CustomWebView mWvView;
    public ProgressBar mPbProgress;

    private BaseModel mModel = new BaseModel();

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra("url",
                url.contains("?") ? url + "&a=" + TimeUtils.getCurrentTimeMs() :
                        url + "?a=" + TimeUtils.getCurrentTimeMs());
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            ((Activity) context).startActivityForResult(intent, MaterialDetailActivity.REQ_CODE);
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through the web view's history first and only leaves the activity when there
        // is no earlier page.
        if (mWvView != null && mWvView.canGoBack()) {
            mWvView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_web;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        // Views must be bound before the wiring below, which is skipped if the layout has no web
        // view.
        bindView(mRootView);
        AndroidBug5497Workaround.assistActivity(this);
        mTitle = getIntent().getStringExtra("title");
        // The loading text only shows when no fixed title was passed, because setToolbarTitle
        // prefers mTitle.
        setToolbarTitle(ResourcesUtils.getString(R.string.loading));
        mUrl = getIntent().getStringExtra("url");

        if (mWvView != null) {
            mWvView.setWebListener(this);
            mWvView.setProgressBar(mPbProgress);
            mWvView.setOnJsInterface(this);
        }

    }

    @Override
    protected void initData() {
        if (mWvView != null) {
            mWvView.loadUrl(mUrl);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_web_more, menu);
        MenuItem itemDown = menu.findItem(R.id.btn_more);
        // The type is computed from the URL with its query removed; the more button is shown only
        // for FileUtils types 5 to 8.
        final int type = FileUtils.getFileType(getFileUrl());
        itemDown.setVisible(type == 7 ||
                type == 5 ||
                type == 6 ||
                type == 8);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == item.getItemId()) {
            // Offers a single open-in-another-app choice; picking it shows the loading indicator
            // and then resolves the file.
            DialogUtils.showItemsDialog(BaseWebActivity.this, new String[]{"在其他应用打开"},
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startLoading(false);
                            String fileUrl = getFileUrl();

                            // Only http or https addresses are downloaded; getFileUrl returns an
                            // empty string for anything else.
                            if (fileUrl.isEmpty() || !fileUrl.startsWith("http")) {
                                return;
                            }

                            // The local copy sits in the download directory under the name from
                            // FileUtils.getFileNameWithSuffix, so an existing file with that name
                            // is opened instead of downloaded again.
                            String downloadPath = FileUtils.getDownloadPath() + File.separator
                                    + FileUtils.getFileNameWithSuffix(fileUrl);
                            final File file = new File(downloadPath);
                            if (!file.exists()) {
                                mModel.download(fileUrl, downloadPath, new DownloadListener() {
                                    @Override
                                    public void onProgress(int progress) {
                                        // Replaces the loading text with the percentage, e.g. 42%.
                                        startLoading(false, progress + "%");
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        loadingFinished(false);
                                        toast("下载文件失败");
                                        // Removes any partial file, because an existing file would
                                        // make the next attempt skip the download.
                                        if (file.exists()) {
                                           file.delete();
                                        }
                                    }

                                    @Override
                                    public void onSuccess(String path) {
                                        loadingFinished(false);
                                        try {
                                            // Starting the intent can throw when no installed app
                                            // handles the file, which is reported with a toast
                                            // instead of ending the activity.
                                            Intent intent = IntentUtils.buildOpenFileIntent(
                                                    new File(path));
                                            if (intent != null) {
                                                startActivity(intent);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            toast("没有相关应用");
                                        }
                                    }
                                });
                            } else {
                                loadingFinished(false);
                                try {
                                    Intent intent = IntentUtils.buildOpenFileIntent(file);
                                    if (intent != null) {
                                        startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    toast("没有相关应用");
                                }
                            }
                        }
                    });
        }

        return super.onOptionsItemSelected(item);
    }

    private String getFileUrl() {
        if (mUrl.startsWith("http")) {
            if (mUrl.contains("?")) {
                return mUrl.substring(0, mUrl.lastIndexOf("?"));
            } else {
                return mUrl;
            }
        }
        return "";
    }

    @Override
    public void onPageStart(String url) {

    }

    @Override
    public void onPageError(WebView webView) {

    }

    @Override
    public void onPageFinished(String url) {
        if (mWvView != null) {
            // Sets the title from the finished page's document title; onReceivedTitle may already
            // have set it earlier.
            setToolbarTitle(mWvView.getTitle());
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        setToolbarTitle(title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and destroys the web view after teardown, then clears the field so the null checks
        // elsewhere skip it.
        if (mWvView != null) {
            mWvView.stopLoading();
            mWvView.removeAllViews();
            mWvView.destroy();
            mWvView = null;
        }
    }

    /**
     * The page title is ignored whenever a non-empty fixed title came with the intent.
     */
    private void setToolbarTitle(String title) {
        if (mTvToolbarTitle != null) {
            if (mTitle != null && !mTitle.isEmpty()) {
                mTvToolbarTitle.setText(mTitle);
            } else {
                mTvToolbarTitle.setText(title);
            }
        }
    }

    @Override
    public void onJsInterface(String methodName, String... result) {
        // JavaScript calls are only logged, with their arguments.
        LogUtils.d("methodName is " + methodName + ",result is " + Arrays.toString(result));
    }

    private void bindView(View rootView) {
        mPbProgress = rootView.findViewById(R.id.pb_progress);
        mWvView = rootView.findViewById(R.id.wv_view);
    }

}
