package cn.torverex.yj.common.rxjava.function;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.bean.BaseResultListWrapper;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * 功能:解析列表数据，获取真正数据
 */
public class BaseResultListFunction<T> implements Function<BaseResultListWrapper<T>, List<T>> {

    /**
     * Only code 0 returns the list. Unlike the single-item function, code 41 also goes to
     * onFailed, and an exception carrying the message is thrown.
     */
    @Override
    public List<T> apply(BaseResultListWrapper<T> wrapper) throws Exception {
        int code = wrapper.getCode();
        List<T> data = wrapper.getData();
        if (code == 0) {
            return data;
        } else {
            onFailed(wrapper.getCode(), wrapper.getMessage());
            throw new Exception(wrapper.getMessage());
        }
    }

    public void onFailed(int errCode, String errMsg) {
        Global.toast(errMsg);
    }
}
