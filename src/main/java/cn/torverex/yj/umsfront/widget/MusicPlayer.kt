/*
 * Wraps the GSY standard player for music: read-only getters expose its URL and state, playing and
 * buffering-start transitions are forwarded to the callback, and audio focus loss also pauses the
 * music service.
 */
package cn.torverex.yj.umsfront.widget

import android.content.Context
import android.util.AttributeSet

import cn.torverex.yj.common.utils.LogUtils
import cn.torverex.yj.umsfront.service.MusicPlayService

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class MusicPlayer : StandardGSYVideoPlayer {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    val curUrl: String?
        get() = mUrl

    val curPlayState: Int
        get() = mCurrentState

    val isPause: Boolean
        get() = mCurrentState == CURRENT_STATE_PAUSE

    val isPlaying: Boolean
        get() = mCurrentState == CURRENT_STATE_PLAYING

    val isPreparing: Boolean
        get() = mCurrentState == CURRENT_STATE_PREPAREING

    /**
     * Normal, auto-complete and error count as resting; paused, playing and preparing states do
     * not.
     */
    val isInRest: Boolean
        get() = mCurrentState == CURRENT_STATE_NORMAL ||
                mCurrentState == CURRENT_STATE_AUTO_COMPLETE ||
                mCurrentState == CURRENT_STATE_ERROR

    /**
     * Parent updates state and UI first; playing is reported as onPrepared and buffering start as
     * onStartPrepared, only when a callback is set.
     */
    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
        when (state) {
            CURRENT_STATE_PLAYING -> {
                LogUtils.d("播放中")
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onPrepared(mUrl)
                }
            }
            CURRENT_STATE_PLAYING_BUFFERING_START -> {
                LogUtils.d("开始缓冲")
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onStartPrepared(mUrl)
                }
            }
        }
    }

    override fun onAudioFocusLoss() {
        super.onAudioFocusLoss()
        // Skipped when the service has no instance.
        MusicPlayService.instance?.pause()
    }

}
