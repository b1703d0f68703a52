/*
 * Base fragment whose onCreateView inflates from attachLayoutRes or attachView and creates the
 * presenter, then onViewCreated runs the refresh, list, view and data hooks, registers with
 * EventBus when annotated and marks the fragment initialised. onDestroyView reverses this: it
 * clears the flag, unregisters, detaches the presenter and drops the host reference. Progress
 * display is delegated to the host BaseCommonActivity.
 */
package cn.torverex.yj.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.annotation.BindEventBus;
import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.umsfront.common.R;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxFragment;

import io.reactivex.ObservableTransformer;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseCommonFragment<P extends IPresenter> extends RxFragment implements IView {
    public BaseCommonActivity mActivity;
    protected String TAG;

    protected RecyclerView mRvList;

    public View mRootView;
    public P mPresenter;

    /**
     * True only from the end of onViewCreated until the start of onDestroyView, so callers can
     * tell whether the view and hooks are ready.
     */
    private boolean isInit = false;

    public boolean isInit() {
        return isInit;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseCommonActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TAG = getClass().getSimpleName();
        LogUtils.i(TAG);
        // Reassigned here because onDestroyView nulls it, so a recreated view gets its host back.
        mActivity = (BaseCommonActivity) getActivity();

        if (attachLayoutRes() != -1) {
            // Inflated without a parent, so layout_ attributes on the layout's root element are
            // ignored.
            mRootView = inflater.inflate(attachLayoutRes(), null);
        } else if (attachView(inflater, container) != null) {
            mRootView = attachView(inflater, container);
        } else {
            throw new RuntimeException("请设置布局文件");
        }
        initPresenter();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefresh();
        initList();
        initView();
        initData();
        if (this.getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }
        isInit = true;
    }

    @Override
    public void onDestroyView() {
        isInit = false;
        if (this.getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) mPresenter.detachView();
        // After this, getVContext returns null and showProgress and removeProgress do nothing
        // until the view is created again.
        mActivity = null;
        super.onDestroyView();
    }

    protected int attachLayoutRes() {
        return -1;
    }

    public View attachView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    protected abstract void initPresenter();

    protected abstract void initRefresh();

    private void initList() {
        // Null when the layout has no rv_list.
        mRvList = mRootView.findViewById(R.id.rv_list);
    }

    protected abstract void initView();

    protected abstract void initData();


    @Override
    public Context getVContext() {
        return mActivity;
    }

    @Override
    public void toast(String msg) {
        Global.toast(msg);
    }

    public void showProgress() {
        if (mActivity != null) {
            mActivity.showProgress();
        }
    }

    public void removeProgress() {
        if (mActivity != null) {
            mActivity.removeProgress();
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> initNetLifecycler() {
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void finish() {
        mActivity.finish();
    }
}
