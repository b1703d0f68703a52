/*
 * Runs music playback as a foreground service around the shared MusicPlayerManager, keeping the
 * current list, position, loop mode, speed, sort direction and sleep setting. Callers use the
 * companion: start either launches the service with the list in Intent extras, which
 * onStartCommand picks up, or switches track on the live instance directly. playNext, playPre,
 * playCurrent and the player's auto-complete callback all pass through startPlay, which changes
 * the track, refreshes the notification and posts a MusicPlayStateEvent. The sleep setting counts
 * either episodes, decremented on each fresh start, or milliseconds through a CountDownTimer, and
 * both end by stopping the service. onDestroy releases the player, cancels the notification and
 * clears instance.
 */
package cn.torverex.yj.umsfront.service

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder

import androidx.core.app.NotificationCompat

import cn.torverex.yj.common.Global
import cn.torverex.yj.common.utils.LogUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.MusicBean
import cn.torverex.yj.umsfront.event.MusicCycleStateEvent
import cn.torverex.yj.umsfront.event.MusicListSortEvent
import cn.torverex.yj.umsfront.event.MusicPlayStateEvent
import cn.torverex.yj.umsfront.event.MusicSpeedEvent
import cn.torverex.yj.umsfront.receiver.ScreenActionReceiver
import cn.torverex.yj.umsfront.utils.MusicNotificationManager
import cn.torverex.yj.umsfront.utils.MusicPlayerManager

import org.greenrobot.eventbus.EventBus

class MusicPlayService : Service() {

    companion object {
        /**
         * Set in onCreate and cleared at the end of onDestroy; null means no running service, so
         * start has to go through an Intent.
         */
        var instance: MusicPlayService? = null
        fun start(context: Context, musicList: ArrayList<MusicBean>, index: Int) {
            // Keeps the running service's sort direction, or true when there is no service.
            start(context, musicList, index, instance?.isDownSort ?: true)
        }

        /**
         * An empty list is ignored. With a live service, playback restarts only when nothing is
         * current, or when index is in range and points to a different id, so picking the track
         * already playing does nothing. isDownSort is only updated in that branch.
         */
        fun start(context: Context, musicList: ArrayList<MusicBean>, index: Int, downSort: Boolean) {
            if (musicList.isNotEmpty()) {
                if (instance == null) {
                    val intent = Intent(context, MusicPlayService::class.java).apply {
                        putParcelableArrayListExtra("musicList", musicList)
                        putExtra("index", index)
                        putExtra("downSort", downSort)
                    }
                    // From API 26 a background start must use startForegroundService;
                    // onStartCommand then calls startForeground.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(intent)
                    } else {
                        context.startService(intent)
                    }
                } else if (instance!!.getCurPlayMusic() == null || (musicList.size > 0 && index in 0 until musicList.size) && instance!!.getCurPlayMusic()!!.id != musicList[index].id) {
                    instance!!.startPlay(musicList, index)
                    instance!!.isDownSort = downSort
                }
            }
        }

