/*
 * Contract a view offers presenters: context, messages, loading and error states, finishing, and a
 * transformer binding network streams to its lifecycle.
 */
package cn.torverex.yj.common.base;

import android.content.Context;

import io.reactivex.ObservableTransformer;

public interface IView {
    Context getVContext();

    void toast(String msg);

    void startLoading(boolean isRefresh);

    void startLoading(boolean isRefresh, String msg);

    void loadingFinished(boolean isRefresh);

    void netError();

    void loadFailed(int code, String msg, boolean isRefresh);

    void finish();

    <T> ObservableTransformer<T, T> initNetLifecycler();
}
