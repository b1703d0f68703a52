/*
 * Callbacks a media manager fires on playback changes; start, pause and prepare-start default to
 * doing nothing.
 */
package cn.torverex.yj.umsfront.utils

import android.media.MediaPlayer

/**
 *
 * 请求音频监听接口
 *
 */
interface MediaPlayerListener {
    fun onStart() {}
    fun onPause() {}
    fun onStartPrepare() {}
    fun onPrepared(mp: MediaPlayer)
    fun onSeekComplete(mp: MediaPlayer)
    fun onError()
    fun onOnCompletion(mp: MediaPlayer)
}
