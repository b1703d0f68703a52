/*
 * Base presenter that adds RxJava subscription helpers on top of BaseCommonPresenter. Every helper
 * first composes the IO-subscribe, main-observe transformer. The WithLifecycle variants then
 * compose bindToLifecycle from the common base to tie the stream to the view's lifecycle, while
 * the plain subscribe variants do not. refreshData defaults to loadData, which is empty here, so
 * subclasses override loadData.
 */
package cn.torverex.yj.umsfront.module.base;

import cn.torverex.yj.common.base.BaseCommonPresenter;
import cn.torverex.yj.common.base.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public abstract class BasePresenter<V extends IView> extends BaseCommonPresenter<V> {

    public BasePresenter(V view)
    {
        super(view);
    }

    @Override
    public void loadData(Object... params)
    {

    }

    @Override
    public void refreshData(Object... params)
    {
        // A refresh reuses the load path with the same parameters.
        loadData(params);
    }

    /**
     * 设置线程：IO线程订阅，主线程回调
     */
    protected <T> ObservableTransformer<T, T> initNetworkThread()
    {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable)
            {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    protected void subscribeWithLifecycle(Observable observable, Observer observer)
    {
        // The thread transformer comes first and the lifecycle binding second, so the binding acts
        // on the main-thread stream.
        observable.compose(initNetworkThread()).compose(super
                                                                .bindToLifecycle()).subscribe(observer);
    }

    protected void subscribe(Observable observable, Observer observer)
    {
        observable.compose(initNetworkThread()).subscribe(observer);
    }

    protected void subscribeWithLifecycle(Observable observable, Consumer onNext, Consumer onError)
    {
        observable.compose(initNetworkThread()).compose(super.bindToLifecycle()).subscribe(onNext, onError).isDisposed();
    }

    protected void subscribeWithLifecycle(Observable observable, Consumer onNext)
    {
        // The empty error consumer drops every failure. Without an onError handler, RxJava 2 would
        // raise OnErrorNotImplementedException through its global error handler.
        observable.compose(initNetworkThread()).compose(super.bindToLifecycle()).subscribe(onNext, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception
            {

            }
        }).isDisposed();
    }

    protected void subscribe(Observable observable, Consumer onNext, Consumer onError)
    {
        observable.compose(initNetworkThread()).subscribe(onNext, onError).isDisposed();
    }

    protected void subscribe(Observable observable)
    {
        // Fire-and-forget: results and errors are both ignored, and the subscription is not tied
        // to any lifecycle.
        observable.compose(initNetworkThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception
            {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception
            {

            }
        });
    }
}
