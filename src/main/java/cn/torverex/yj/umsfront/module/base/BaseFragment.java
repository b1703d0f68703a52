/*
 * Fragment counterpart of BaseActivity's loading handling. initView finds the optional srl_refresh
 * view in mRootView, and initRefresh enables pull-to-refresh only for subclasses that implement
 * OnRefreshListener. Refresh loads drive that view; other loads use a progress indicator. Failures
 * are silent here, because loadFailed and netError are empty and subclasses must override them.
 */
package cn.torverex.yj.umsfront.module.base;

import cn.torverex.yj.common.base.BaseCommonFragment;
import cn.torverex.yj.common.base.IPresenter;
import cn.torverex.yj.umsfront.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 所有的Fragment基类
 */
public abstract class BaseFragment<P extends IPresenter> extends BaseCommonFragment<P> {

    /**
     * Null when the fragment's layout has no srl_refresh view, and every use checks for that.
     */
    public SmartRefreshLayout mSrlRefresh;

    /**
     * 初始化刷新Layout
     */
    @Override
    protected void initRefresh()
    {
        if (mSrlRefresh != null) {
            if (this instanceof OnRefreshListener) {
                mSrlRefresh.setEnableRefresh(true);
                mSrlRefresh.setOnRefreshListener((OnRefreshListener)this);
            } else {
                mSrlRefresh.setEnableRefresh(false);
            }
        }
    }

    @Override
    public void startLoading(boolean isRefresh)
    {
        if (isRefresh) {
            if ((mSrlRefresh != null) && !mSrlRefresh.isRefreshing()) {
                mSrlRefresh.autoRefresh(300, 300, 1.3f, false);
            }
        } else {
            // Unlike the tips variant below, this shows the fragment's own progress indicator.
            showProgress();
        }
    }

    @Override
    public void startLoading(boolean isRefresh, String tips)
    {
        // Only non-refresh loads are handled, by handing the tips to the host activity's progress
        // indicator. A refresh call with tips does nothing.
        if (!isRefresh) {
            mActivity.startLoading(false, tips);
        }
    }

    @Override
    public void loadFailed(int code, String msg, boolean isNetError)
    {

    }

    @Override
    public void loadingFinished(boolean isRefresh)
    {
        if (isRefresh) {
            if (mSrlRefresh != null) {
                mSrlRefresh.finishRefresh(300);
            }
        } else {
            removeProgress();
        }
    }

    @Override
    public void netError()
    {
    }

    @Override
    protected void initView()
    {
        // Looked up in the fragment's inflated root view rather than in the activity.
        mSrlRefresh = mRootView.findViewById(R.id.srl_refresh);
    }

}
