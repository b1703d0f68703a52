/*
 * Single-item counterpart of the list observer: it unwraps each response and routes its data to
 * onSuccess, or its code and message to onFailed.
 */
package cn.torverex.yj.common.rxjava.observable;

import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.common.bean.BaseResultWrapper;
import cn.torverex.yj.common.bean.LoginBean;

/**
 * 功能:解析数据并回调至视图层
 */
public abstract class BaseResultObserver<T> extends BaseObserver<BaseResultWrapper<T>> {

    public BaseResultObserver() {
    }

    public BaseResultObserver(IView iView) {
        super(iView);
    }

    public BaseResultObserver(IView iView, boolean pageInit) {
        super(iView, pageInit);
    }

    /**
     * Codes 0 and 41 reach onSuccess, and for 41 a LoginBean payload is first given type 1. Any
     * other code calls onFailed and skips onSuccess.
     */
    @Override
    public void onNext(BaseResultWrapper<T> wrapper) {
        int code = wrapper.getCode();
        T data = wrapper.getData();
        if (code == 0) {
            onSuccess(data);
        } else if (code == 41){
            // 返回码 41：登录数据标记为类型 1
            if (data instanceof LoginBean) {
                ((LoginBean) data).setType(1);
            }
            onSuccess(data);
        }else {
            onFailed(wrapper.getCode(), wrapper.getMessage());
        }
    }

    public abstract void onSuccess(T data);
}
