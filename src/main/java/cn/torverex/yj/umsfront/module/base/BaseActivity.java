/*
 * Base activity for the app's screens, layered on BaseCommonActivity. It starts push handling,
 * reports resume and pause to analytics, forwards activity results to the share SDK, and sets a
 * dark status bar and a back icon. Presenters report through startLoading, loadingFinished,
 * loadFailed and netError. Refresh-type loads drive the SmartRefreshLayout, other loads a progress
 * indicator, and failures lay a full-screen page over mRootView. mShowErrorLayout keeps at most
 * one such page on screen. Back navigation reopens MainActivity when this is the last activity and
 * the main screen is not running.
 */
package cn.torverex.yj.umsfront.module.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.base.BaseCommonActivity;
import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.common.utils.ActivityManager;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.main.MainActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;

public abstract class BaseActivity<P extends IPresenter> extends BaseCommonActivity<P> {

    /**
     * True while a failure page is attached. Every show method returns early while it is set, and
     * only the retry buttons clear it. The deleted page has no retry, so once it shows, later
     * failure pages are suppressed.
     */
    protected boolean mShowErrorLayout = false;
    /**
     * Null when the layout has no srl_refresh view, and every use checks for that.
     */
    public SmartRefreshLayout mSrlRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Runs before super.onCreate, so push start-up happens before any setup the common base
        // does.
        PushAgent.getInstance(this).onAppStart();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView()
    {
        // findViewById returns null if the layout lacks this id, and the refresh handling below is
        // then skipped.
        mSrlRefresh = findViewById(R.id.srl_refresh);
    }

    @Override
    protected void initStatusBar()
    {
        //默认状态栏字体颜色为黑色
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void initToolBar()
    {
        super.initToolBar();
        if (mTbToolbar != null) {
            // The toolbar is optional, so the back icon is set only when the common base found
            // one.
            mTbToolbar.setNavigationIcon(R.drawable.dark_toolbar_back_icon);
        }
    }

    @Override
    public void loadFailed(int code, String msg, boolean isNetError)
    {
        // Order of checks: a 404 shows the deleted page even if isNetError is set. Any other
        // non-network error only toasts its message and leaves the page as it is. A network error
        // shows the failed page. For example, code 500, isNetError false and msg "" shows nothing
        // at all.
        if (code == 404) {
            showDeletedLayout();
        } else {
            if (!isNetError) {
                if (msg != null && !msg.isEmpty()) {
                    Global.toast(msg);
                }
            } else {
                showFailedLayout();
            }
        }
    }

    protected void showFailedLayout()
    {
        if (mShowErrorLayout)
            return;
        mShowErrorLayout = true;
        View view = getLayoutInflater().inflate(R.layout.empty_load_failed, null);
        View tvSubmit = view.findViewById(R.id.btn_submit);
        View ivBack = view.findViewById(R.id.iv_back);
        TextView tvToolbarTitle = view.findViewById(R.id.tv_toolbar_title);
        // The page has its own title bar, and setToolbarTitle() supplies its text, so the title
        // stays visible over the covered toolbar.
        tvToolbarTitle.setText(setToolbarTitle());
        tvSubmit.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v)
            {
                mShowErrorLayout = false;
                // Removes the last child of mRootView, which is where addView placed this page.
                // The count > 1 check means the only remaining child is never removed.
                int count = mRootView.getChildCount();
                if (count > 1) {
                    mRootView.removeViewAt(count - 1);
                }
                // Reloads the screen's data after the page is gone. A new failure can then show a
                // page again, because the flag was cleared first.
                initData();
            }
        });
        ivBack.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v)
            {
                finish();
            }
        });
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the page fills mRootView in both width and
        // height.
        mRootView.addView(view, -1, -1);
    }

    @Override
    public void netError()
    {
        if (mShowErrorLayout)
            return;
        mShowErrorLayout = true;
        // Works the same way as showFailedLayout but inflates empty_net_error. Because it shares
        // mShowErrorLayout, only one of the two pages is ever attached at a time.
        View errorLayout = getLayoutInflater().inflate(R.layout.empty_net_error, null);
        View tvSubmit = errorLayout.findViewById(R.id.btn_submit);
        View ivBack = errorLayout.findViewById(R.id.iv_back);
        TextView tvToolbarTitle = errorLayout.findViewById(R.id.tv_toolbar_title);
        tvToolbarTitle.setText(setToolbarTitle());
        tvSubmit.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v)
            {
                mShowErrorLayout = false;
                int count = mRootView.getChildCount();
                if (count > 1) {
                    mRootView.removeViewAt(count - 1);
                }
                initData();
            }
        });
        ivBack.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v)
            {
                finish();
            }
        });
        mRootView.addView(errorLayout, -1, -1);
    }

    protected void showDeletedLayout()
    {
        // The default text comes from the empty_deleted_text string resource.
        showDeletedLayout(getString(R.string.empty_deleted_text));
    }

    protected void showDeletedLayout(String text)
    {
        if (mShowErrorLayout)
            return;
        mShowErrorLayout = true;
        // This page has only a back button, so leaving the screen is the only way out.
        View view = getLayoutInflater().inflate(R.layout.empty_deleted, null);
        TextView title = view.findViewById(R.id.tv_toolbar_title);
        TextView tvText = view.findViewById(R.id.tv_text);
        tvText.setText(text);
        title.setText(setToolbarTitle());
        View ivBack = view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v)
            {
                finish();
            }
        });
        mRootView.addView(view, -1, -1);
    }

    /**
     * 初始化刷新Layout
     */
    @Override
    protected void initRefresh()
    {
        if (mSrlRefresh != null) {
            // Pull-to-refresh is enabled only when the subclass itself implements
            // OnRefreshListener. It is then registered as the listener; otherwise the gesture is
            // switched off.
            if (this instanceof OnRefreshListener) {
                mSrlRefresh.setEnableRefresh(true);
                mSrlRefresh.setOnRefreshListener((OnRefreshListener)this);
            } else {
                mSrlRefresh.setEnableRefresh(false);
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void startLoading(boolean isRefresh)
    {
        // Passes an empty info string, so the progress indicator shows no message.
        startLoading(isRefresh, "");
    }

    @Override
    public void startLoading(boolean isRefresh, String info)
    {
        if (isRefresh) {
            // Skipped while a refresh is already running, so a second call does not restart it.
            // Without a refresh view nothing is shown at all.
            if ((mSrlRefresh != null) && !mSrlRefresh.isRefreshing()) {
                mSrlRefresh.autoRefresh(300, 300, 1.3f, false);
            }
        } else {
            // Non-refresh loads show the progress indicator, which loadingFinished(false) removes.
            showProgress(info);
        }
    }

    @Override
    public void loadingFinished(boolean isRefresh)
    {
        if (isRefresh) {
            if (mSrlRefresh != null) {
                // Ends the refresh after a 300 ms delay. Without a refresh view this does nothing.
                mSrlRefresh.finishRefresh(300);
            }
        } else {
            removeProgress();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after the base handling so the share SDK also sees the result of its own share and
        // login screens.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed()
    {
        // With more than one tracked activity, back behaves normally. With only this one left, and
        // it is neither MainActivity nor is MainActivity running, the main screen is started and
        // this one finishes, so the user lands on the main screen instead of leaving the app.
        if (ActivityManager.getInstance().getActivities().size() > 1) {
            super.onBackPressed();
        } else {
            if (this instanceof MainActivity || MainActivity.isRunning)
                super.onBackPressed();
            else {
                MainActivity.start(mContext);
                finish();
            }
        }
    }
}
