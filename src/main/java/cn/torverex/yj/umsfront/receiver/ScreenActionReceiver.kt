/*
 * When the screen turns off, asks the running MusicPlayService, if an instance exists, to update
 * its notification. Screen-on broadcasts match a branch but do nothing, and other actions are
 * ignored.
 */
package cn.torverex.yj.umsfront.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import cn.torverex.yj.common.utils.LogUtils
import cn.torverex.yj.umsfront.service.MusicPlayService

class ScreenActionReceiver : BroadcastReceiver(){

    override fun onReceive(context: Context?, intent: Intent) {
        when(intent.action) {
            Intent.ACTION_SCREEN_ON -> {
            }
            Intent.ACTION_SCREEN_OFF -> {
                LogUtils.d("收到锁屏通知")
                MusicPlayService.instance?.updateNotify()
            }
        }
    }
}
