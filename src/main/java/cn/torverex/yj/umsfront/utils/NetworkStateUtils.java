/*
 * Classifies the active network by its transports into NetworkState; a missing service, active
 * network or capabilities all give NONE.
 */
package cn.torverex.yj.umsfront.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * 获取当前网络状态
 */
public class NetworkStateUtils {

    public static NetworkState getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return NetworkState.NONE;
        }
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        if (capabilities == null) {
            return NetworkState.NONE;
        }
        // WiFi is checked first, so a network reporting both WiFi and cellular counts as WIFI;
        // anything else, such as Ethernet, is OTHER.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetworkState.WIFI;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetworkState.CELLULAR;
        }
        return NetworkState.OTHER;
    }
}
