/*
 * Drives one lazily created MediaPlayer through an integer state machine, mPlayState, which each
 * public method checks before touching the player. start() requests audio focus, then picks its
 * action by state: idle or error loads the URL asynchronously, paused or prepared resumes,
 * complete seeks and preparing shows a toast. The player callbacks registered in initMediaPlayer
 * advance the state on prepare, seek, completion and error, and each change is forwarded to
 * mListener. Losing audio focus pauses playback, and onDestroy gives up focus and releases the
 * player.
 */
package cn.torverex.yj.umsfront.utils

import android.media.AudioManager
import android.media.MediaPlayer

import cn.torverex.yj.common.Global

/**
 *
 * 请求音频管理类
 *
 */
class MediaPlayerManager {

    // 播放地址
    var mUrl = ""
        /**
         * The setter is only called from start()'s IDLE/ERROR branch, which then loads the new URL
         * right away.
         */
        private set(value) {
            field = value
            pause()
            mPlayState = IDLE
        }

    // 媒体播放器
    private val mMediaPlayer by lazy { MediaPlayer() }
    /**
     * Always holds one of the companion constants and starts as IDLE.
     */
    var mPlayState = IDLE

    private val mAudioFocusManager by lazy { AudioFocusManager() }

    /**
     * When this is null, every notification is skipped.
     */
    var mListener: MediaPlayerListener? = null

