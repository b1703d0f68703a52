/*
 * Shows the story the music service is playing: a pager with a cover page and an introduction
 * page, the title, play and seek controls, speed and cycle buttons and a play list dialog. Each
 * control acts on the service's shared instance and does nothing while that instance is null. The
 * playing story and its state reach the screen through event bus events and, at start, from the
 * instance directly. Position and duration are polled from the player manager every 300 ms. The
 * pages are built once, for the first story shown; after that only the title and the introduction
 * text change.
 */
package cn.torverex.yj.umsfront.module.story.play

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.torverex.yj.common.annotation.BindEventBus
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.common.utils.TimeUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.MusicBean
import cn.torverex.yj.umsfront.databinding.ActivityMusicPlayBinding
import cn.torverex.yj.umsfront.dialog.ChangeMusicSpeedDialog
import cn.torverex.yj.umsfront.dialog.MusicPlayListDialog
import cn.torverex.yj.umsfront.event.MusicCycleStateEvent
import cn.torverex.yj.umsfront.event.MusicPlayStateEvent
import cn.torverex.yj.umsfront.event.MusicSpeedEvent
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.module.base.BasePresenter
import cn.torverex.yj.umsfront.service.MusicPlayService
import cn.torverex.yj.umsfront.utils.MusicPlayerManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

/**
 * 故事播放页：封面和简介两页，播放控制、进度、倍速、循环和播放列表
 */
@BindEventBus
class MusicPlayActivity : BaseActivity<BasePresenter<*>>() {

    companion object {

        /**
         * Opens the page for the story the music service is playing now.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MusicPlayActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Starts playing the list at index, then opens the page.
         */
        @JvmStatic
        fun start(context: Context, musicList: ArrayList<MusicBean>, index: Int, downSort: Boolean) {
            // The service is started before the page opens. The page then reads the story from the
            // service instance or waits for the play state event.
            MusicPlayService.start(context, musicList, index, downSort)
            start(context)
        }
    }

    /**
     * Nullable so that attachView can tell whether the layout has been inflated yet.
     */
    private var binding: ActivityMusicPlayBinding? = null
    /**
     * Empty until the first story arrives; updatePlayState uses its emptiness to know the pages
     * are not built yet.
     */
    private val mFragmentList = ArrayList<Fragment>()
    private var mContentFragment: ContentFragment? = null
    /**
     * Id of the story whose introduction is shown. Each state event is compared against it so the
     * same text is not loaded again.
     */
    private var mCurMusicId: String? = null
    /**
     * True while the user drags the seek bar, so the polling loop leaves the thumb and the time
     * text alone.
     */
    private var mIsTrackingSeek = false

    override fun attachView(): View {
        // The base class asks twice, so the same root is handed back.
        if (binding == null) {
            binding = ActivityMusicPlayBinding.inflate(layoutInflater)
        }
        return binding!!.root
    }

    override fun initPresenter() {}

    override fun initToolBar() {
        super.initToolBar()
        mTbToolbar?.setNavigationIcon(R.drawable.music_play_toolbar_back_icon)
    }

    override fun initView() {
        super.initView()
        val binding = binding!!
        binding.sbSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                mIsTrackingSeek = true
            }

