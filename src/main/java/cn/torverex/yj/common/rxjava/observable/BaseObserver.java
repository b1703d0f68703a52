/*
 * Base RxJava observer that mirrors a request's lifecycle onto an optional view: subscribing
 * starts loading, completion or error ends it, and failures go to the view or to a toast. The view
 * is held weakly and checked again on each use, so once it is gone the callbacks fall back to
 * toasts or do nothing.
 */
package cn.torverex.yj.common.rxjava.observable;

import android.accounts.NetworkErrorException;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.umsfront.common.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.UnknownHostException;

/**
 * 功能:数据回调基类
 */
public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * Weak so the observer does not keep the view alive; it stays null when the no-argument
     * constructor is used.
     */
    protected WeakReference<IView> mViewRef;
    /**
     * Passed to each view callback, and decides whether a network error shows the view's error
     * state or only a toast.
     */
    protected boolean mPageInit = false;

    public BaseObserver() {
    }

    public BaseObserver(IView iView) {
        mViewRef = new WeakReference<>(iView);
    }

    public BaseObserver(IView iView, boolean pageInit) {
        mViewRef = new WeakReference<>(iView);
        mPageInit = pageInit;
    }

    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }


    /**
     * Prefers the view's loadFailed; without a view, a null or empty message shows nothing.
     */
    public void onFailed(int errCode, String errMsg) {
        if (mViewRef != null && mViewRef.get() != null) {
            mViewRef.get().loadFailed(errCode, errMsg, mPageInit);
        } else if (errMsg != null && !errMsg.isEmpty()) {
            Global.toast(errMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only these connection failures give feedback; any other throwable just ends loading
        // through onFinished.
        if (e instanceof UnknownHostException || e instanceof ConnectException || e instanceof NetworkErrorException) {
            if (mPageInit) {
                if (mViewRef != null && mViewRef.get() != null) {
                    mViewRef.get().netError();
                } else {
                    Global.toast(R.string.empty_net_error_text);
                }
            } else {
                Global.toast(R.string.empty_net_error_text);
            }
        }
        onFinished();
    }

    @Override
    public void onComplete() {
        onFinished();
    }

    protected void onStart() {
        if (mViewRef != null && mViewRef.get() != null) {
            mViewRef.get().startLoading(mPageInit);
        }
    }

    protected void onFinished() {
        if (mViewRef != null && mViewRef.get() != null) {
            mViewRef.get().loadingFinished(mPageInit);
        }
    }
}
