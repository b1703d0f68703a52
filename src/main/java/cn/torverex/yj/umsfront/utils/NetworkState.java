/*
 * Four connection kinds returned by NetworkStateUtils.getNetworkState.
 */
package cn.torverex.yj.umsfront.utils;

/**
 * 网络状态：无网络、WIFI、移动数据、其他（如以太网）
 */
public enum NetworkState {
    NONE,
    WIFI,
    CELLULAR,
    OTHER
}
