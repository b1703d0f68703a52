/*
 * Plays a picture book's narration over a pager of page fragments in three modes: turn-page
 * follow-along, point read and silent read. A 200 ms interval timer compares the main player's
 * position with each page's pagingTime to flip or pause pages. The page-change listener seeks the
 * audio to a page's start when the user swipes. In point-read mode the selected Pointreader drives
 * segment playback and recording, and EvaluationManager scores the recording, with results coming
 * back through EvaluationResultListener into handleResult. mMode, mSilenceReset, the recording
 * flags and mBtnEvaluationState are shared by the click handlers, the player callbacks and the
 * timer.
 */
package cn.torverex.yj.umsfront.module.picturebook

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.LogUtils
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.common.utils.SpanUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.PictureBookDetailBean
import cn.torverex.yj.umsfront.bean.Pointreader
import cn.torverex.yj.umsfront.databinding.ActivityPictureBookBinding
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.module.base.BasePresenter
import cn.torverex.yj.umsfront.service.MusicPlayService
import cn.torverex.yj.umsfront.utils.EvaluationManager
import cn.torverex.yj.umsfront.utils.LessonCacheManager
import cn.torverex.yj.umsfront.utils.MediaPlayerListener
import cn.torverex.yj.umsfront.utils.MediaPlayerManager
import cn.torverex.yj.umsfront.utils.PermissionUtils
import cn.torverex.yj.umsfront.xml.Result
import com.gyf.barlibrary.BarHide
import com.gyf.barlibrary.ImmersionBar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Top-level mode codes. Their values match the companion's MODE_TURN_PAGE, MODE_POINT_READ and
 * MODE_SILENT_READ, which are the names the class itself compares against.
 */
const val MODE_FOLLOW_READ = 1//跟读模式
const val MODE_POINT_READ = 2//点读模式
const val MODE_SILENCE_READ = 3//默读模式

class PictureBookActivity : BaseActivity<BasePresenter<*>>() {

    lateinit var binding: ActivityPictureBookBinding

    // 是否正在拖动
    private var isDragging = false

    //执行翻页的定时器
    private var mSubscribe: Disposable? = null

    /**
     * 录音相关
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Recording time, grown by 100 on each countdown tick. When the user stops at 1000 or less,
     * the recording counts as too short and the evaluation is cancelled.
     */
    private var mRecordTime = 0
    /**
     * Set by startRecordVoice and cleared by stopRecordVoice; the speak button reads it to decide
     * whether to start or to stop.
     */
    private var mIsRecording = false

    /**
     * Set after the first load failure, so the fallback to the network URL is tried only once.
     */
    private var mLoadAudioError = false

    /**
     * 音频播放器
     */
    private val mMediaPlayerManager: MediaPlayerManager by lazy {
        // Narration player. The interval timer, page changes, mode switches and point-read
        // segments all seek or pause this one.
        MediaPlayerManager()
    }

    /**
     * 音频播放器
     */
    private val mOtherMediaPlayerManager: MediaPlayerManager by lazy {
        // Second player, used only to replay the learner's recording for the current point read.
        // It leaves the narration position untouched.
        MediaPlayerManager()
    }

    /**
     * 音频播放器
     */
    private var mMediaPlayer: MediaPlayer? = null

    /**
     * 是否点读听
     */
    private var mPointReadListening = false

    /**
     * 是否正在播放点读片段
     */
    private var mPointReadPlaying = false

    /**
     * 评测模块
     */
    private val mEvaluationManager: EvaluationManager by lazy {
        // Built on first use. Its callbacks go to EvaluationResultListener, which calls
        // handleResult on success and stopRecordVoice(true) on error.
        EvaluationManager(mContext, 2, EvaluationResultListener(this))
    }

    // 当前模式，默认是翻页模式
    var mMode = MODE_TURN_PAGE

    /**
     * 数据源
     */
    private val mDataList: ArrayList<PictureBookDetailBean> by lazy {
        // Pages come from the "data" extra that start writes. A missing extra gives an empty list,
        // which leaves the pager empty and gives the timer no page to match.
        intent.getParcelableArrayListExtra<PictureBookDetailBean>("data") ?: arrayListOf()
    }

    /**
     * 课课练名称
     */
    private val mLessonName: String by lazy {
        // Passed to each page fragment and, together with the audio URL, used to find the cached
        // narration file.
        intent.getStringExtra("lessonName") ?: ""
    }

    /**
     * 音频路径
     */
    private val mAudioUrl: String by lazy {
        // Empty when the extra is missing. An empty URL means no polling timer, no narration
        // player and hidden mode and evaluation controls.
        intent.getStringExtra("audioUrl") ?: ""
    }

    /**
     * Page fragments in pager order. The adapter's instantiateItem overwrites each entry with the
     * instance it actually attaches.
     */
    val mFragmentList = ArrayList<PictureBookFragment>()

    override fun initStatusBar() {
        // Full screen with the system bars hidden for reading.
        ImmersionBar.with(this)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init()
    }

