/*
 * Maps five custom broadcast actions onto the music service: open the player screen, previous,
 * play/pause, next and stop. Every action except stop goes through MusicPlayService.instance, so
 * it is silently ignored when no instance exists. Stop calls MusicPlayService.finish() directly,
 * without that check. Actions not listed here fall through every branch and do nothing.
 */
package cn.torverex.yj.umsfront.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import cn.torverex.yj.umsfront.module.story.play.MusicPlayActivity
import cn.torverex.yj.umsfront.module.syncaudio.detail.SyncAudioPlayDetailActivity
import cn.torverex.yj.umsfront.service.MusicPlayService

class PlayerMusicReceiver : BroadcastReceiver() {

    companion object {
        /**
         * 播放上一首操作action
         */
        const val PLAY_PRE_ACTION_NAME = "cn.torverex.yj.umsfront.android.ACTION_CONTROL_PLAY_PRE"

        /**
         * 播放/暂停音乐操作的action
         */
        const val PLAY_PAUSE_ACTION_NAME = "cn.torverex.yj.umsfront.android.ACTION_CONTROL_PLAY_PAUSE"

        /**
         * 播放下一张操作的action
         **/
        const val PLAY_NEXT_ACTION_NAME = "cn.torverex.yj.umsfront.android.ACTION_CONTROL_PLAY_NEXT"

        /**
         * 关闭播放的action
         */
        const val STOP_ACTION_NAME = "cn.torverex.yj.umsfront.android.ACTION_CONTROL_CLOSE"

        /**
         * 启动播放页面
         */
        const val OPEN_PLAY_ACTIVITY = "cn.torverex.yj.umsfront.android.OPEN_PLAY_ACTIVITY"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when {
            // A null intent is ignored; a null action makes every equals check false, so nothing
            // happens.
            intent != null -> when {
                // Needs a context to start an activity, and a currently playing item; with either
                // missing, the broadcast does nothing.
                intent.action.equals(OPEN_PLAY_ACTIVITY) -> if (context != null) {
                    MusicPlayService.instance?.let {
                        it.getCurPlayMusic()?.let {
                            // Synced audio opens its detail screen with that item's album name,
                            // album id and picture; any other item opens the general player
                            // screen.
                            if (!it.isSyncAudio) {
                                MusicPlayActivity.start(context)
                            } else {
                                SyncAudioPlayDetailActivity.start(
                                    context,
                                    it.albumName,
                                    it.albumId,
                                    it.picture
                                )
                            }
                        }
                    }
                }
                intent.action.equals(PLAY_PRE_ACTION_NAME) -> {
                    //上一首
                    MusicPlayService.instance?.let {
                        it.playPre()
                    }
                }
                intent.action.equals(PLAY_PAUSE_ACTION_NAME) -> {
                    //播放或暂停
                    MusicPlayService.instance?.let {
                        it.playOrPauseMusic()
                    }
                }
                intent.action.equals(PLAY_NEXT_ACTION_NAME) -> {
                    //下一首
                    MusicPlayService.instance?.let {
                        it.playNext()
                    }
                }
                // Unlike the other branches, this does not read MusicPlayService.instance first.
                intent.action.equals(STOP_ACTION_NAME) -> {
                    //关闭播放
                    MusicPlayService.finish()
                }
            }
        }
    }
}
