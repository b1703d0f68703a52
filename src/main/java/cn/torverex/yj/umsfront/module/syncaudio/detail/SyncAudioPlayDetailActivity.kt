/*
 * Shows one album's sync-audio track list and a player bar that drives the shared
 * MusicPlayService. The presenter fills the adapter with tracks, and tapping a row restarts the
 * service with every loaded row, starting at the tapped position. Player state reaches the screen
 * in two ways: EventBus events for play state, cycle mode and speed, and a 300 ms poll that reads
 * position, duration, speed, cycle mode and sleep-timer values. The player bar is made visible
 * only while the service's current track is a sync audio whose albumId equals this screen's cdId.
 * When no service instance exists, the controls do nothing.
 */
package cn.torverex.yj.umsfront.module.syncaudio.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torverex.yj.common.annotation.BindEventBus
import cn.torverex.yj.common.bean.ListWrapper
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.LogUtils
import cn.torverex.yj.common.utils.TimeUtils
import cn.torverex.yj.common.widget.ListDivider
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.adapter.MusicPlayListAdapter
import cn.torverex.yj.umsfront.bean.MusicBean
import cn.torverex.yj.umsfront.bean.SyncAudioListBean
import cn.torverex.yj.umsfront.databinding.ActivitySyncVoicePlayDetailBinding
import cn.torverex.yj.umsfront.dialog.ChangeMusicSpeedDialog
import cn.torverex.yj.umsfront.dialog.MusicPlayCountDownDialog
import cn.torverex.yj.umsfront.event.MusicCycleStateEvent
import cn.torverex.yj.umsfront.event.MusicPlayStateEvent
import cn.torverex.yj.umsfront.event.MusicSpeedEvent
import cn.torverex.yj.umsfront.interfaces.IEmptyView
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.module.syncaudio.SyncAudioContract
import cn.torverex.yj.umsfront.module.syncaudio.SyncAudioPresenter
import cn.torverex.yj.umsfront.service.MusicPlayService
import cn.torverex.yj.umsfront.utils.BaseUtils
import cn.torverex.yj.umsfront.utils.MusicPlayerManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