    override fun attachView(): View {
        // binding is lateinit, so this inflation must happen before any method that reads a view.
        binding = ActivityPictureBookBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initPresenter() {
    }

    /**
     * Polls every 200 ms on the main thread, and only when narration exists. Each mode uses the
     * tick differently: turn-page flips pages, point-read ends segments, and silent-read stops at
     * page ends. pagingTime is scaled by 1000 before it is compared with the player position, so
     * pagingTime 12 triggers at position 12000.
     */
    override fun initData() {
        //启动相同间隔的观察者
        if (mAudioUrl.isNotEmpty()) {
            mSubscribe = Observable.interval(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // 定时器
                        if (mMode == MODE_TURN_PAGE) {
                            val position = binding.vpPager.currentItem
                            LogUtils.d("当前item：$position 当前播放器状态：${mMediaPlayerManager.mPlayState}")
                            // Checks run only while mPlayState equals 1 and the current index has
                            // a data entry; in any other case the page is left alone.
                            if (position >= 0 && mMediaPlayerManager.mPlayState == 1) {
                                if (mDataList.size > position) {
                                    val item = mDataList[position]
                                    LogUtils.d("当前翻页时间：${item.pagingTime}")
                                    if (mMediaPlayerManager.getCurrentPosition() >= item.pagingTime * 1000) {
                                        if (position < mDataList.size - 1) {
                                            // Changing the page fires onPageSelected. There
                                            // isDragging is false, so no seek happens and playback
                                            // runs straight on into the next page.
                                            binding.vpPager.currentItem = position + 1
                                        } else {
                                            // On the last page, reaching its pagingTime pauses the
                                            // narration instead of flipping.
                                            pauseMedia()
                                        }
                                    }
                                }
                            }
                        } else if (mMode == MODE_POINT_READ) {
                            // 点读片段播放到结束时间后暂停
                            if (mAudioEnd > 0 && mMediaPlayerManager.getCurrentPosition() >= mAudioEnd * 1000) {
                                pauseMedia()
                                // Resetting both bounds to -1 also stops onSeekComplete from
                                // auto-resuming in point-read mode until playAudio sets a new
                                // segment.
                                mAudioStart = -1f
                                mAudioEnd = -1f
                            }
                        } else if (mMode == MODE_SILENT_READ) {
                            val position = binding.vpPager.currentItem
                            LogUtils.d("当前item：$position 当前播放器状态：${mMediaPlayerManager.mPlayState}")
                            if (position >= 0 && mMediaPlayerManager.mPlayState == 1) {
                                if (mDataList.size > position) {
                                    val item = mDataList[position]
                                    LogUtils.d("当前翻页时间：${item.pagingTime}")
                                    if (mMediaPlayerManager.getCurrentPosition() >= item.pagingTime * 1000) {
                                        // Silent reading stops at the end of the current page
                                        // without flipping. A later playOrPause sees the position
                                        // at or past pagingTime and replays the page from its
                                        // start.
                                        pauseMedia()
                                    }
                                }
                            }
                        }
                    }, { it.printStackTrace() })
        }
    }

    override fun initView() {
        // Order matters here: checkPointRead and initViewPager need mDataList, and
        // initMediaListener runs before the first start so that the first load already has its
        // callbacks, including the error fallback.
        checkPointRead()
        binding.vpPager.setScroll(true)
        // Pauses the app's background music service, if an instance exists, before narration
        // begins.
        MusicPlayService.instance?.pause()
        binding.tvEvaluationText.movementMethod = ScrollingMovementMethod.getInstance()
        initClickListener()
        initViewPager()
        // With no narration, every mode and evaluation control is hidden and no player is started.
        if (mAudioUrl.isEmpty()) {
            binding.btnFollowRead.visibility = View.INVISIBLE
            binding.btnSilentRead.visibility = View.INVISIBLE
            binding.btnPointRead.visibility = View.INVISIBLE
            binding.btnEvaluation.visibility = View.INVISIBLE
            binding.tvEvaluationText.visibility = View.INVISIBLE
            binding.llEvaluation.visibility = View.INVISIBLE
            binding.btnSubmit.visibility = View.INVISIBLE
        } else {
            initMediaListener()
            // Plays the cached copy first. The main player's onError falls back to mAudioUrl
            // itself when this path fails.
            mMediaPlayerManager.start(LessonCacheManager.getCacheFilePath(1, mLessonName, mAudioUrl))
            binding.llEvaluation.visibility = View.INVISIBLE
            binding.tvEvaluationText.visibility = View.INVISIBLE
            binding.btnEvaluation.visibility = View.INVISIBLE
            binding.btnSubmit.visibility = View.VISIBLE
            // Turn-page is the starting mode, so the submit button acts as "replay this page".
            binding.tvSubmit.setText("重听本页")
            binding.ivSubmit.visibility = View.GONE
        }
    }

    private fun checkPointRead() {
        // The point-read button shows only when at least one page has point-read areas.
        binding.btnPointRead.visibility = if (mDataList.any { it.pointreaders.isNotEmpty() }) View.VISIBLE else View.GONE
    }

