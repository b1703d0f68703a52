/*
 * Turns each list response into callbacks. Codes 0 and 41 hand the list to the subclass's
 * onSuccess, and any other code is reported through the inherited onFailed, while BaseObserver
 * drives the loading state.
 */
package cn.torverex.yj.common.rxjava.observable;

import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.common.bean.BaseResultListWrapper;
import cn.torverex.yj.common.bean.LoginBean;

import java.util.List;

/**
 * 功能:解析列表数据并回调至视图层
 */
public abstract class BaseListResultObserver<T> extends BaseObserver<BaseResultListWrapper<T>> {

    public BaseListResultObserver() {
    }

    public BaseListResultObserver(IView iView) {
        super(iView);
    }

    public BaseListResultObserver(IView iView, boolean pageInit) {
        super(iView, pageInit);
    }

    /**
     * Codes 0 and 41 both reach onSuccess with the wrapper's list. Any other code, for example
     * 500, calls onFailed with the server message and skips onSuccess.
     */
    @Override
    public void onNext(BaseResultListWrapper<T> wrapper) {
        int code = wrapper.getCode();
        List<T> data = wrapper.getData();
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

    public abstract void onSuccess(List<T> data);
}
