/*
 * Shares one MusicPlayer across the app and fans its playback callbacks out to listeners
 * registered under keys. start chooses between resuming the loaded address and loading a new one,
 * and only a fresh load reports a play record through the service's current music. release is the
 * only place onComplete is sent to listeners.
 */
package cn.torverex.yj.umsfront.utils

import cn.torverex.yj.common.Global
import cn.torverex.yj.common.utils.LogUtils
import cn.torverex.yj.common.utils.LoginUtils
import cn.torverex.yj.umsfront.model.StoryModel
import cn.torverex.yj.umsfront.model.StudyModel
import cn.torverex.yj.umsfront.service.MusicPlayService
import cn.torverex.yj.umsfront.widget.MusicPlayer

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/**
 * 全局音乐播放管理：持有一个 MusicPlayer，把播放回调分发给各监听者
 */
class MusicPlayerManager private constructor() {

    companion object {
        @JvmField
        val instance = MusicPlayerManager()

        @JvmStatic
        fun getInstance(): MusicPlayerManager = instance
    }

    val mMusicPlayer: MusicPlayer = MusicPlayer(Global.getContext())

    // 监听者，按添加时的 key 移除
    private val mListeners = LinkedHashMap<Any, MusicPlayerCallBack>()

    val isPlaying: Boolean
        get() = mMusicPlayer.isPlaying

    val isPause: Boolean
        get() = mMusicPlayer.isPause

    init {
        mMusicPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onStartPrepared(url: String?, vararg objects: Any?) {
                listeners().forEach { it.onStartPrepared(url, *objects) }
            }

            override fun onPrepared(url: String?, vararg objects: Any?) {
                listeners().forEach { it.onPrepared(url, *objects) }
            }

            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                listeners().forEach { it.onAutoComplete(url, *objects) }
            }

            override fun onPlayError(url: String?, vararg objects: Any?) {
                listeners().forEach { it.onPlayError(url, *objects) }
            }
        })
    }

    // A copy, so a listener may add or remove listeners from its callback.
    private fun listeners(): List<MusicPlayerCallBack> = ArrayList(mListeners.values)

    fun addListener(key: Any, callBack: MusicPlayerCallBack) {
        mListeners[key] = callBack
    }

    fun removeListener(key: Any) {
        mListeners.remove(key)
    }

    /**
     * 播放：同一地址暂停中则继续播放，正在播放则不变，其他情况从头播放
     */
    fun start(url: String) {
        // Example: the same address resumes while paused and does nothing while playing. A new
        // address, or the same one once isInRest is true, loads from the start.
        if (url == mMusicPlayer.curUrl && !mMusicPlayer.isInRest) {
            if (mMusicPlayer.isPause) {
                mMusicPlayer.onVideoResume()
            }
            return
        }
        // These GSY setUp arguments enable caching while playing and leave the title empty.
        mMusicPlayer.setUp(url, true, "")
        mMusicPlayer.startPlayLogic()
        postPlatInfo()
    }

    fun pause() {
        // Other states, such as already paused or idle, are left unchanged.
        if (mMusicPlayer.isPlaying || mMusicPlayer.isPreparing) {
            mMusicPlayer.onVideoPause()
        }
    }

    fun seekTo(position: Long) {
        mMusicPlayer.seekTo(position)
    }

    fun changeSpeed(speed: Float) {
        mMusicPlayer.setSpeed(speed)
    }

    /**
     * 上报当前音频的播放记录：同步音频与故事走不同接口
     */
    fun postPlatInfo() {
        // Without a running service or a current track nothing is reported. The result is ignored
        // and failures are only logged.
        val music = MusicPlayService.instance?.getCurPlayMusic() ?: return
        val onError: (Throwable) -> Unit = { LogUtils.d("播放记录上报失败：${it.message}") }
        if (music.isSyncAudio) {
            StudyModel().postAudioPlay(music.albumId, music.id, LoginUtils.getUserId()).subscribe({ }, onError)
        } else {
            StoryModel().postPlayInfo(music.id).subscribe({ }, onError)
        }
    }

    /**
     * 停止播放并释放播放器
     */
    fun release() {
        // The address is read before release so listeners get the one that was loaded.
        val url = mMusicPlayer.curUrl
        mMusicPlayer.release()
        listeners().forEach { it.onComplete(url) }
    }

    interface MusicPlayerCallBack {
        fun onStartPrepared(url: String?, vararg objects: Any?)
        fun onPrepared(url: String?, vararg objects: Any?)
        fun onAutoComplete(url: String?, vararg objects: Any?)
        fun onPlayError(url: String?, vararg objects: Any?)
        fun onComplete(url: String?, vararg objects: Any?)
    }
}