            // Seeks once, when the thumb is let go.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mIsTrackingSeek = false
                // Progress uses the same scale as the max that initData sets from the player's
                // duration, so it is passed on directly as the seek position.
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
                // The dialog opens at the service's current speed, and any speed the user picks is
                // passed back to the service.
                MusicPlayService.instance?.let { playService ->
                    addFragment(ChangeMusicSpeedDialog.newInstance(playService.mSpeed, object : ChangeMusicSpeedDialog.OnSpeedChangedListener {
                        override fun onSpeedChanged(speed: Float) {
                            playService.changeSpeed(speed)
                        }
                    }))
                }
            }
        })
        binding.btnPlayList.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View) {
                // With no service running, there is no list to show, so nothing opens.
                if (MusicPlayService.instance != null) {
                    addFragment(MusicPlayListDialog.newInstance())
                }
            }
        })
        binding.vpPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateIndicator(position)
            }
        })
    }

    override fun initData() {
        // With the service just started the story arrives through onUpdatePlayState.
        MusicPlayService.instance?.let { playService ->
            playService.getCurPlayMusic()?.let { updatePlayState(playService.getPlayState(), it) }
            binding!!.btnSpeed.text = "X${playService.mSpeed}"
            updateCycleState(playService.mCycleState)
        }

        // Progress is read from the player every 300 ms.
        Observable.interval(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(initNetLifecycler())
            .subscribe {
                // Ticks while no service is running change nothing.
                if (MusicPlayService.instance != null) {
                    val duration = MusicPlayerManager.instance.mMusicPlayer.duration
                    val position = MusicPlayerManager.instance.mMusicPlayer.currentPositionWhenPlaying
                    val binding = binding!!
                    // A position of 0 or less is skipped, so the thumb and the time text keep
                    // their last values while no position is reported.
                    if (position > 0 && !mIsTrackingSeek) {
                        binding.sbSeek.progress = position.toInt()
                        binding.tvTime.text = TimeUtils.formatVideoTime(position.toLong())
                    }
                    // The max and the duration text change only when the duration does, for
                    // example after a new story starts.
                    if (binding.sbSeek.max != duration.toInt()) {
                        binding.sbSeek.max = duration.toInt()
                        binding.tvDuration.text = TimeUtils.formatVideoTime(duration.toLong())
                    }
                }
            }
    }

    /**
     * The pages are built for the first story; a later story only replaces their contents.
     */
    private fun initPages(musicBean: MusicBean) {
        val binding = binding!!
        mFragmentList.add(ThumbFragment.newInstance(musicBean))
        val contentFragment = ContentFragment.newInstance(musicBean.presentation)
        mContentFragment = contentFragment
        mFragmentList.add(contentFragment)
        // Only the visible page is resumed. getItem hands back the instances already in
        // mFragmentList.
        binding.vpPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int) = mFragmentList[position]
            override fun getCount() = mFragmentList.size
        }

        // One dot per page.
        binding.llIndicator.removeAllViews()
        // 6 dp is both the dot size and the gap, and the first dot has no leading margin, so two
        // pages give a row 6 + 6 + 6 = 18 dp wide.
        val size = ResourcesUtils.dp2px(6f)
        for (i in mFragmentList.indices) {
            val dot = ImageView(this)
            val params = LinearLayout.LayoutParams(size, size)
            params.marginStart = if (i == 0) 0 else size
            binding.llIndicator.addView(dot, params)
        }
        // The pager starts on page 0, so the first dot is selected here; later changes come from
        // the page listener.
        updateIndicator(0)
    }

    private fun updateIndicator(position: Int) {
        val indicator = binding!!.llIndicator
        // The dot at position gets the selected drawable and every other dot gets the unselected
        // one.
        for (i in 0 until indicator.childCount) {
            (indicator.getChildAt(i) as ImageView).setImageResource(
                if (i == position) R.drawable.banner_selected_indicator else R.drawable.banner_unselected_indicator
            )
        }
    }

    // 1 播放中，2 暂停，3 停止
    private fun updatePlayState(state: Int, musicBean: MusicBean) {
        val binding = binding!!
        binding.btnPlay.setImageResource(if (state == 1) R.drawable.audio_play_pause_icon else R.drawable.audio_play_icon)
        // A stopped state only changes the button icon; the title, the pages and mCurMusicId keep
        // their values.
        if (state == 3) {
            return
        }
        binding.tvTitle.text = musicBean.getTitle()
        // The first state that is not stopped builds the pages from this story's cover and
        // introduction.
        if (mFragmentList.isEmpty()) {
            initPages(musicBean)
        } else if (mCurMusicId != musicBean.id) {
            mContentFragment?.loadHtml(musicBean.presentation)
        }
        mCurMusicId = musicBean.id
    }

    private fun updateCycleState(type: Int) {
        // Type 1 picks the music_play_cycle icon, and any other value picks music_play_single.
        binding!!.btnCycle.setImageResource(if (type == 1) R.drawable.music_play_cycle else R.drawable.music_play_single)
    }

    /**
     * The event bus delivers these events on the main thread, so the handlers touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdatePlayState(event: MusicPlayStateEvent) {
        updatePlayState(event.state, event.musicBean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCycleState(event: MusicCycleStateEvent) {
        updateCycleState(event.state)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateSpeed(event: MusicSpeedEvent) {
        binding!!.btnSpeed.text = "X${event.speed}"
    }
}
