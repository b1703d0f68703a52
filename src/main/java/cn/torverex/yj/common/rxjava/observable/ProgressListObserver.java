/*
 * Adds nothing to BaseListResultObserver: the constructors pass the view and page-init flag
 * straight through, so subclasses implement only onSuccess.
 */
package cn.torverex.yj.common.rxjava.observable;

import cn.torverex.yj.common.base.IView;

public abstract class ProgressListObserver<T> extends BaseListResultObserver<T> {

    public ProgressListObserver() {
    }

    public ProgressListObserver(IView iView) {
        super(iView);
    }

    public ProgressListObserver(IView iView, boolean pageInit) {
        super(iView, pageInit);
    }
}
