/*
 * Base presenter that holds its view only through a weak reference and builds its model through
 * initModel during construction. bindToLifecycle hands back the view's own network transformer, or
 * null once the view is gone or detached.
 */
package cn.torverex.yj.common.base;

import cn.torverex.yj.common.Global;

import io.reactivex.ObservableTransformer;

import java.lang.ref.WeakReference;

public abstract class BaseCommonPresenter<V extends IView> implements IPresenter {
    private WeakReference<V> mViewRef;

    public BaseCommonPresenter(V v) {
        mViewRef = new WeakReference<>(v);
        // Runs inside the superclass constructor, before subclass field initializers, so fields
        // set here can be overwritten by those initializers.
        initModel();
    }

    public V getView() {
        return mViewRef.get();
    }

    protected abstract void initModel();
    
    protected void toast(String msg) {
        Global.toast(msg);
    }

    /**
     * 创建生命周期管理，请用这个方法，
     */
    protected <T> ObservableTransformer<T, T> bindToLifecycle() {
        V view = getView();
        if (view != null) {
            return view.initNetLifecycler();
        } else {
            return null;
        }
    }

    @Override
    public void detachView() {
        mViewRef.clear();
    }
}
