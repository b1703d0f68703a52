/*
 * Abstract base activity that builds each screen in a fixed order in onCreate: status bar, content
 * view, lookup of optional standard views by id, presenter, toolbar, refresh, list, view and data
 * hooks, then EventBus registration. onDestroy reverses the registration and detaches the
 * presenter. A lazily created LoadingDialog is shown and hidden as a fragment through addFragment
 * and removeFragment. Network streams are bound to the activity's DESTROY event through
 * initNetLifecycler.
 */
package cn.torverex.yj.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.annotation.BindEventBus;
import cn.torverex.yj.common.dialog.LoadingDialog;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.umsfront.common.R;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.ObservableTransformer;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseCommonActivity<P extends IPresenter> extends RxAppCompatActivity implements IView {

    /**
     * Set to the runtime subclass's simple name in onCreate, so logs name the concrete screen.
     */
    protected String TAG;//打印tag

    protected FragmentManager mFragmentManager;

    public BaseCommonActivity mContext;
    protected FrameLayout mRootView;
    public Toolbar mTbToolbar;//Toolbar
    public TextView mTvToolbarTitle;
    public RecyclerView mRvList;
    /**
     * Assigned by subclasses in initPresenter; onDestroy detaches it only when it is non-null.
     */
    public P mPresenter;
    /**
     * Created on the first showProgress call and reused afterwards; its own show flag, not the
     * fragment manager, decides whether it is added or removed.
     */
    protected LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //StartActivity不是任务栈根部时直接关闭
        if (getClass().getSimpleName().equals("StartActivity") && !isTaskRoot()) {
            finish();
            return;
        }

        mContext = this;
        TAG = getClass().getSimpleName();
        LogUtils.i(TAG);
        mFragmentManager = getSupportFragmentManager();

        initStatusBar();

        // A layout id other than -1 wins; -1 falls through to attachView, and if both keep their
        // defaults the activity fails with an exception.
        if (attachLayoutRes() != -1) {
            setContentView(attachLayoutRes());
        } else if (attachView() != null) {
            setContentView(attachView());
        } else {
            throw new RuntimeException("请设置布局文件");
        }
        // The framework content container holds the whole inflated layout, so bindView can find
        // ids anywhere in it.
        mRootView = (FrameLayout) findViewById(android.R.id.content);
        bindView(mRootView);
        initPresenter();
        initToolBar();
        initRefresh();
        initList();
        initView();
        initData();
        // Registration comes after initData, so ordinary events posted during setup are not
        // received here.
        if (this.getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (this.getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) mPresenter.detachView();
        super.onDestroy();
    }

    protected abstract void initStatusBar();

    protected int attachLayoutRes() {
        return -1;
    }

    public View attachView() {
        return null;
    }

    protected void initList() {
    }

    protected abstract void initRefresh();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initPresenter();

    private void bindView(View view) {
        // Each lookup yields null when the layout has no such id; initToolBar checks the toolbar
        // and title views for null before using them.
        mRvList = view.findViewById(R.id.rv_list);
        mTbToolbar = view.findViewById(R.id.tb_toolbar);
        mTvToolbarTitle = view.findViewById(R.id.tv_toolbar_title);
    }

    protected boolean showBackIcon() {
        return true;
    }

    public void initToolBar() {
        if (mTbToolbar != null) {
            setSupportActionBar(mTbToolbar);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(showBackIcon());
            actionBar.setDisplayShowHomeEnabled(showBackIcon());
            // The action bar title is hidden; the text from setToolbarTitle is shown in
            // mTvToolbarTitle instead.
            actionBar.setDisplayShowTitleEnabled(false);
            mTbToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        if (mTvToolbarTitle != null) {
            mTvToolbarTitle.setText(setToolbarTitle());
        }
    }

    protected String setToolbarTitle() {
        return "";
    }

    @Override
    public Context getVContext() {
        return mContext;
    }

    @Override
    public void toast(String msg) {
        Global.toast(msg);
    }

    public void showProgress() {
        showProgress("");
    }

    /**
     * Example: the first call creates and adds the dialog; a second call while it is shown only
     * changes the text; after removeProgress, the next call changes the text and adds it again.
     */
    public void showProgress(String message) {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.newInstance(initProgressEnableClose(), message);
        } else {
            mLoadingDialog.setText(message);
        }
        if (!mLoadingDialog.isShow()) {
            addFragment(mLoadingDialog);
            mLoadingDialog.setShow(true);
        }
    }

    /**
     * Read only when the dialog is first created, so a later change has no effect on the existing
     * dialog.
     */
    protected boolean initProgressEnableClose() {
        return true;
    }

    public void removeProgress() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShow()) {
                removeFragment(mLoadingDialog);
                mLoadingDialog.setShow(false);
            }
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> initNetLifecycler() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * With -1 the fragment is added without a container and tagged with its class name, only if
     * not already added; otherwise it replaces the container's content. State-loss commits let
     * this run after state is saved, and exceptions are printed and swallowed.
     */
    public void addFragment(int rootViewId, Fragment fragment) {
        try {
            if (rootViewId == -1) {
                if (!fragment.isAdded()) {
                    mFragmentManager.beginTransaction().remove(fragment).add(fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
                }
            } else {
                mFragmentManager.beginTransaction().replace(rootViewId, fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addFragment(Fragment fragment) {
        addFragment(-1, fragment);
    }

    public void removeFragment(Fragment fragment) {
        mFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When DoubleClickHelper reports a repeated click, home handling is skipped and only the
        // default handling runs.
        if (DoubleClickHelper.isOnDoubleClick()) {
            return super.onOptionsItemSelected(item);
        }
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