        /**
         * stopSelf leads to onDestroy, which does all cleanup; with no instance this is a no-op.
         */
        fun finish() {
            instance?.let {
                it.stopSelf()
            }
        }
    }

    private val mMusicPlayerManager: MusicPlayerManager by lazy {
        MusicPlayerManager.getInstance()
    }

    private val mReceiver: ScreenActionReceiver by lazy {
        ScreenActionReceiver()
    }


    // 当前播放集数序号--------------------开始
    var mCurPosition: Int = 0

    // 传递过来的列表
    var mMusicList: ArrayList<MusicBean>? = null
    // 当前播放集数序号--------------------结束

    // 播放模式
    var mCycleState: Int = 1

    // 播放速度
    var mSpeed: Float = 1f

    // mCountDownType 0 无
    // mCountDownType 1 播放1集结束 mCountDownNumber=1
    // mCountDownType 2 播放2集结束 mCountDownNumber=2
    // mCountDownType 3 播放3集结束 mCountDownNumber=3
    // mCountDownType 4 10分钟结束 mCountDownMillisInFuture
    // mCountDownType 5 20分钟结束 mCountDownMillisInFuture
    // mCountDownType 6 30分钟结束 mCountDownMillisInFuture
    // mCountDownType 7 60分钟结束 mCountDownMillisInFuture
    var mCountDownType: Int = 0
    /**
     * Episodes left before stopping, used only while mCountDownType is 1 to 3.
     */
    var mCountDownNumber: Int = 0
    /**
     * Flipped by changeSort, which also reverses mMusicList in place.
     */
    var isDownSort = true
    /**
     * Remaining milliseconds, refreshed on every timer tick; 0 for episode-based or no sleep
     * setting.
     */
    var mCountDownMillisInFuture: Long = 0

    private var mCountDownTimer: CountDownTimer? = null

    /**
     * The screen receiver registered here is unregistered in onDestroy, and the player listener is
     * keyed by this service and removed there too.
     */
    override fun onCreate() {
        super.onCreate()
        LogUtils.d("onCreate")
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
        }
        registerReceiver(mReceiver, filter)
        instance = this
        mMusicPlayerManager.addListener(this, object : MusicPlayerManager.MusicPlayerCallBack {

            override fun onStartPrepared(url: String?, vararg objects: Any?) {
                LogUtils.d("开始缓冲")
            }

            override fun onPrepared(url: String?, vararg objects: Any?) {
                LogUtils.d("缓冲成功")
                // Reapplies mSpeed after every prepare, so each newly loaded track plays at the
                // chosen speed.
                mMusicPlayerManager.changeSpeed(mSpeed)
            }

            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                LogUtils.d("播放结束")
                // Mode 1 with more than one track advances (the last track wraps to 0); mode 2, or
                // any list of one track, replays the current track. playCurrent passes isFromPause
                // false, so a replay still uses up one episode of the countdown.
                if (!(mCycleState == 1 && mMusicList != null && mMusicList!!.size > 1)) {
                    playCurrent()
                } else {
                    playNext()
                }
            }

            override fun onPlayError(url: String?, vararg objects: Any?) {
                LogUtils.d("播放错误:$url")
                // On error the icon goes back to play and the track is reported as paused (state
                // 2).
                MusicNotificationManager.Builder()
                        .playIcon(R.drawable.audio_play_icon)
                        .update()
                Global.toast("播放出错")
                getCurPlayMusic()?.let {
                    EventBus.getDefault().post(MusicPlayStateEvent(2, it))
                }
            }

            override fun onComplete(url: String?, vararg objects: Any?) {
            }
        })
        // Posts the defaults (speed 1, mode 1) so listeners start in sync with the service.
        EventBus.getDefault().post(MusicSpeedEvent(mSpeed))
        EventBus.getDefault().post(MusicCycleStateEvent(mCycleState))
        // Placeholder notification, filled in by startPlay once a track is known.
        MusicNotificationManager.Builder()
                .playIcon(R.drawable.audio_play_icon)
                .title("")
                .content("")
                .imageUrl("")
                .update()
    }

    /**
     * startForeground runs on every command, right after a startForegroundService launch. A null
     * Intent plays nothing, and START_NOT_STICKY means the service is not recreated after being
     * killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // 创建一个通知
        val notification: Notification = NotificationCompat.Builder(this, "music")
                .setContentTitle("音乐播放器")
                .setSmallIcon(R.drawable.audio_play_icon)
                .build()
        // 设置为前台服务
        startForeground(10086, notification)
        intent?.let {
            startPlay(it.getParcelableArrayListExtra("musicList"), it.getIntExtra("index", 0))
            // Read after startPlay, so the sort flag applies from this list onward.
            isDownSort = it.getBooleanExtra("downSort", true)
        }
        return Service.START_NOT_STICKY
    }

    /*
     * 开始播放音乐
     */
    private fun startPlay(musicList: ArrayList<MusicBean>?, index: Int, isFromPause: Boolean = false) {
        // When the list's first item is not sync audio, every call clears the sleep setting and
        // cancels the timer. So the episode countdown below only carries over for sync-audio
        // lists.
        if (musicList != null && musicList.isNotEmpty() && !musicList[0].isSyncAudio) {
            //重置播放集数
            mCountDownType = 0
            mCountDownNumber = 0
            mCountDownMillisInFuture = 0
            mCountDownTimer?.cancel()
        }

        // Resumes (isFromPause) do not count. Example: type 2 sets the number to 2; the next track
        // start drops it to 1 and plays, and the start after that drops it to 0 and stops the
        // service without playing.
        if (!isFromPause && mCountDownType in 1..3) {
            mCountDownNumber -= 1
            if (mCountDownNumber <= 0) {
                Global.toast("倒计时时间结束了")
                finish()
                return
            }
        }

        mMusicList = musicList
        mCurPosition = index
        // An index at or past the list size yields null here, so nothing plays, although the list
        // and position are still stored.
        getCurPlayMusic()?.let {
            mMusicPlayerManager.start(it.audio)
            // Non-sync tracks get an episode-number prefix built from position; sync audio shows
            // the story name alone.
            val title = if (it.isSyncAudio) "" else "第" + it.position + "集 "
            MusicNotificationManager.Builder()
                    .playIcon(R.drawable.audio_play_pause_icon)
                    .title(title + it.storyName)
                    .content(it.albumName)
                    .imageUrl(it.picture)
                    .update()
            EventBus.getDefault().post(MusicPlayStateEvent(1, it))
        }
    }

    /*
     * 播放或者暂停音乐
     */
    fun playOrPauseMusic() {
        // Resume goes through playCurrent(true), which calls start again on the same audio without
        // using up an episode.
        if (mMusicPlayerManager.isPlaying) {
            pause()
        } else {
            playCurrent(true)
        }
    }

    /*
     * 暂停音乐
     */
    fun pause() {
        getCurPlayMusic()?.let {
            mMusicPlayerManager.pause()
            MusicNotificationManager.Builder()
                    .playIcon(R.drawable.audio_play_icon)
                    .update()
            EventBus.getDefault().post(MusicPlayStateEvent(2, it))
        }
    }

    /*
     * 拖动到具体的某个位置
     */
    fun seekTo(startTime: Long) {
        mMusicPlayerManager.seekTo(startTime)
    }

    /*
     * 播放前一集音乐
     */
    fun playPre() {
        // Wraps around: from position 0 in a 5-item list it goes to 4. A one-item list is not
        // reloaded; it repeats the countdown checks and restarts the track by seeking.
        mMusicList?.let {
            if (it.isNotEmpty()) {
                if (it.size > 1) {
                    if (mCurPosition > 0) {
                        mCurPosition--
                    } else {
                        mCurPosition = it.size - 1
                    }
                    startPlay(mMusicList, mCurPosition)
                } else {//一共就一集音频
                    if (mMusicList != null && mMusicList!!.isNotEmpty() && !mMusicList!![0].isSyncAudio) {
                        //重置播放集数
                        mCountDownType = 0
                        mCountDownNumber = 0
                        mCountDownMillisInFuture = 0
                        mCountDownTimer?.cancel()
                    }
                    // Here the episode counts only when the player is not paused, in contrast to
                    // startPlay's isFromPause flag.
                    if (!mMusicPlayerManager.isPause && mCountDownType in 1..3) {
                        mCountDownNumber -= 1
                        if (mCountDownNumber <= 0) {
                            Global.toast("倒计时时间结束了")
                            finish()
                            return
                        }
                    }
                    // Seeks to 1 ms instead of reloading the source, then asks the manager to
                    // publish play info.
                    seekTo(1)
                    mMusicPlayerManager.postPlatInfo()
                }
            }
        }
    }

    /*
     * 播放下一集音乐
     */
    fun playNext() {
        // Mirrors playPre: from the last position it wraps to 0, and a one-item list restarts by
        // seeking.
        mMusicList?.let {
            if (it.isNotEmpty()) {
                if (it.size > 1) {
                    if (mCurPosition < it.size - 1) {
                        mCurPosition++
                    } else {
                        mCurPosition = 0
                    }
                    startPlay(mMusicList, mCurPosition)
                } else {//一共就一集音频
                    if (mMusicList != null && mMusicList!!.isNotEmpty() && !mMusicList!![0].isSyncAudio) {
                        //重置播放集数
                        mCountDownType = 0
                        mCountDownNumber = 0
                        mCountDownMillisInFuture = 0
                        mCountDownTimer?.cancel()
                    }
                    if (!mMusicPlayerManager.isPause && mCountDownType in 1..3) {
                        mCountDownNumber -= 1
                        if (mCountDownNumber <= 0) {
                            Global.toast("倒计时时间结束了")
                            finish()
                            return
                        }
                    }
                    seekTo(1)
                    mMusicPlayerManager.postPlatInfo()
                }
            }
        }
    }

    /*
     * 播放当前音乐
     */
    fun playCurrent(isFromPause: Boolean = false) {
        startPlay(mMusicList, mCurPosition, isFromPause)
    }

    /**
     * State 3 is posted while the list is still readable; instance is cleared last so companion
     * calls keep reaching this object until teardown ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(mReceiver)
        getCurPlayMusic()?.let {
            EventBus.getDefault().post(MusicPlayStateEvent(3, it))
        }
        LogUtils.d("onDestroy")
        mCountDownTimer?.cancel()
        mCountDownType = 0
        mCountDownNumber = 0
        mCountDownMillisInFuture = 0
        mMusicPlayerManager.release()
        MusicNotificationManager.instance.cancel()
        mMusicPlayerManager.removeListener(this)
        instance = null
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /*
     * 获取播放状态
     */
    fun getPlayState(): Int {
        // Uses the same codes as MusicPlayStateEvent: 1 playing, 2 paused, 3 for anything else,
        // such as released or not yet started.
        return when {
            mMusicPlayerManager.isPlaying -> {
                1
            }
            mMusicPlayerManager.isPause -> {
                2
            }
            else -> {
                3
            }
        }
    }

    /*
    * 更改播放循环模式
    */
    fun changeCycleType() {
        // Toggles between 1 and 2; any other value becomes 1.
        mCycleState = if (mCycleState == 1) {
            2
        } else {
            1
        }
        EventBus.getDefault().post(MusicCycleStateEvent(mCycleState))
    }

    /*
     * 更改播放速度
     */
    fun changeSpeed(speed: Float) {
        // Setting the same speed again posts no event.
        if (speed != mSpeed) {
            mSpeed = speed
            mMusicPlayerManager.changeSpeed(speed)
            EventBus.getDefault().post(MusicSpeedEvent(speed))
        }
    }

    /*
     * 更改排序类型
     */
    fun changeSort() {
        updateSortState(!isDownSort)
    }

    /*
     * 更改定时关闭方式
     */
    fun changeCountDown(type: Int) {
        // The type is stored even when unknown. Types 1 to 3 set the episode count and cancel the
        // timer; 4 to 7 start timers of 10, 20, 30 and 60 minutes (600000 ms is 10 minutes). The
        // else branch leaves any running timer alone.
        mCountDownType = type
        when (type) {
            0 -> {
                mCountDownNumber = 0
                mCountDownMillisInFuture = 0
                mCountDownTimer?.cancel()
            }
            1 -> {
                mCountDownNumber = 1
                mCountDownMillisInFuture = 0
                mCountDownTimer?.cancel()
            }
            2 -> {
                mCountDownNumber = 2
                mCountDownMillisInFuture = 0
                mCountDownTimer?.cancel()
            }
            3 -> {
                mCountDownNumber = 3
                mCountDownMillisInFuture = 0
                mCountDownTimer?.cancel()
            }
            4 -> {
                mCountDownMillisInFuture = 0
                startCountDownTimer(600000L)
            }
            5 -> {
                mCountDownMillisInFuture = 0
                startCountDownTimer(1200000L)
            }
            6 -> {
                mCountDownMillisInFuture = 0
                startCountDownTimer(1800000L)
            }
            7 -> {
                mCountDownMillisInFuture = 0
                startCountDownTimer(3600000L)
            }
            else -> {
                mCountDownNumber = 0
                mCountDownMillisInFuture = 0
            }
        }
    }

    /*
     * 开启倒计时定时器
     */
    private fun startCountDownTimer(millisInFuture: Long) {
        // Cancels the previous timer so only one runs. It ticks every 1000 ms, and onFinish calls
        // the companion finish, which stops the service.
        mCountDownTimer?.cancel()
        mCountDownTimer = object : CountDownTimer(millisInFuture, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                mCountDownMillisInFuture = millisUntilFinished
            }

            override fun onFinish() {
                finish()
            }
        }
        mCountDownTimer?.start()
    }

    /*
      * 更改排序
      * 反转列表，并更新当前播放的位置
      */
    private fun updateSortState(sort: Boolean) {
        // Reverses the list in place, then finds the current id's new index. Example: 5 items at
        // position 1 end up at position 3. If ids repeat, the last match wins. If the list is
        // empty or the position is invalid, the flag still flips but no event is posted.
        if (isDownSort != sort) {
            isDownSort = sort
            if (mMusicList?.isNotEmpty() == true && mCurPosition < mMusicList!!.size) {
                var index = 0
                val id = mMusicList!![mCurPosition].id
                mMusicList?.apply {
                    this.reverse()
                    this.forEach {
                        if (it.id == id) {
                            mCurPosition = index
                        }
                        index++
                    }
                }
                EventBus.getDefault().post(MusicListSortEvent(isDownSort, mMusicList!!))
            }
        }
    }

    /*
     * 更新服务通知
     */
    fun updateNotify() {
        // Pushes the notification's current state immediately.
        MusicNotificationManager.instance.updateNow()
    }

    /*
     * 获取当前播放音乐
     */
    fun getCurPlayMusic(): MusicBean? {
        // Returns null for a null or empty list, or for a position at or past the end.
        return if (mMusicList?.isNotEmpty() == true && mCurPosition < mMusicList!!.size) {
            mMusicList!![mCurPosition]
        } else {
            null
        }
    }


}
