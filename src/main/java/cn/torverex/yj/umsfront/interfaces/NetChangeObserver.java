package cn.torverex.yj.umsfront.interfaces;

import cn.torverex.yj.umsfront.utils.NetworkState;

/*******************************************************************
 * <p>
 * 类 名：NetChangeObserver
 * <p>
 * 类 描 述：网络状态监听
 * <p>
 *******************************************************************/
public interface NetChangeObserver {

    /**
     * 网络已连接
     */
    void onConnected(NetworkState networkState);

    /**
     * 网络连接断开
     */
    void onDisConnected();
}