    // 音频焦点监听
    private val mOnAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            // 短暂的失去焦点
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> pause()
            // 失去焦点
            AudioManager.AUDIOFOCUS_LOSS -> pause()
            else -> {
            }
        }
    }

    companion object {
        const val PLAYING: Int = 1 // 播放中
        const val PAUSE: Int = 2 // 暂停中
        const val PREPARING: Int = 3 // 准备中
        const val PREPARED: Int = 4 // 准备完成
        const val COMPLETE: Int = 5 // 播放完成
        const val ERROR: Int = 6 // 播放错误
        const val IDLE: Int = 7 // 未播放
    }

    /**
     * An empty URL keeps mUrl, and -1 means play without seeking.
     */
    fun start() {
        start("", -1)
    }

    fun start(startTime: Int) {
        start("", startTime)
    }

    fun start(url: String) {
        start(url, -1)
    }

    /**
     * Exceptions thrown by the player are swallowed, so a failed call leaves whatever state was
     * already set.
     */
    fun start(url: String, startTime: Int) {
        mAudioFocusManager.reqAudioFocus(mOnAudioFocusChangeListener)

        try {
            when (mPlayState) {
                IDLE, ERROR -> { // 未开始的播放或播放错误
                    // An empty or unchanged URL keeps the current one, so start("") after an error
                    // reloads the previous address.
                    if (url.isNotEmpty() && url != mUrl) mUrl = url

                    if (mUrl.isNotEmpty()) initMediaPlayer(startTime)
                    else Global.toast("无效的播放链接")
                }

                PLAYING, PAUSE, PREPARED -> {  //继续播放
                    when {
                        // A non-negative start time only seeks; when the seek finishes the state
                        // becomes PLAYING if audio is still playing, else PREPARED, and playback is
                        // not resumed here.
                        startTime >= 0 -> seekTo(startTime)
                        // Already playing with no seek requested, so nothing is done.
                        mPlayState == PLAYING -> {

                        }

                        else -> {
                            mMediaPlayer.start()
                            mPlayState = PLAYING
                            mListener?.onStart()
                        }
                    }
                }

                COMPLETE -> { // 完成, 重头开始播放 / 快进
                    // Any startTime of zero or less restarts at 0. Because nothing is playing
                    // after completion, the seek-complete callback sets PREPARED, and another
                    // start() is needed to hear audio.
                    if (startTime > 0) seekTo(startTime)
                    else seekTo(0)
                }

                PREPARING -> {
                    // 加载中
                    Global.toast("音频加载中，请稍等")
                }
            }
        } catch (ignored: Exception) {
        }
    }


    /**
     * The reset lets a new source be set from any player state. prepareAsync returns at once, and
     * the prepared listener continues the work. The listeners are registered again on each load
     * and capture this call's startTime.
     */
    private fun initMediaPlayer(startTime: Int) {
        try {
            mMediaPlayer.reset()
            mMediaPlayer.setDataSource(mUrl)
            mMediaPlayer.prepareAsync()
            mPlayState = PREPARING
            mListener?.onStartPrepare()

        } catch (e: Exception) {
            // Reached when setDataSource or prepareAsync throws.
            mPlayState = ERROR
            mListener?.onError()
        }

        mMediaPlayer.setOnErrorListener { _, _, _ ->
            mPlayState = ERROR
            mListener?.onError()
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            true
        }

        mMediaPlayer.setOnCompletionListener { mp ->
            mPlayState = COMPLETE
            mListener?.onOnCompletion(mp)
        }

        mMediaPlayer.setOnSeekCompleteListener { mp ->
            mPlayState = if (mp.isPlaying) PLAYING else PREPARED
            mListener?.onSeekComplete(mp)
        }

        mMediaPlayer.setOnPreparedListener { mp ->
            mPlayState = PREPARED
            // With -1, start() runs in the PREPARED state and starts playback. A startTime of 0 or
            // more only seeks, so 3000 gives PREPARING, then PREPARED with no sound. Other
            // negative values leave the player prepared and silent.
            when (startTime) {
                -1 -> start()
                in 0..Int.MAX_VALUE -> seekTo(startTime)
            }
            mListener?.onPrepared(mp)
        }
    }

    /**
     * This does nothing in any state other than PLAYING.
     */
    fun pause() {
        try {
            if (mPlayState == PLAYING) {
                mMediaPlayer.pause()
                mPlayState = PAUSE
                mListener?.onPause()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Returning to IDLE makes the next start() reload mUrl, and listeners are told through
     * onPause.
     */
    fun reset() {
        try {
            if (mPlayState != IDLE && mPlayState != ERROR) {
                if (mPlayState != PREPARING) mMediaPlayer.stop()
                mMediaPlayer.reset()
                mPlayState = IDLE
                mListener?.onPause()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * This only acts from PAUSE, and unlike start() it does not request audio focus.
     */
    fun resume() {
        try {
            if (mPlayState == PAUSE) {
                mMediaPlayer.start()
                mPlayState = PLAYING
                mListener?.onStart()
            }
        } catch (ignored: Exception) {
        }
    }

    fun onDestroy() {
        mAudioFocusManager.releaseAudioFocus()
        try {
            // Relies on the constant order: states 1 to 5 are stopped, while ERROR and IDLE skip
            // stop(), and so does PREPARING, where stop() throws while a source loads.
            if (mPlayState <= COMPLETE && mPlayState != PREPARING) mMediaPlayer.stop()

            mMediaPlayer.reset()
            mMediaPlayer.release()
        } catch (ignored: Exception) {
        }
    }


    /**
     * Returns 0 in PREPARED, COMPLETE and every state other than PLAYING or PAUSE, and also when
     * the player throws.
     */
    fun getCurrentPosition(): Int {
        try {
            when (mPlayState) {
                PLAYING, PAUSE -> return mMediaPlayer.currentPosition
            }
        } catch (ignored: Exception) {
        }

        return 0
    }

    /**
     * The state stays PREPARING until the seek-complete listener runs, so a start() call in
     * between only shows a toast. Negative msec values and the IDLE, ERROR and PREPARING states
     * are ignored.
     */
    private fun seekTo(msec: Int) {
        try {
            when (mPlayState) {
                PLAYING, PAUSE, COMPLETE, PREPARED -> {
                    if (msec >= 0) {
                        mMediaPlayer.seekTo(msec)
                        mPlayState = PREPARING
                        mListener?.onStartPrepare()
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }
}
