/*
 * Turns connectivity-change broadcasts into calls on one NetChangeObserver. If NetworkStateUtils
 * reports any state other than NONE, onConnected receives that state; NONE leads to
 * onDisConnected. Until setListener is called, changes are only logged.
 */
package cn.torverex.yj.umsfront.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import cn.torverex.yj.umsfront.interfaces.NetChangeObserver
import cn.torverex.yj.umsfront.utils.NetworkState
import cn.torverex.yj.umsfront.utils.NetworkStateUtils

import com.facebook.stetho.common.LogUtil

class NetworkChangedReceiver : BroadcastReceiver() {
    private var mNetChangeObserver: NetChangeObserver? = null
    private var type: NetworkState = NetworkState.NONE

    fun setListener(observer: NetChangeObserver) {
        mNetChangeObserver = observer
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Broadcasts without an intent or action are ignored.
        if (intent == null || intent.action == null)
            return

        if (intent.action == "android.net.conn.CONNECTIVITY_CHANGE") {

            LogUtil.d("网络状态变化了")
            type = NetworkStateUtils.getNetworkState(context)
            // Identity comparison suffices because NetworkState values are compared against the
            // NONE constant itself.
            if (type !== NetworkState.NONE) {

                LogUtil.d("网络连上了")
                mNetChangeObserver?.onConnected(type)

            } else {
                LogUtil.d("网络断开了")
                mNetChangeObserver?.onDisConnected()

            }
        }
    }
}
