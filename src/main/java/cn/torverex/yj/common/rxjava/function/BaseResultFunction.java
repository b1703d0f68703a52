package cn.torverex.yj.common.rxjava.function;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.bean.BaseResultWrapper;
import cn.torverex.yj.common.bean.LoginBean;

import io.reactivex.functions.Function;

/**
 * 功能:解析数据壳子，获取真正数据
 */
public class BaseResultFunction<T> implements Function<BaseResultWrapper<T>, T> {

    /**
     * Unwraps the response: codes 0 and 41 return the data, and any other code passes the message
     * to onFailed and throws an exception carrying that message.
     */
    @Override
    public T apply(BaseResultWrapper<T> wrapper) throws Exception {
        int code = wrapper.getCode();
        T data = wrapper.getData();
        if (code == 0) {
            return data;
        } else if (code == 41){
            // 返回码 41：登录数据标记为类型 1
            if (data instanceof LoginBean) {
                ((LoginBean) data).setType(1);
            }
            return data;
        } else {
            onFailed(wrapper.getCode(), wrapper.getMessage());
            throw new Exception(wrapper.getMessage());
        }
    }

    /**
     * By default this only toasts the message.
     */
    public void onFailed(int errCode, String errMsg) {
        Global.toast(errMsg);
    }
}