    private fun initClickListener() {
        // Every control uses DoubleClickHelper.OnClickListener. Each mode button highlights itself
        // with C_FFD214 and sets the other two to C_FF7429 before it switches modes.
        binding.btnBack.setOnClickListener(object : DoubleClickHelper.OnClickListener() {

            override fun onClicked(v: View) {
                onBackPressed()
            }
        })

        /**
         * 听
         */
        binding.btnListen.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View) {
                curPointRead?.let {
                    // Replays the selected point read's recording on the second player, and only
                    // if the file still exists. reset comes first so the replay starts again from
                    // 0.
                    if (it.audioFilePath.isNotEmpty() && File(it.audioFilePath).exists()) {
                        mOtherMediaPlayerManager.reset()
                        mPointReadListening = true
                        mOtherMediaPlayerManager.start(it.audioFilePath, 0)
                    }
                }
            }
        })

        /**
         * 说
         */
        binding.btnSpeak.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View) {
                if (mIsRecording) {
                    // Pressing a second time stops the recording. 1000 or less of recorded time
                    // cancels the evaluation with a warning; anything longer is sent for scoring.
                    if (mRecordTime <= 1000) {
                        stopRecordVoice(true)
                        toast("录音时间太短")
                    } else {
                        stopRecordVoice(false)
                    }
                } else {
                    // Recording starts only after RECORD_AUDIO is granted; a denial does nothing
                    // here.
                    PermissionUtils.takePermission(mContext as FragmentActivity, Manifest.permission.RECORD_AUDIO)
                            .subscribe { granted ->
                                if (granted) {
                                    startRecordVoice()
                                }
                            }
                }
            }
        })

        /**
         * 语音段播放
         */
        binding.btnPointReadPlay.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View) {
                // Toggles the selected segment. mPointReadPlaying is set in the player's onStart
                // and cleared by updateModeButtonPauseState.
                if (mPointReadPlaying) {
                    pauseMedia()
                } else {
                    curPointRead?.let { playAudio(it.startTime, it.endTime) }
                }
            }
        })

        /**
         * 跟读模式
         */
        binding.btnFollowRead.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View) {
                // Outside turn-page mode this switches to it, starting from the current page; once
                // in turn-page mode, the same button toggles playback.
                if (mMode != MODE_TURN_PAGE) {
                    binding.btnFollowRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_FFD214)
                    binding.btnSilentRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_FF7429)
                    binding.btnPointRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_FF7429)
                    if (binding.vpPager.currentItem >= 0) {
                        followRead(binding.vpPager.currentItem)
                    }
                } else {
                    playOrPause()
                }
            }
        })

        /**
         * 默读模式
         */
        binding.btnSilentRead.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View) {
                // Pressing the mode that is already active only shows a toast; the same applies to
                // the point-read button below.
                if (mMode != MODE_SILENT_READ) {
                    binding.btnFollowRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_FF7429)
                    binding.btnSilentRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_FFD214)
                    binding.btnPointRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_FF7429)
                    silenceRead()
                } else {
                    toast("已进入默读模式")
                }
            }
        })

        /**
         * 点读模式
         */
        binding.btnPointRead.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View) {
                if (mMode != MODE_POINT_READ) {
                    binding.btnFollowRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_FF7429)
                    binding.btnSilentRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_FF7429)
                    binding.btnPointRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_FFD214)
                    pointRead()
                } else {
                    toast("已进入点读模式")
                }
            }
        })

        /**
         * 提交
         */
        binding.btnSubmit.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View) {
                // In turn-page mode this replays the current page from its start; in silent mode
                // it plays or pauses. Point-read mode hides the button.
                if (mMode == MODE_TURN_PAGE) {
                    startAutoFollowRead(binding.vpPager.currentItem,true)
                } else if (mMode == MODE_SILENT_READ) {
                    playOrPause()
                }
            }
        })
    }

    private fun initViewPager() {
        // One PictureBookFragment per page, all sharing the lesson name.
        for (item in mDataList) {
            mFragmentList.add(PictureBookFragment.newInstance(item, mLessonName))
        }
        binding.vpPager.adapter = object : FragmentStatePagerAdapter(mFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return mFragmentList[position]
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // FragmentStatePagerAdapter can return a fragment restored from saved state
                // instead of the one in the list. Storing it keeps mFragmentList, curFragment and
                // onPageSelected pointing at the attached instance.
                val fragment = super.instantiateItem(container, position) as PictureBookFragment
                mFragmentList[position] = fragment
                return fragment
            }

            override fun getCount(): Int {
                return mFragmentList.size
            }
        }
        binding.vpPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
                LogUtils.d("onPageScrollStateChanged state：$state")
                // isDragging stays true from the moment the user starts dragging until the pager
                // is idle again. This lets onPageSelected tell a user swipe apart from a flip made
                // by the timer.
                when (state) {
                    //0.空闲状态
                    ViewPager.SCROLL_STATE_IDLE -> isDragging = false
                    //1.开始滑动
                    ViewPager.SCROLL_STATE_DRAGGING -> isDragging = true
                    else -> {

                    }
                }
            }

            override fun onPageSelected(position: Int) {
                // In point-read and silent modes, a page change pauses narration and sets
                // mSilenceReset so the next play starts the new page from its beginning.
                // Point-read mode also clears the selection and hides the evaluation panel.
                // startAutoFollowRead then seeks only in turn-page mode during a user drag.
                if (mAudioUrl.isNotEmpty()) {
                    if (mMode == MODE_POINT_READ || mMode == MODE_SILENT_READ) {
                        mSilenceReset = true
                        pauseMedia()
                        if (mMode == MODE_POINT_READ) {
                            curFragment?.mCurPointRead = null
                            curFragment?.updateRectState()
                            showEvaluationLayout(false)
                        }
                    }
                    LogUtils.d("onPageSelected")
                    startAutoFollowRead(position, false)
                }
                // Each page fragment is told when it becomes visible, whether or not there is
                // narration.
                mFragmentList[position].onPageSelected()
                binding.vpPager.adapter?.let {
                    val total = it.count
                    val cur = position + 1
                    // The progress text is position plus one over the page count, so position 2 of
                    // 5 shows "3/5".
                    binding.tvProgress.text = "$cur/$total"
                }
            }

        })
        // Sets the progress text for the page shown before any selection change happens.
        binding.vpPager.adapter?.let {
            val total = it.count
            val cur = binding.vpPager.currentItem + 1
            binding.tvProgress.text = "$cur/$total"
        }
    }

    /**
     * 初始化音频播放器回调
     */
    private fun initMediaListener() {
        // Recording-playback callbacks. The listening animation runs only while
        // mPointReadListening is set, and pause, completion and error each clear the flag and
        // restore the still icon.
        mOtherMediaPlayerManager.mListener = object : MediaPlayerListener {
            override fun onPrepared(mp: MediaPlayer) {
            }

            override fun onStartPrepare() {
                super.onStartPrepare()
            }

            override fun onStart() {
                super.onStart()
                if (mPointReadListening) {
                    binding.ivListen.setImageResource(R.drawable.anim_picture_book_detail_listening)
                    (binding.ivListen.drawable as AnimationDrawable).start()
                }
            }

            override fun onPause() {
                if (mPointReadListening) {
                    mPointReadListening = false
                    binding.ivListen.setImageResource(R.drawable.picture_book_detail_point_read_listener)
                }
            }

            override fun onOnCompletion(mp: MediaPlayer) {
                if (mPointReadListening) {
                    mPointReadListening = false
                    binding.ivListen.setImageResource(R.drawable.picture_book_detail_point_read_listener)
                }
            }

            override fun onSeekComplete(mp: MediaPlayer) {
                // This player resumes playback whenever one of its seeks completes.
                mOtherMediaPlayerManager.start()
            }

            override fun onError() {
                if (mPointReadListening) {
                    mPointReadListening = false
                    binding.ivListen.setImageResource(R.drawable.picture_book_detail_point_read_listener)
                }
            }
        }
        // Narration callbacks. The play and pause icons follow whichever control belongs to the
        // current mode.
        mMediaPlayerManager.mListener = object : MediaPlayerListener {
            override fun onPrepared(mp: MediaPlayer) {
                removeProgress()
            }

            override fun onStartPrepare() {
                super.onStartPrepare()
            }

            override fun onStart() {
                super.onStart()
                // Shows the pause icon on the current mode's control; in point-read mode this also
                // marks the segment as playing.
                when (mMode) {
                    MODE_TURN_PAGE -> {
                        binding.ivFollowRead.setImageResource(R.drawable.picture_book_detail_pause)
                    }
                    MODE_POINT_READ -> {
                        mPointReadPlaying = true
                        binding.ivPointReadPlay.setImageResource(R.drawable.picture_book_detail_pause)
                    }
                    MODE_SILENT_READ -> {
                        binding.ivSubmit.setImageResource(R.drawable.picture_book_detail_pause)
                    }
                }
            }

            override fun onPause() {
                super.onPause()
                updateModeButtonPauseState()
            }

            override fun onOnCompletion(mp: MediaPlayer) {
                updateModeButtonPauseState()
            }

            /**
             * 本地缓存加载失败时改用网络地址重试一次
             */
            override fun onError() {
                removeProgress()
                // A second failure, or a first failure on a URL starting with "http", shows a
                // toast and closes the activity.
                if (!mLoadAudioError && !mMediaPlayerManager.mUrl.startsWith("http")) {
                    mLoadAudioError = true
                    mMediaPlayerManager.start(mAudioUrl)
                } else {
                    toast("音频加载错误")
                    finish()
                }
                updateModeButtonPauseState()
            }

            override fun onSeekComplete(mp: MediaPlayer) {
                // Outside point-read mode every completed seek resumes playback. In point-read
                // mode playback resumes only while playAudio's segment bounds are set.
                if (mMode != MODE_POINT_READ) {
                    mMediaPlayerManager.start()
                } else {
                    if (mAudioStart >= 0 && mAudioEnd > 0) {
                        mMediaPlayerManager.start()
                    }
                }
            }
        }
    }

    /**
     * Puts the play icon back on the current mode's control. In point-read mode it also clears
     * mPointReadPlaying, so the next press of the segment button plays.
     */
    fun updateModeButtonPauseState() {
        when (mMode) {
            MODE_TURN_PAGE -> {
                binding.ivFollowRead.setImageResource(R.drawable.picture_book_detail_point_read_play)
            }
            MODE_POINT_READ -> {
                binding.ivPointReadPlay.setImageResource(R.drawable.picture_book_detail_point_read_play)
                mPointReadPlaying = false
            }
            MODE_SILENT_READ -> {
                binding.ivSubmit.setImageResource(R.drawable.picture_book_detail_point_read_play)
            }
        }
    }

    /**
     * 开始录音
     */
    fun startRecordVoice() {
        // The flag is set and playback paused first. Then every control except speak is disabled
        // and the pager is locked. An evaluation starts only when a point read is selected.
        mIsRecording = true
        pauseMedia()
        setAllButtonExceptSpeakEnable(false)
        updatePointReadModeButtonEnable(false)
        binding.ivSpeak.setImageResource(R.drawable.anim_picture_book_detail_speaking)
        (binding.ivSpeak.drawable as AnimationDrawable).start()
        // Outside point-read mode curPointRead is null, so only the UI changes happen.
        curPointRead?.also {
            startEvaluation(it)
        }
    }

    /**
     * 停止录音，isCancel 为是否取消评测
     */
    fun stopRecordVoice(isCancel: Boolean) {
        // With isCancel true, the last UNDO or RESULT button state comes back and the evaluation
        // is dropped. Otherwise the panel shows the evaluating state and the manager finishes
        // scoring, and the result reaches handleResult. onStop and the error callback both call
        // this with true.
        mCountDownTimer?.cancel()
        mIsRecording = false
        binding.vpPager.setScroll(true)
        curFragment?.mIsRecording = false
        setAllButtonExceptSpeakEnable(true)
        binding.ivSpeak.setImageResource(R.drawable.picture_book_detail_point_read_speak)
        updatePointReadModeButtonEnable(true)
        if (isCancel) {
            updateBtnEvaluationState(mBtnEvaluationState)
            mEvaluationManager.cancel()
        } else {
            updateBtnEvaluationState(MODE_EVALUATION_EVALUATING)
            mEvaluationManager.stopEvaluating()
            curFragment?.updateRectState()
        }
    }

    /**
     * 开始评测
     */
    private fun startEvaluation(it: Pointreader) {
        // startEvaluating returns the recording path. On an empty result neither the path nor the
        // countdown is set, so the recording is not stopped automatically.
        val result = mEvaluationManager.startEvaluating(it.text)
        if (result.isNotEmpty()) {
            it.audioFilePath = result
            mCountDownTimer?.cancel()
            mRecordTime = 0
            // Ticks every 100 up to MAX_TIME, which is 60000. onFinish stops the recording and
            // submits it, so no recording runs longer than that limit.
            mCountDownTimer = object : CountDownTimer(MAX_TIME.toLong(), 100) {
                override fun onTick(millisUntilFinished: Long) {
                    mRecordTime += 100
                }

                override fun onFinish() {
                    stopRecordVoice(false)
                }
            }
            mCountDownTimer?.start()
        }
    }

    /**
     * 暂停播放
     */
    private fun pauseMedia() {
        // Pauses both players. It is used before mode switches, recording, page resets and at the
        // end of segments or pages.
        mMediaPlayerManager.pause()
        mOtherMediaPlayerManager.pause()
    }

    /**
     * 自动播放/暂停
     */
    private fun playOrPause() {
        // Only turn-page and silent modes respond. mPlayState 1 pauses playback. mPlayState 5
        // restarts the player and jumps the pager to the first page. Any other state either
        // resumes or restarts the current page.
        if (mMode == MODE_TURN_PAGE || mMode == MODE_SILENT_READ) {
            val position = binding.vpPager.currentItem
            LogUtils.d("当前item：$position 当前播放器状态：${mMediaPlayerManager.mPlayState}")
            if (mMediaPlayerManager.mPlayState == 1) {
                pauseMedia()
            } else {
                if (mMediaPlayerManager.mPlayState == 5) {
                    if (position >= 0 && mDataList.size > position) {
                        mMediaPlayerManager.start()
                        binding.vpPager.currentItem = 0
                    }
                } else {
                    if (position >= 0 && mDataList.size > position) {
                        val item = mDataList[position]
                        // Restarts when the position has reached this page's pagingTime, or when a
                        // silent-mode reset is pending. With pagingTime values 5 and 12, page
                        // index 1 paused at 12000 restarts at 5000.
                        if (mMediaPlayerManager.getCurrentPosition() >= item.pagingTime * 1000 || mMode == MODE_SILENT_READ && mSilenceReset) {
                            mSilenceReset = false
                            // A page starts at the previous page's pagingTime; page 0 starts at 0.
                            val startTime = if (position > 0) (mDataList[position - 1].pagingTime * 1000).toInt() else 0
                            mMediaPlayerManager.start(startTime)
                        } else {
                            mMediaPlayerManager.start()
                        }
                    }
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * 是否需要从本页开头重新播放
     */
    private var mSilenceReset = false

    /**
     * 评测结果
     */
    internal fun handleResult(result: Result) {
        // Reached through EvaluationResultListener.onResult, and ignored unless point-read mode
        // has a selection. The result is kept on the Pointreader so showEvaluationLayout can show
        // it again later. A rejected result gets a toast and the reject state. An empty
        // contentText stores nothing and only restores the previous button state.
        val it = curPointRead
        if (it != null) {
            if (it.contentText.isNotEmpty()) {
                val isReject = result.is_rejected
                it.result = result
                if (isReject) {
                    toast("读的好像不对哦，请查看录音提示，重新试试。")
                    updateBtnEvaluationState(MODE_EVALUATION_REJECT)
                } else {
                    updateEvaluationText(result)
                    updateBtnEvaluationState(MODE_EVALUATION_RESULT)
                }
            } else {
                updateBtnEvaluationState(mBtnEvaluationState)
            }
        }
    }

    private fun followRead(pageIndex: Int) {
        // Switches every page fragment to the turn-page layout and restarts narration at the start
        // of pageIndex. mSilenceReset is set here too, but playOrPause reads it only in silent
        // mode.
        pauseMedia()
        mSilenceReset = true
        mMode = MODE_TURN_PAGE
        mFragmentList.forEach {
            it.switchLayout(MODE_TURN_PAGE)
        }
        startAutoFollowRead(pageIndex, true)
        binding.llEvaluation.visibility = View.INVISIBLE
        binding.tvEvaluationText.visibility = View.INVISIBLE
        binding.btnEvaluation.visibility = View.INVISIBLE
        binding.btnSubmit.visibility = View.VISIBLE
        binding.tvSubmit.text = "重听本页"
        binding.ivSubmit.visibility = View.GONE
    }

    private fun startAutoFollowRead(pageIndex: Int, seek: Boolean) {
        // Seeks only in turn-page mode with data, and then only for a user drag or when seek is
        // true. A timer flip passes false while no drag is active, so playback continues. With
        // pagingTime values 5, 12 and 20, pageIndex 2 starts at 12000; an index at or past the
        // page count starts at 0.
        if (mMode == MODE_TURN_PAGE) {
            if (mDataList.isNotEmpty()) {
                val startTime = if (pageIndex > 0 && pageIndex < mDataList.size) (mDataList[pageIndex - 1].pagingTime * 1000).toInt() else 0
                if (isDragging || seek) mMediaPlayerManager.start(startTime)
            } else {
                if (pageIndex < mDataList.size - 1) {
                    binding.vpPager.currentItem = pageIndex + 1
                } else {
                    pauseMedia()
                }
            }
        }
    }

    private fun pointRead() {
        // No playback starts here; segments play only from btnPointReadPlay. The submit button is
        // hidden and the follow-read icon goes back to play.
        pauseMedia()
        mSilenceReset = true
        mMode = MODE_POINT_READ
        mFragmentList.forEach {
            it.switchLayout(MODE_POINT_READ)
        }
        binding.llEvaluation.visibility = View.INVISIBLE
        binding.tvEvaluationText.visibility = View.INVISIBLE
        binding.btnEvaluation.visibility = View.INVISIBLE
        binding.btnSubmit.visibility = View.INVISIBLE
        binding.ivSpeak.setImageResource(R.drawable.picture_book_detail_point_read_speak)
        binding.ivFollowRead.setImageResource(R.drawable.picture_book_detail_point_read_play)
    }

    private fun silenceRead() {
        // The submit button becomes the "听声音" play and pause control. mSilenceReset makes the
        // first play start the current page from its beginning.
        pauseMedia()
        mSilenceReset = true
        mMode = MODE_SILENT_READ
        mFragmentList.forEach {
            it.switchLayout(MODE_SILENT_READ)
        }
        binding.llEvaluation.visibility = View.INVISIBLE
        binding.tvEvaluationText.visibility = View.INVISIBLE
        binding.btnEvaluation.visibility = View.INVISIBLE
        binding.btnSubmit.visibility = View.VISIBLE
        binding.tvSubmit.text = "听声音"
        binding.ivSubmit.visibility = View.VISIBLE
        binding.ivFollowRead.setImageResource(R.drawable.picture_book_detail_point_read_play)
    }

    /**
     * 显示或隐藏点读评测布局
     */
    fun showEvaluationLayout(flag: Boolean) {
        // The submit button is hidden and the follow-read icon reset whatever flag is. With flag
        // true and a selection, the listen color shows whether a recording path exists. The text
        // and the evaluation button appear only when contentText is set. A stored result is shown
        // again; without one, contentText is shown as a hint.
        binding.btnSubmit.visibility = View.INVISIBLE
        if (flag) {
            curPointRead?.let {
                binding.llEvaluation.visibility = View.VISIBLE
                if (it.audioFilePath.isNotEmpty()) {
                    binding.btnListen.delegate.backgroundColor = ResourcesUtils.getColor("#7ED321")
                } else {
                    binding.btnListen.delegate.backgroundColor = ResourcesUtils.getColor("#807ED321")
                }
                if (it.contentText.isNotEmpty()) {
                    binding.tvEvaluationText.visibility = View.VISIBLE
                    binding.btnEvaluation.visibility = View.VISIBLE
                } else {
                    binding.tvEvaluationText.visibility = View.INVISIBLE
                    binding.btnEvaluation.visibility = View.INVISIBLE
                }
                if (it.result != null) {
                    if (it.result!!.is_rejected) {
                        updateBtnEvaluationState(MODE_EVALUATION_REJECT)
                    } else {
                        updateEvaluationText(it.result!!)
                        updateBtnEvaluationState(mBtnEvaluationState)
                    }
                } else {
                    binding.tvEvaluation.text = "提示"
                    binding.tvEvaluationText.text = it.contentText
                    updateBtnEvaluationState(mBtnEvaluationState)
                }
            }
        } else {
            binding.llEvaluation.visibility = View.INVISIBLE
            binding.tvEvaluationText.visibility = View.INVISIBLE
            binding.btnEvaluation.visibility = View.INVISIBLE
        }
        binding.ivFollowRead.setImageResource(R.drawable.picture_book_detail_point_read_play)
    }

    /**
     * 当前展示的点读
     */
    internal val curPointRead: Pointreader?
        get() {
            // Non-null only in point-read mode; it then holds the point read that the current
            // fragment has selected.
            if (mMode == MODE_POINT_READ) {
                curFragment?.also {
                    return it.mCurPointRead
                }
            }
            return null
        }

    /**
     * 当前fragment
     */
    private val curFragment: PictureBookFragment?
        get() {
            val position = binding.vpPager.currentItem
            // The bounds check returns null while the list is empty or the pager index is outside
            // it.
            if (mFragmentList.size > 0 && position < mFragmentList.size) {
                return mFragmentList[position]
            }
            return null
        }

    private fun updateEvaluationText(r: Result) {
        val it = curPointRead
        if (it != null) {
            // Keeps letters only, so punctuation and digits do not block a match.
            val regex = "[^A-Za-z]".toRegex()
            // The original text split on single spaces; each token is a candidate spelling for a
            // recognised word.
            val contentText = it.contentText.split(" ")
            val score = r.score
            binding.tvEvaluation.text = "${score}分"
            val spanUtils = SpanUtils()
            r.sentences.forEachIndexed { i, sentence ->
                // 用户句子
                sentence.words.forEachIndexed { j, bean ->
                    if (EvaluationManager.isValidString(bean.content)) {
                        // 优先使用原文中的写法
                        var text = bean.content
                        for (str in contentText) {
                            // The token "Hello," and the word "hello" both reduce to "hello", so
                            // "Hello," is what gets shown.
                            if (regex.replace(str.trim(), "").lowercase(Locale.getDefault()) == regex.replace(bean.content, "").lowercase(Locale.getDefault())) {
                                text = str
                                break
                            }
                        }
                        spanUtils
                                .append(text)
                                .setForegroundColor(ResourcesUtils.getColor(
                                        (bean.total_score * 20).toInt().run {
                                            // The word score is multiplied by 20. Above 85 uses
                                            // C_7ED321, above 60 uses C_FF7429, and anything else
                                            // C_FF2526. So total_score 4.5 gives 90, 3.5 gives 70,
                                            // and 3.0 gives exactly 60, which falls to the last
                                            // color.
                                            when {
                                                this > 85 -> R.color.C_7ED321
                                                this > 60 -> R.color.C_FF7429
                                                else -> R.color.C_FF2526
                                            }
                                        }
                                ))
                        // Words are separated by spaces and sentences by "\r\n", with no separator
                        // after the last word or sentence.
                        if (j < sentence.words.size - 1) spanUtils.append(" ")
                    }
                }
                if (i < r.sentences.size - 1) spanUtils.append("\r\n")
            }
            binding.tvEvaluationText.text = spanUtils.create()
        }
    }

    private fun updateBtnEvaluationState(state: Int) {
        // Only UNDO and RESULT are stored in mBtnEvaluationState, and btnEvaluation toggles
        // between them, so a cancel or an empty contentText falls back to one of the two. REJECT
        // re-enables the controls and makes the button repeat the hint. EVALUATING disables every
        // control and the pager until a result or a cancel arrives.
        if (state == MODE_EVALUATION_UNDO) {
            setAllButtonEnable(true)
            mBtnEvaluationState = state
            binding.ivEvaluation.visibility = View.VISIBLE
            binding.ivEvaluation.setImageResource(R.drawable.picture_book_detail_point_read_left)
            binding.tvEvaluationText.visibility = View.GONE
            binding.btnEvaluation.setOnClickListener {
                updateBtnEvaluationState(MODE_EVALUATION_RESULT)
            }
        } else if (state == MODE_EVALUATION_RESULT) {
            setAllButtonEnable(true)
            mBtnEvaluationState = state
            binding.ivEvaluation.visibility = View.VISIBLE
            binding.ivEvaluation.setImageResource(R.drawable.picture_book_detail_point_read_right)
            binding.tvEvaluationText.visibility = View.VISIBLE
            binding.btnEvaluation.setOnClickListener {
                updateBtnEvaluationState(MODE_EVALUATION_UNDO)
            }
        } else if (state == MODE_EVALUATION_REJECT) {
            setAllButtonEnable(true)
            binding.ivEvaluation.visibility = View.GONE
            binding.tvEvaluationText.visibility = View.GONE
            binding.tvEvaluation.text = "评测"
            binding.btnEvaluation.setOnClickListener {
                toast("读的好像不对哦，请查看录音提示，重新试试。")
            }
        } else if (state == MODE_EVALUATION_EVALUATING) {
            setAllButtonEnable(false)
            binding.ivEvaluation.visibility = View.GONE
            binding.tvEvaluationText.visibility = View.GONE
            binding.tvEvaluation.text = "评测中"
            binding.btnEvaluation.setOnClickListener {
            }
        }
    }

    /**
     * 点读模式各个按钮是否可点
     */
    private fun updatePointReadModeButtonEnable(enable: Boolean) {
        // Enabled uses the full colors, with the current mode's button in C_FFD214. Disabled uses
        // the C_80-prefixed counterparts of the same colors. Only colors change here; whether a
        // button can be clicked is set elsewhere.
        if (enable) {
            binding.btnListen.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_7ED321)
            binding.btnPointReadPlay.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_FFC10D)
            binding.btnEvaluation.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_FF7429)
            when (mMode) {
                MODE_TURN_PAGE -> {
                    binding.btnFollowRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_FFD214)
                    binding.btnSilentRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_FF7429)
                    binding.btnPointRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_FF7429)
                }
                MODE_POINT_READ -> {
                    binding.btnFollowRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_FF7429)
                    binding.btnSilentRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_FF7429)
                    binding.btnPointRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_FFD214)
                }
                MODE_SILENT_READ -> {
                    binding.btnFollowRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_FF7429)
                    binding.btnSilentRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_FFD214)
                    binding.btnPointRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_FF7429)
                }
            }
        } else {
            binding.btnListen.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_807ED321)
            binding.btnPointReadPlay.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_80FFC10D)
            binding.btnEvaluation.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_80FF7429)
            when (mMode) {
                MODE_TURN_PAGE -> {
                    binding.btnFollowRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_80FFD214)
                    binding.btnSilentRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_80FF7429)
                    binding.btnPointRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_80FF7429)
                }
                MODE_POINT_READ -> {
                    binding.btnFollowRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_80FF7429)
                    binding.btnSilentRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_80FF7429)
                    binding.btnPointRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_80FFD214)
                }
                MODE_SILENT_READ -> {
                    binding.btnFollowRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_80FF7429)
                    binding.btnSilentRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_80FFD214)
                    binding.btnPointRead.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_80FF7429)
                }
            }
        }
    }

    /**
     * The last UNDO or RESULT state, restored after a cancel or when the panel is shown again.
     */
    private var mBtnEvaluationState = MODE_EVALUATION_UNDO
    /**
     * Point-read segment bounds. -1 means no segment; playAudio sets them and the timer clears
     * them at the segment end.
     */
    private var mAudioStart = -1f
    private var mAudioEnd = -1f

    /**
     * 所有按钮是否可点击
     */
    private fun setAllButtonEnable(enable: Boolean) {
        // Unlike the recording variant, this also covers btnSpeak. Disabling it also marks the
        // current fragment as recording and locks the pager.
        binding.btnFollowRead.setEnabled(enable)
        binding.btnSilentRead.setEnabled(enable)
        binding.btnPointRead.setEnabled(enable)
        binding.btnPointReadPlay.setEnabled(enable)
        binding.btnSpeak.setEnabled(enable)
        binding.btnListen.setEnabled(enable)
        binding.btnEvaluation.setEnabled(enable)
        curFragment?.mIsRecording = !enable
        binding.vpPager.setScroll(enable)
    }

    /**
     * 除说按钮外的按钮是否可点击，听按钮始终可点
     */
    private fun setAllButtonExceptSpeakEnable(enable: Boolean) {
        binding.btnFollowRead.setEnabled(enable)
        binding.btnSilentRead.setEnabled(enable)
        binding.btnPointRead.setEnabled(enable)
        binding.btnPointReadPlay.setEnabled(enable)
        // Listen stays clickable whatever enable is. Speak is not touched, so an active recording
        // can still be stopped.
        binding.btnListen.setEnabled(true)
        binding.btnEvaluation.setEnabled(enable)
        curFragment?.mIsRecording = !enable
        binding.vpPager.setScroll(enable)
    }

    override fun onResume() {
        super.onResume()
        //设置Activity保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        //清除Activity保持屏幕常亮
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * 仅在翻页模式下恢复播放
     */
    override fun onStart() {
        super.onStart()
        // Only turn-page mode resumes narration on its own; the other modes wait for the user.
        if (mMode == MODE_TURN_PAGE) {
            mMediaPlayerManager.resume()
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen pauses both players and cancels any recording together with its
        // evaluation.
        pauseMedia()
        mCountDownTimer?.cancel()
        stopRecordVoice(true)
    }

    fun playAudio(startTime: Float, endTime: Float) {
        // The timer pauses once the position reaches endTime scaled by 1000, so a segment from 3.2
        // to 5.0 plays from 3200 to 5000.
        this.mAudioStart = startTime
        this.mAudioEnd = endTime
        mMediaPlayerManager.start((mAudioStart * 1000).toInt())
    }

    internal fun playDing(listener: MediaPlayer.OnCompletionListener?) {
        try {
            // Each call releases the previous ding player before creating a new one. listener runs
            // when the sound completes; PermissionResultHandler uses this to start recording after
            // the ding. If creation fails, nothing plays and listener is not run.
            mMediaPlayer?.release()
            mMediaPlayer = MediaPlayer.create(this, R.raw.ding2)
            mMediaPlayer?.setOnCompletionListener(listener)
            mMediaPlayer?.start()
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The polling timer is disposed first, before the players it reads are destroyed.
        mSubscribe?.dispose()
        mMediaPlayerManager.onDestroy()
        mOtherMediaPlayerManager.onDestroy()
        mEvaluationManager.destroy()

        try {
            mMediaPlayer?.release()
        } catch (e: Exception) {
        }
    }

    companion object {

        private const val MAX_TIME = 60000 //录音最大时间限制

        // 模式：翻页跟读、点读、默读
        private const val MODE_TURN_PAGE = 1
        private const val MODE_POINT_READ = 2
        private const val MODE_SILENT_READ = 3

        // 评测按钮状态
        private const val MODE_EVALUATION_UNDO = 1
        /**
         * Button states used by updateBtnEvaluationState.
         */
        private const val MODE_EVALUATION_RESULT = 2
        private const val MODE_EVALUATION_REJECT = 3
        private const val MODE_EVALUATION_EVALUATING = 4

        @JvmStatic
        fun start(context: Context, data: ArrayList<PictureBookDetailBean>, audioUrl: String, lessonName: String) {
            // The extra keys match the lazy readers above. FLAG_ACTIVITY_NEW_TASK is added for
            // contexts that are not an Activity, because Android needs it to start an activity
            // from such a context.
            Intent(context, PictureBookActivity::class.java).apply {
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra("data", data)
                putExtra("lessonName", lessonName)
                putExtra("audioUrl", audioUrl)
                context.startActivity(this)
            }
        }
    }
}
