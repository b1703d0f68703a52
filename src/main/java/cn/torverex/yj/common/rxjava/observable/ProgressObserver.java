/*
 * The same pass-through subclass as the list variant, built on BaseResultObserver, so subclasses
 * supply only onSuccess(T).
 */
package cn.torverex.yj.common.rxjava.observable;

import cn.torverex.yj.common.base.IView;

public abstract class ProgressObserver<T> extends BaseResultObserver<T> {

    public ProgressObserver() {
    }

    public ProgressObserver(IView iView) {
        super(iView);
    }

    public ProgressObserver(IView iView, boolean pageInit) {
        super(iView, pageInit);
    }
}