@BindEventBus
class SyncAudioPlayDetailActivity : BaseActivity<SyncAudioContract.Presenter>(), SyncAudioContract.View,
    OnLoadMoreListener, OnRefreshListener, IEmptyView {

    companion object {

        // 启动 Activity
        @JvmStatic
        fun start(context: Context, title:String, cdId: String, coverUrl: String) {
            // Starting an activity from a non-Activity context, such as an application or service
            // context, requires FLAG_ACTIVITY_NEW_TASK.
            val intent = Intent(context, SyncAudioPlayDetailActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // These keys must match the ones read back by coverUrl, cdId and setToolbarTitle.
            intent.putExtra("title", title)
            intent.putExtra("cdId", cdId)
            intent.putExtra("coverUrl", coverUrl)

            context.startActivity(intent)
        }

    }

    val coverUrl by lazy {
        intent.getStringExtra("coverUrl") ?: ""
    }

    /**
     * A missing extra becomes an empty string. cdId is compared with each track's albumId to
     * decide whether the player bar belongs to this album.
     */
    val cdId by lazy {
        intent.getStringExtra("cdId") ?: ""
    }

    /**
     * The same adapter instance is handed to the presenter, which fills it. curPlayId marks which
     * row is the playing track.
     */
    private val mAdapter = MusicPlayListAdapter()

    private lateinit var binding: ActivitySyncVoicePlayDetailBinding

    private var mMenuItem: MenuItem? = null

    /**
     * Stays true while the user drags the seek bar, so the poll does not move the thumb back
     * mid-drag. The seek itself is sent once, on release.
     */
    private var mIsTrackingSeek = false

    override fun initPresenter() {
        mPresenter = SyncAudioPresenter(mAdapter, this)
    }

    override fun initView() {
        binding.btnCountDown.setOnClickListener {
            // The dialog opens with the current timer type. Its callback looks up the service
            // instance again rather than using the captured one.
            MusicPlayService.instance?.let { playService ->
                addFragment(MusicPlayCountDownDialog.newInstance(playService.mCountDownType) { type ->
                    MusicPlayService.instance?.changeCountDown(type)
                })
            }
        }

        binding.sbSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                mIsTrackingSeek = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mIsTrackingSeek = false
                // Progress shares units with the player's position and duration, because the poll
                // sets max from duration and progress from position. For example, with max 180000
                // and the thumb at half, this calls seekTo(90000).
                MusicPlayService.instance?.seekTo(seekBar.progress.toLong())
            }
        })

        binding.btnPlay.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View) {
                MusicPlayService.instance?.playOrPauseMusic()
            }
        })

        binding.btnPre.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View) {
                MusicPlayService.instance?.playPre()
            }
        })

        binding.btnNext.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View) {
                MusicPlayService.instance?.playNext()
            }
        })

        binding.btnCycle.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View) {
                MusicPlayService.instance?.changeCycleType()
            }
        })

        binding.btnSpeed.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View) {
                MusicPlayService.instance?.let { playService ->
                    addFragment(ChangeMusicSpeedDialog.newInstance(playService.mSpeed, object : ChangeMusicSpeedDialog.OnSpeedChangedListener {
                        override fun onSpeedChanged(speed: Float) {
                            // Unlike the countdown callback, this one uses the service instance
                            // captured when the dialog was opened.
                            playService.changeSpeed(speed)
                        }
                    }))
                }
            }
        })

        // mRvList is nullable, so each of these setup calls is skipped when it is null.
        mRvList?.layoutManager = LinearLayoutManager(this)
        mRvList?.addItemDecoration(ListDivider.Build().setHeight(cn.torverex.yj.umsfront.common.R.dimen.dp_1).setColor(R.color.C_F2F2F2).build())
        mRvList?.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            val list = mAdapter.data
            // The service receives a copy of all rows loaded so far, so later load-more appends do
            // not change the list it holds.
            MusicPlayService.start(this, ArrayList(list), position, true)
        }
        mAdapter.loadMoreModule?.setOnLoadMoreListener(this)
    }

    // 更新循环状态
    private fun updateCycleState(type: Int) {
        // Type 1 shows the cycle icon, and any other value shows the single-track icon.
        val resId = if (type == 1) {
            R.drawable.music_play_cycle
        } else {
            R.drawable.music_play_single
        }
        binding.btnCycle.setImageResource(resId)
    }

    // 更新播放状态
    private fun updatePlayState(state: Int, musicBean: MusicBean) {
        // State 1 shows the pause icon and state 2 the play icon; both mark the track as current.
        // State 3 clears the mark and hides the bar. Any other value changes no views but still
        // redraws the list.
        when (state) {
            1 -> {
                binding.btnPlay.setImageResource(R.drawable.audio_play_pause_icon)
                mAdapter.curPlayId = musicBean.id

                // 如果当前播放音频是同步音频，显示播放器
                if (musicBean.isSyncAudio && musicBean.albumId == cdId) {
                    binding.llPlayer.visibility = View.VISIBLE
                }
            }

            2 -> {
                binding.btnPlay.setImageResource(R.drawable.audio_play_icon)
                mAdapter.curPlayId = musicBean.id

                // 如果当前播放音频是同步音频，显示播放器
                if (musicBean.isSyncAudio && musicBean.albumId == cdId) {
                    binding.llPlayer.visibility = View.VISIBLE
                }
            }

            3 -> {
                mAdapter.curPlayId = ""
                binding.llPlayer.visibility = View.GONE
            }
        }
        // The whole list is redrawn so that both the previously marked row and the newly marked
        // row update.
        mAdapter.notifyDataSetChanged()
    }

    override fun initData() {
        (mPresenter as SyncAudioContract.Presenter).getSyncAudioPlayList(cdId, coverUrl)

        // 每 300 毫秒刷新进度、倍速、循环状态和倒计时
        Observable.interval(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(initNetLifecycler())
            .subscribe {
                // If no service instance exists, the tick changes nothing.
                val mPlayService = MusicPlayService.instance
                mPlayService?.let { playService ->
                    val duration = MusicPlayerManager.instance.mMusicPlayer.duration
                    val position = MusicPlayerManager.instance.mMusicPlayer.currentPositionWhenPlaying
                    LogUtils.d("当前进度：$position")
                    binding.btnSpeed.text = "X${playService.mSpeed}"
                    updateCycleState(playService.mCycleState)

                    // A position of 0 is skipped, leaving the last shown progress, and so is any
                    // tick during a drag.
                    if (position > 0 && !mIsTrackingSeek) {
                        binding.sbSeek.progress = position.toInt()
                        binding.tvTime.text = TimeUtils.formatVideoTime(position)
                    }

                    // max is only reassigned when the duration changes. For example, when a 180000
                    // track is followed by a 240000 track, max and the total-time text update
                    // once.
                    if (binding.sbSeek.max != duration.toInt()) {
                        binding.sbSeek.max = duration.toInt()
                        binding.tvTotalDuration.text = TimeUtils.formatVideoTime(duration)
                    }

                    // Types 1 to 3 count remaining tracks: a count of 1 reads "finish current
                    // track", and 3 reads "after 3 tracks". Types 4 to 7 show the remaining time.
                    // Anything else, or a zero count or time, hides the label with INVISIBLE so
                    // the layout keeps its space.
                    if (playService.mCountDownType in 1..3 && playService.mCountDownNumber > 0) {
                        binding.tvCountDown.visibility = View.VISIBLE
                        binding.tvCountDown.text = if (playService.mCountDownNumber == 1) {
                            "播完当前曲目"
                        } else {
                            "播完${playService.mCountDownNumber}个曲目后"
                        }
                    } else if (playService.mCountDownType in 4..7 && playService.mCountDownMillisInFuture > 0) {
                        binding.tvCountDown.visibility = View.VISIBLE
                        binding.tvCountDown.text = "倒计时：${TimeUtils.formatTime(playService.mCountDownMillisInFuture, "mm:ss")}"

                    } else {
                        binding.tvCountDown.visibility = View.INVISIBLE
                    }
                }
            }
    }

    override fun getSyncAudioPlayListSucc(data: ListWrapper<SyncAudioListBean>) {
        // The title is left unset if the options menu has not been created yet.
        mMenuItem?.title = "共${data.total}个"

        // The player is only synced with the service when the album has at least one track.
        if (data.total > 0) {
            initPlayer()
        }
    }

    // 初始化播放器
    private fun initPlayer() {
        // Brings the bar in line with whatever the service is already playing when the list
        // arrives. The method returns as soon as a current track exists. Having no service or no
        // current track falls through to hiding the bar.
        MusicPlayService.instance?.let { playService ->
            playService.getCurPlayMusic()?.let {
                if (it.isSyncAudio && it.albumId == cdId) {
                    binding.btnSpeed.text = "X${playService.mSpeed}"
                    // The total time comes from the track bean here; the poll later overwrites it
                    // with the player's duration.
                    binding.tvTotalDuration.text = TimeUtils.formatVideoTime(it.duration.toLong())

                    // 初始化播放按钮状态
                    if (playService.getPlayState() == 1) {
                        binding.btnPlay.setImageResource(R.drawable.audio_play_pause_icon)
                    } else {
                        binding.btnPlay.setImageResource(R.drawable.audio_play_icon)
                    }

                    // Marks the playing row. The list is redrawn later, by play-state events.
                    mAdapter.curPlayId = it.id

                    // 如果当前播放音频是同步音频，显示播放器
                    if (it.isSyncAudio && it.albumId == cdId) {
                        binding.llPlayer.visibility = View.VISIBLE
                    }

                    updateCycleState(playService.mCycleState)

                } else {
                    binding.llPlayer.visibility = View.GONE
                }
                return

            }
        }
        binding.llPlayer.visibility = View.GONE
    }

    override fun attachView(): View {
        // Every binding access in this class relies on this assignment having run first.
        binding = ActivitySyncVoicePlayDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setToolbarTitle(): String {
        return intent.getStringExtra("title") ?: ""
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_sync_voice_play_detail, menu)
        // The menu item is kept so that getSyncAudioPlayListSucc can write the track total into
        // its title.
        mMenuItem = menu?.findItem(R.id.btn_total)
        return super.onCreateOptionsMenu(menu)
    }

    // 更新循环状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCycleState(event: MusicCycleStateEvent) {
        // Subscribers run on the main thread, so they can update views directly.
        updateCycleState(event.state)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdatePlayState(event: MusicPlayStateEvent) {
        // Event-driven updates run alongside the poll. The poll also rewrites the speed text and
        // cycle icon on every tick.
        updatePlayState(event.state, event.musicBean)
    }

    // 更新倍速
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateSpeed(event: MusicSpeedEvent) {
        binding.btnSpeed.text = "X${event.speed}"
    }

    override fun onLoadMore() {
        (mPresenter as SyncAudioContract.Presenter).getSyncAudioPlayList(cdId, coverUrl)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.getSyncAudioPlayList(cdId, coverUrl, true)
    }

    override fun setEmptyView() {
        // The view is built with the text "音频制作中" and shown by the adapter when it has no rows.
        mAdapter.setEmptyView(BaseUtils.getEmptyView(mContext, "音频制作中", true))
    }
}
