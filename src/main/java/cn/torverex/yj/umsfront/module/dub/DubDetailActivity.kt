/*
 * Runs a sentence-by-sentence dubbing screen: a ViewPager has one page per timeline item of the
 * passed DubDetailBean, and one shared video player is seeked to each item's time window so the
 * user can watch, record and score that sentence. Recording goes through EvaluationManager, and
 * handleResult stores each result on its item, recolours the page text and may then advance or
 * replay. A 300 ms polling loop pauses the video at the sentence end and keeps the play icon and
 * progress bar in step, while mIsRecording blocks most buttons and paging during a busy sequence.
 * Submitting chains FFmpeg steps (concatenate, raise volume, optional background mix, strip the
 * video's audio track) and hands the last one to MergeVideoAndAudioSubscriber.
 */
package cn.torverex.yj.umsfront.module.dub

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import cn.torverex.yj.common.Global
import cn.torverex.yj.common.utils.ActivityManager
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.FileUtils
import cn.torverex.yj.common.utils.LogUtils
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.common.utils.SpanUtils
import cn.torverex.yj.common.utils.TimeUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.DubDetailBean
import cn.torverex.yj.umsfront.bean.DubItem
import cn.torverex.yj.umsfront.bean.DubSettingBean
import cn.torverex.yj.umsfront.cons.ActReqCode
import cn.torverex.yj.umsfront.databinding.ActivityDubDetailBinding
import cn.torverex.yj.umsfront.dialog.DubSettingDialog
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.utils.DialogUtils
import cn.torverex.yj.umsfront.utils.EvaluationManager
import cn.torverex.yj.umsfront.utils.FFmpegUtils
import cn.torverex.yj.umsfront.utils.LessonCacheManager
import cn.torverex.yj.umsfront.utils.MediaPlayerListener
import cn.torverex.yj.umsfront.utils.MediaPlayerManager
import cn.torverex.yj.umsfront.utils.PermissionUtils
import cn.torverex.yj.umsfront.xml.Result
import cn.torverex.yj.umsfront.xml.Sentence
import cn.torverex.yj.umsfront.xml.Word

import com.gyf.barlibrary.BarHide
import com.gyf.barlibrary.ImmersionBar
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

import io.microshow.rxffmpeg.RxFFmpegSubscriber
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.Locale
import java.util.concurrent.TimeUnit

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

/**
 * 单句配音详情页
 */
class DubDetailActivity : BaseActivity<DubContract.Presenter>(), DubContract.View {

    /**
     * Inflated in attachView; every view reference in this class goes through it, so it must exist
     * before initView runs.
     */
    lateinit var binding: ActivityDubDetailBinding
    /**
     * Handle of the polling loop; startPolling disposes the old one before replacing it, and
     * onDestroy disposes it.
     */
    private var mSubscribe: Disposable? = null
    /**
     * Countdown for the current recording window; it is cancelled before a new one starts, in
     * stopRecordVoice and in onDestroy.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Lesson name extra, used as the directory key for every LessonCacheManager lookup of the
     * video and background audio; falls back to an empty string when the extra is absent.
     */
    private val mDirName: String by lazy { intent.getStringExtra("lessonName") ?: "" }
    /**
     * Asserted non-null, so the activity must be started with the "detailBean" extra, as start()
     * does; the first access throws otherwise.
     */
    val mDetailBean: DubDetailBean by lazy { intent.getParcelableExtra<DubDetailBean>("detailBean")!! }
    /**
     * Plays the user's recorded file for the current sentence; its callbacks are installed in
     * initData.
     */
    val mMediaPlayerManager = MediaPlayerManager()
    /**
     * One pre-inflated page per timeline item, indexed like the items, so the adapter reuses these
     * views and the textView getter can find the current page's title.
     */
    private val mViewList = ArrayList<View>()
    /**
     * Busy flag for recording and listen playback; change it only through setRecording so pager
     * swiping stays locked in step with it.
     */
    private var mIsRecording = false
    /**
     * Created on first use; results come back through EvaluationResultListener, which holds this
     * activity.
     */
    private val mEvaluationManager: EvaluationManager by lazy { EvaluationManager(mContext, 2, EvaluationResultListener(this)) }
    /**
     * Kept so changeDubSetting can ask the pager to rebuild its pages.
     */
    private var mAdapter: PagerAdapter? = null
    /**
     * Read on every use rather than copied into fields, so the current values of the bean's
     * setting apply at the next page build or result.
     */
    val mSetting: DubSettingBean by lazy { mDetailBean.dubSetting }
    /**
     * Short cue player for playDing; released before each new cue and in onDestroy.
     */
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * Last requested mute state, reapplied in onPrepared because the player can finish preparing
     * after setNeedMute was called.
     */
    private var mNeedMute: Boolean = false

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK is needed when starting an activity from a non-Activity context
         * such as an application context.
         */
        @JvmStatic
        fun start(context: Context, dubDetailBean: DubDetailBean, lessonName: String) {
            val starter = Intent(context, DubDetailActivity::class.java)
            if (context !is Activity) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            starter.putExtra("detailBean", dubDetailBean)
            starter.putExtra("lessonName", lessonName)
            context.startActivity(starter)
        }
    }

    /**
     * Must run before initView, since all views are reached through the binding it creates.
     */
    override fun attachView(): View {
        binding = ActivityDubDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initPresenter() {
        mPresenter = DubPresenter(null, this)
    }

    override fun initProgressEnableClose(): Boolean {
        return false
    }

    /**
     * Left empty; full-screen setup happens in onStart through ImmersionBar instead.
     */
    override fun initStatusBar() {

    }

    /**
     * Runs on every return to the foreground, so the bars are hidden again after another screen
     * has shown them.
     */
    override fun onStart() {
        super.onStart()
        ImmersionBar.with(this)
            .fullScreen(true)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // Enables swiping; setRecording turns it off while busy.
        binding.vpPager.setScroll(true)

        // PlayerFactory is global; the matching check in onDestroy switches back to
        // IjkPlayerManager only under the same condition.
        if (!ActivityManager.getInstance().hasActivity(DubPlayActivity::class.java)) {
            PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        }

        // Not gated by mIsRecording, unlike the other buttons.
        binding.btnSetting.setOnClickListener(object :
            DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View?) {
                addFragment(DubSettingDialog.newInstance(mSetting))
            }
        })

        // 点击分数，查看服务器对读的好不好的判断,仅在is_rejected==true时有用
        binding.tvScore.setOnClickListener(object :
            DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View?) {
                if (mIsRecording) {
                    return
                }
                val currentItemBean = getCurItemBean()
                if (currentItemBean?.result != null) {
                    if (currentItemBean.result?.is_rejected == true) {
                        toast("读的好像不对哦，再试一次吧~")
                    }
                }
            }
        })

        // 提交
        binding.btnSubmit.setOnClickListener(object :
            DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View?) {
                if (mIsRecording) {
                    return
                }
                // One item without a result is enough to block submission and show the dialog
                // instead.
                var isAllFinish = true
                for (item in mDetailBean.ugcTimelineVo.items) {
                    if (item.result == null) {
                        isAllFinish = false
                    }
                }
                if (isAllFinish) {
                    // Paths are gathered in timeline order, which is the order they are handed to
                    // the concatenation step.
                    val audioFilePathList = ArrayList<String>()
                    for (item in mDetailBean.ugcTimelineVo.items) {
                        if (item.audioFilePath == null || item.audioFilePath!!.isEmpty()) {
                            return
                        }
                        audioFilePathList.add(item.audioFilePath!!)
                    }
                    concatAudio(audioFilePathList)
                } else {
                    DialogUtils.showSingleButtonDialog(
                        mContext,
                        "您需要完成所有的句子才能预览哟！", "确定",
                        { dialog, which -> dialog.dismiss() })
                }
            }
        })

        binding.btnPlay.setOnClickListener(object :
            DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View?) {
                if (mIsRecording) {
                    return
                }
                // Acts as a toggle: playing unmuted pauses; playing muted (a listen replay) or not
                // playing restarts the current sentence unmuted, which also stops the recorded
                // audio.
                if (binding.videoPlayer.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                    // 纯视频页面
                    if (!binding.videoPlayer.isNeedMute) {
                        binding.videoPlayer.onVideoPause()
                        return
                    }
                }
                startPlayCurPage()
            }
        })

        binding.btnRecord.setOnClickListener(object :
            DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View?) {
                if (mIsRecording) {
                    return
                }
                // Recording only begins inside RecordPermissionCallback, after the permission
                // result arrives.
                PermissionUtils.takePermission(
                    mContext as FragmentActivity,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE
                )
                    .subscribe(RecordPermissionCallback(this@DubDetailActivity))
            }
        })

        binding.btnListen.setOnClickListener(object :
            DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View?) {
                if (mIsRecording) {
                    return
                }
                // Locks the UI first; playRecordAudio releases the lock once the recorded audio
                // starts, or at once if there is none.
                setRecording(true)
                playRecordAudio()
            }
        })

        binding.btnPre.setOnClickListener {
            if (mIsRecording) {
                return@setOnClickListener
            }
            // Index guard so the first page cannot step back past 0.
            if (binding.vpPager.currentItem > 0) {
                binding.vpPager.currentItem = binding.vpPager.currentItem - 1
            }
        }

        binding.btnNext.setOnClickListener {
            if (mIsRecording) {
                return@setOnClickListener
            }
            // Index guard so the last page cannot step past items.size - 1.
            if (binding.vpPager.currentItem < mDetailBean.ugcTimelineVo.items.size - 1) {
                binding.vpPager.currentItem = binding.vpPager.currentItem + 1
            }
        }

        // Pages are inflated up front with no parent, so the pager can add and remove the same
        // views repeatedly.
        for (index in mDetailBean.ugcTimelineVo.items.indices) {
            @SuppressLint("InflateParams")
            val itemView = View.inflate(this, R.layout.view_dub_text, null)
            mViewList.add(itemView)
        }
        mAdapter = object : PagerAdapter() {
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = mViewList[position]
                val item = mDetailBean.ugcTimelineVo.items[position]
                val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                val tvText = view.findViewById<TextView>(R.id.tv_text)
                // The title is recoloured from the item's stored result each time its page is
                // built, so scores survive paging and rebuilds.
                updateEvaluator(item, tvTitle)

                tvText.text = item.transText
                // Translation visibility is read here, so a changed setting shows only when pages
                // are rebuilt.
                tvText.visibility = if (mSetting.hideChineseTranslation == 1) View.INVISIBLE else View.VISIBLE
                container.addView(view)
                return view
            }

            override fun isViewFromObject(view: View, any: Any): Boolean {
                return view == any
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                // The removed view stays in mViewList and is added back by instantiateItem.
                container.removeView(`object` as View)
            }

            override fun getCount(): Int {
                return mDetailBean.ugcTimelineVo.items.size
            }

            // POSITION_NONE makes notifyDataSetChanged recreate every page, which is how setting
            // changes reach existing pages.
            override fun getItemPosition(`object`: Any): Int {
                return POSITION_NONE
            }
        }
        binding.vpPager.adapter = mAdapter
        binding.vpPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Replays the newly selected sentence and refreshes its score and listen button from
            // that item's stored state.
            override fun onPageSelected(position: Int) {
                startPlayCurPage()
                // 刷新评测结果
                updateEvaluationText(getCurItemBean()?.result)
                initListenBtnState(true)

                // Shows a one-based counter, e.g. position 2 of 10 items gives "3/10".
                binding.tvToolbarTitle.text = (position + 1).toString() + "/" + mDetailBean.ugcTimelineVo.items.size
                if (position == 0) {
                    binding.btnPre.visibility = View.INVISIBLE
                    binding.btnNext.visibility = View.VISIBLE
                } else if (position == mDetailBean.ugcTimelineVo.items.size - 1) {
                    binding.btnPre.visibility = View.VISIBLE
                    binding.btnNext.visibility = View.INVISIBLE
                } else {
                    binding.btnPre.visibility = View.VISIBLE
                    binding.btnNext.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The page listener does not fire for the initial page, so page 0's buttons, title and
        // listen state are set by hand here.
        binding.btnPre.visibility = View.INVISIBLE

        binding.btnNext.visibility = if (mDetailBean.ugcTimelineVo.items.size > 1) View.VISIBLE else View.INVISIBLE
        binding.tvToolbarTitle.text = "1/" + mDetailBean.ugcTimelineVo.items.size
        initListenBtnState(true)
        initVideoPlayer()
        // Starts playback at once; startPlayCurPage handles later pages.
        binding.videoPlayer.currentPlayer?.startPlayLogic()
    }

    /**
     * Replays the current sentence's video muted, then starts the recording 500 ms later. The
     * recording lock set by the listen button is released once the audio starts, or at once when
     * nothing has been recorded.
     */
    private fun playRecordAudio() {
        val currentItemBean = getCurItemBean()
        if (currentItemBean?.audioFilePath != null && currentItemBean.audioFilePath!!.isNotEmpty()) {
            // 先静音播放当前句的视频
            startPlayCurPage(true)

            val audioFilePath = currentItemBean.audioFilePath!!
            // The recorded audio starts 500 ms after the muted video is told to play.
            Global.getHandler().postDelayed({
                if (audioFilePath.isNotEmpty()) {
                    binding.ivListen.setImageResource(R.drawable.anim_picture_book_detail_listening)
                    val animationDrawable = binding.ivListen.drawable as AnimationDrawable
                    animationDrawable.start()

                    // Resets only when the file differs, so replaying the same recording reuses
                    // the prepared player.
                    if (mMediaPlayerManager.mUrl != audioFilePath) {
                        mMediaPlayerManager.reset()
                    }
                    mMediaPlayerManager.start(audioFilePath, 0)
                    setRecording(false)
                }
            }, 500)
        } else {
            setRecording(false)
        }
    }

    /**
     * First of four chained steps: each step's onFinish starts the next one, while cancel or error
     * removes the progress dialog and ends the chain. Output names carry the current time, so each
     * run writes new files.
     */
    private fun concatAudio(audioFilePathList: ArrayList<String>) {
        showProgress("视频合成中")

        var beginTime = TimeUtils.getCurrentTimeMs()
        LogUtils.d("时间线：开始拼接录音：" + TimeUtils.formatTime(beginTime))

        val tempOutputPath = FileUtils.getAudioPath() + "/concatAudio_" + TimeUtils.getCurrentTimeMs() +".mp3"
        FFmpegUtils.concatAudio(audioFilePathList, tempOutputPath)
            .subscribe(object : RxFFmpegSubscriber() {
                override fun onFinish() {
                    var finishTime = TimeUtils.getCurrentTimeMs()
                    LogUtils.d("时间线：结束拼接录音：" + TimeUtils.formatTime(finishTime))
                    volumeUp(tempOutputPath)
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    LogUtils.i("concatAudio onProgress:" + progress +" " + progressTime)
                }

                override fun onCancel() {
                    removeProgress()
                }

                override fun onError(message: String) {
                    removeProgress()
                    toast("concatAudio 合成报错：$message")
                }
            })
    }

    /**
     * Second step: writes a louder copy of the concatenated track into a new file and hands it to
     * mergeAudio.
     */
    private fun volumeUp(audioFilePathList: String) {
        var beginTime = TimeUtils.getCurrentTimeMs()
        LogUtils.d("时间线：开始提高音量：" + TimeUtils.formatTime(beginTime))

        val tempOutputPath = FileUtils.getAudioPath() + "/concatAudio_volume_up_" + TimeUtils.getCurrentTimeMs() +".mp3"
        FFmpegUtils.volumeUp(audioFilePathList, tempOutputPath)
            .subscribe(object : RxFFmpegSubscriber() {
                override fun onFinish() {
                    var finishTime = TimeUtils.getCurrentTimeMs()
                    LogUtils.d("时间线：结束提高音量：" + TimeUtils.formatTime(finishTime))

                    mergeAudio(tempOutputPath)
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    LogUtils.i("volumeUp onProgress:" + progress +" " + progressTime)
                }

                override fun onCancel() {
                    removeProgress()
                }

                override fun onError(message: String) {
                    removeProgress()
                    toast("concatAudio 合成报错：$message")
                }
            })
    }

    /**
     * Third step: mixes in the lesson's cached background audio, or skips straight to the video
     * step when the lesson has no background URL.
     */
    private fun mergeAudio(concatAudioPath: String) {
        if (mDetailBean.ugcTimelineVo.backgroundAudioUrl == null || mDetailBean.ugcTimelineVo.backgroundAudioUrl!!.isEmpty()) {
            mergeVideoAndAudio(concatAudioPath)
            return
        }

        var beginTime = TimeUtils.getCurrentTimeMs()
        LogUtils.d("时间线：开始合成背景音：" + TimeUtils.formatTime(beginTime))
        // 准备合成背景音
        val backgroundAudioFilePath = LessonCacheManager.getCacheFilePath(2, mDirName, mDetailBean.ugcTimelineVo.backgroundAudioUrl!!)
        val tempOutputPath = FileUtils.getAudioPath() + "/mergeAudio_" + TimeUtils.getCurrentTimeMs() +".mp3"
        FFmpegUtils.mergeAudio(backgroundAudioFilePath, concatAudioPath, tempOutputPath)
            .subscribe(object : RxFFmpegSubscriber() {
                override fun onFinish() {
                    var finishTime = TimeUtils.getCurrentTimeMs()
                    LogUtils.d("时间线：结束合成背景音：" + TimeUtils.formatTime(finishTime))

                    mergeVideoAndAudio(tempOutputPath)
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    LogUtils.i("mergeAudio onProgress:" + progress +" " + progressTime)
                }

                override fun onCancel() {
                    removeProgress()
                }

                override fun onError(message: String) {
                    removeProgress()
                    toast("mergeAudio 合成报错：$message")
                }
            })
    }

    /**
     * Final step: removes the audio track from the cached lesson video into a temp file;
     * MergeVideoAndAudioSubscriber gets that file, the mixed audio and the cached video path to
     * finish the work.
     */
    private fun mergeVideoAndAudio(mergeAudioPath: String) {
        var beginTime = TimeUtils.getCurrentTimeMs()
        LogUtils.d("时间线：开始删除视频音轨：" + TimeUtils.formatTime(beginTime))
        // 将合成的音频合成到视频上
        val videoFilePath = LessonCacheManager.getCacheFilePath(2, mDirName, mDetailBean.videoUrl)
        // 保存删除音轨的视频
        val tempVideoPath = FileUtils.getVideoPath() + "/tempVideo_" + TimeUtils.getCurrentTimeMs() +".mp4"

        FFmpegUtils.deleteVideoAudioTrack(videoFilePath, tempVideoPath)
            .subscribe(MergeVideoAndAudioSubscriber(tempVideoPath, mergeAudioPath, videoFilePath, this))
    }

    /**
     * Seeks the shared player to the current sentence's start. Unmuted playback also pauses the
     * recorded audio and resets the listen icon; muted playback (listen replay) leaves the
     * recorded audio alone. If the player is already active it seeks and resumes when paused,
     * otherwise it starts with a start offset.
     */
    fun startPlayCurPage(isNeedMute: Boolean = false) {
        mNeedMute = isNeedMute
        binding.videoPlayer.setNeedMute(mNeedMute)
        if (!isNeedMute) {
            mMediaPlayerManager.pause()
            binding.ivListen.setImageResource(R.drawable.picture_book_detail_point_read_listener)
        }
        val currentStartTime = currentStartTime
        if (binding.videoPlayer.isInPlayingState) {
            binding.videoPlayer.seekTo(currentStartTime)
            if (binding.videoPlayer.currentState == GSYVideoView.CURRENT_STATE_PAUSE) {
                binding.videoPlayer.onVideoResume(false)
            }
        } else {
            binding.videoPlayer.setSeekOnStart(currentStartTime)
            binding.videoPlayer.startPlayLogic()
        }
    }

    private fun initVideoPlayer() {
        val  videoFilePath = LessonCacheManager.getCacheFilePath(2, mDirName, mDetailBean.videoUrl)
        val gsyVideoOptionBuilder = GSYVideoOptionBuilder()
        gsyVideoOptionBuilder
            .setRotateViewAuto(false)
            .setIsTouchWiget(false)
            .setLooping(false)
            .setUrl("file://" + videoFilePath)
            .setReleaseWhenLossAudio(false)
            .setAutoFullWithSize(false)
            .setIsTouchWiget(false)
            .setIsTouchWigetFull(false)
            .setShowFullAnimation(false)
            .setCacheWithPlay(false)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onStartPrepared(url: String?, vararg objects: Any?) {
                    super.onStartPrepared(url, *objects)
                    LogUtils.d("onStartPrepared")
                }

                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    // Reapplies the remembered mute state once preparation finishes.
                    binding.videoPlayer.setNeedMute(mNeedMute)
                    LogUtils.d("onPrepared")
                }

                override fun onPlayError(url: String?, vararg objects: Any?) {
                    setRecording(false)
                    super.onPlayError(url, *objects)
                }

                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    setRecording(false)
                    super.onAutoComplete(url, *objects)
                }
            })
            .build(binding.videoPlayer)
    }

    /**
     * Starts the polling loop and installs the recorded-audio callbacks used by playRecordAudio.
     */
    override fun initData() {
        startPolling()

        initSubmitBtnState()
        mMediaPlayerManager.mListener = object : MediaPlayerListener {
            override fun onPrepared(mp: MediaPlayer) {
            }

            override fun onSeekComplete(mp: MediaPlayer) {
                // Playback resumes after every seek on the recorded-audio player.
                mMediaPlayerManager.start()
            }

            override fun onOnCompletion(mp: MediaPlayer) {
                // When the recording finishes, the muted video replay is paused with it.
                binding.videoPlayer.onVideoPause()
                binding.ivListen.setImageResource(R.drawable.picture_book_detail_point_read_listener)
            }

            override fun onError() {
                LogUtils.d("播放出错")
                binding.ivListen.setImageResource(R.drawable.picture_book_detail_point_read_listener)
            }
        }
    }

    /**
     * Ticks every 300 ms on the main thread. Progress is a percentage, e.g. 15000 ms into a 60000
     * ms video gives 25; a result of 0 leaves the bar untouched. The end-of-sentence pause is
     * skipped while recorded audio plays or the UI is busy.
     */
    private fun startPolling() {
        if (mSubscribe != null) {
            mSubscribe!!.dispose()
        }
        mSubscribe = Observable.interval(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<Long?> {
            override fun accept(aLong: Long?) {
                var progress = binding.videoPlayer.currentPositionWhenPlaying * 100 / (binding.videoPlayer.duration)
                if (progress > 0) {
                    binding.sbProgress.progress = progress.toInt()
                }

                // The pause icon shows only for unmuted playback, so a muted listen replay still
                // shows play.
                if (binding.videoPlayer.currentState == GSYVideoView.CURRENT_STATE_PLAYING && !binding.videoPlayer.isNeedMute) {
                    binding.ivPlay.setImageResource(R.drawable.picture_book_detail_pause)
                } else {
                    binding.ivPlay.setImageResource(R.drawable.picture_book_detail_point_read_play)
                }

                if (mMediaPlayerManager.mPlayState == 1) {
                    return
                }

                if (mIsRecording) {
                    return
                }

                // 播放到当前句结束位置时暂停视频
                if (binding.videoPlayer.currentPositionWhenPlaying >= currentEndTime - 200) {
                    binding.videoPlayer.onVideoPause()
                }
            }
        }, object : Consumer<Throwable> {
            override fun accept(throwable: Throwable) {
                // An RxJava stream ends after onError, so the loop subscribes again to keep
                // polling.
                startPolling()
            }
        })
    }

    /**
     * Receives an evaluation for the current page. The result is stored only if the item has
     * content text; then the page title and score are redrawn, and the page may advance
     * (autoNextWord) or replay the recording (autoPlayRecording). The lock is released 500 ms
     * later, and the play and listen buttons get their enabled colour back.
     */
    fun handleResult(result: Result) {
        val item = getCurItemBean()
        if (item != null) {
            if (item.getContentText().isNotEmpty()) {
                item.result = result
                if (result.is_rejected) {
                    toast("读的好像不对哦，再试一次吧~")
                }
                LogUtils.d("当前更新的position：" + binding.vpPager.currentItem)

                val textView = this.textView
                if (textView != null) {
                    updateEvaluator(item, textView)
                }

                updateEvaluationText(result)
                initSubmitBtnState()
            } else {
                toast("识别出错，请重试")
            }
        }

        if (mSetting.autoNextWord == 1) {
            if (binding.vpPager.currentItem < mViewList.size) {
                binding.vpPager.currentItem = binding.vpPager.currentItem + 1
            }
        } else if (mSetting.autoPlayRecording == 1) {
            playRecordAudio()
        }

        Global.getHandler().postDelayed(
            { setRecording(false) }, 500)

        initPlayBtnState(true)
        initListenBtnState(true)
    }

    /**
     * A null result hides the score; a rejected result shows the label instead of a number.
     * hideScore only stops the score from being made visible and does not hide it.
     */
    private fun updateEvaluationText(r: Result?) {
        if (r != null) {
            if (mSetting.hideScore != 1) {
                binding.tvScore.visibility = View.VISIBLE
            }
            if (r.is_rejected) {
                binding.tvScore.text = "评测"
            } else {
                binding.tvScore.text = r.score.toString() + "分"
            }
        } else {
            binding.tvScore.visibility = View.INVISIBLE
        }
    }

    /**
     * Cancelling clears the busy flag and aborts evaluation at once; a normal stop keeps the flag
     * set, and handleResult is what clears it later.
     */
    fun stopRecordVoice(cancel: Boolean) {
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
        }
        binding.cpbProgress.visibility = View.INVISIBLE
        binding.ivRecording.visibility = View.INVISIBLE
        val frameAnim = binding.ivRecording.drawable as AnimationDrawable
        frameAnim.stop()
        binding.btnRecord.visibility = View.VISIBLE
        if (cancel) {
            setRecording(false)
            mEvaluationManager.cancel()
        } else {
            mEvaluationManager.stopEvaluating()
        }
    }

    /**
     * Rejected results colour the whole sentence red. Otherwise the sentence is rebuilt from the
     * evaluator's words, skipping those isValidString rejects, and each word is shown in its
     * original spelling, found by comparing letters only, case-insensitive, first match wins. A
     * word left unmatched keeps the evaluator's spelling. With no result the plain text is shown.
     */
    private fun updateEvaluator(dubItem: DubItem, tvTitle: TextView) {
        val originText = dubItem.getContentText()
        val result = dubItem.result
        if (result != null) {
            val spanUtils = SpanUtils()
            if (result.is_rejected) {
                LogUtils.d("检测到乱读，全部置红")
                spanUtils.append(originText + " ").setForegroundColor(ResourcesUtils.getColor(R.color.C_FF2526))
            } else {
                LogUtils.d("没有检测到乱读，根据分数来显示")
                val letterMatch = Regex("[^A-Za-z]")
                val originWords = originText.split(" ")
                val sentenceSize = result.sentences.size
                result.sentences.forEachIndexed { sentenceIndex: Int, sentence: Sentence ->
                    val wordSize = sentence.words.size
                    sentence.words.forEachIndexed { wordIndex: Int, word: Word ->
                        if (EvaluationManager.isValidString(word.content)) {
                            var resultWord = word.content
                            // 用原文中对应的单词替换评测结果中的单词，保留原文的大小写和标点
                            for (originWord in originWords) {
                                val oWord = letterMatch.replace(originWord.trim(), "").lowercase(Locale.getDefault())
                                val rWord = letterMatch.replace(resultWord, "").lowercase(Locale.getDefault())
                                if (oWord == rWord) {
                                    resultWord = originWord
                                    break
                                }
                            }
                            // Scaled by 20 and then raised: a total_score of 3.5 gives 70, plus 8
                            // is 78, which shows orange; 4.5 gives 90, plus 5 is 95, green; 2.5
                            // gives 50, plus 10 is 60, red because the test is > 60; 5.0 gives
                            // 105, capped to 100.
                            var resultScore = (word.total_score * 20).toInt()
                            if (resultScore < 60) {
                                resultScore += 10
                            } else if (resultScore in 60..80) {
                                resultScore += 8
                            } else if (resultScore > 80) {
                                resultScore += 5
                            }
                            if (resultScore > 100) {
                                resultScore = 100
                            }

                            val color = if (resultScore > 85) {
                                R.color.C_7ED321
                            } else if (resultScore > 60) {
                                R.color.C_FF7429
                            } else {
                                R.color.C_FF2526
                            }
                            spanUtils.append(resultWord).setForegroundColor(ResourcesUtils.getColor(color))

                            // Spaces go only between words and between sentences, so the built
                            // text has no trailing space.
                            if (wordIndex < wordSize - 1) {
                                spanUtils.append(" ")
                            }
                        }
                    }

                    if (sentenceIndex < sentenceSize - 1) {
                        spanUtils.append(" ")
                    }
                }
            }
            tvTitle.text = spanUtils.create()
        } else {
            tvTitle.text = originText
        }
    }

    /**
     * Locks and unlocks pager swiping together with the busy flag.
     */
    fun setRecording(isRecording: Boolean) {
        mIsRecording = isRecording
        binding.vpPager.setScroll(!mIsRecording)
    }

    /**
     * Greys the listen and play buttons, then starts evaluation. An empty returned path means
     * nothing started, so no timer or animation appears. Otherwise the item takes the new file
     * path, and the progress ring and countdown both span the sentence window in milliseconds.
     */
    fun startEvaluation(it: DubItem) {
        initListenBtnState(false)
        initPlayBtnState(false)
        val filePath = mEvaluationManager.startEvaluating(it.orgText)
        if (filePath.isNotEmpty()) {
            it.audioFilePath = filePath
            if (mCountDownTimer != null) {
                mCountDownTimer!!.cancel()
            }
            val duration = currentDuration
            binding.cpbProgress.max = duration.toInt()
            binding.cpbProgress.visibility = View.VISIBLE
            binding.ivRecording.setImageResource(R.drawable.anim_dub_detail_speaking)
            binding.ivRecording.visibility = View.VISIBLE
            val frameAnim = binding.ivRecording.drawable as AnimationDrawable
            frameAnim.start()
            binding.btnRecord.visibility = View.INVISIBLE
            mCountDownTimer = EvaluationCountDownTimer(duration, this)
            mCountDownTimer!!.start()
        }
    }

    /**
     * Changes only the background colour; clicks are still gated by mIsRecording, not by this
     * state.
     */
    fun initPlayBtnState(enable: Boolean) {
        if (enable) {
            binding.btnPlay.delegate.backgroundColor = ResourcesUtils.getColor(R.color.colorPrimary)
        } else {
            binding.btnPlay.delegate.backgroundColor = ResourcesUtils.getColor("#FFD0B7")
        }
    }

    /**
     * Shows the enabled colour only when enabling and the current item has a recorded file.
     */
    fun initListenBtnState(enable: Boolean) {
        val currentItemBean = getCurItemBean()
        if (enable && currentItemBean?.audioFilePath != null && currentItemBean.audioFilePath!!.isNotEmpty()) {
            binding.btnListen.delegate.backgroundColor = ResourcesUtils.getColor(R.color.colorPrimary)
        } else {
            binding.btnListen.delegate.backgroundColor = ResourcesUtils.getColor("#FFD0B7")
        }
    }

    private fun initSubmitBtnState() {
    }

    /**
     * Page 0 starts at 1 ms; other pages start where the previous item ends, e.g. a previous
     * timelineOut of 3.25 gives 3250 ms.
     */
    private val currentStartTime: Long
        get() {
            return if (binding.vpPager.currentItem == 0) {
                1
            } else {
                (mDetailBean.ugcTimelineVo.items[binding.vpPager.currentItem - 1].timelineOut.toDouble() * 1000).toLong()
            }
        }

    /**
     * The last page runs to the video's full duration; other pages end at their own timelineOut.
     */
    private val currentEndTime: Long
        get() {
            return if (binding.vpPager.currentItem == mDetailBean.ugcTimelineVo.items.size - 1) {
                binding.videoPlayer.duration
            } else {
                (mDetailBean.ugcTimelineVo.items[binding.vpPager.currentItem].timelineOut.toDouble() * 1000).toLong()
            }
        }

    /**
     * Uses the item's own timelineOut even on the last page, e.g. start 3250 ms and timelineOut
     * 7.8 give 4550 ms; returns 0 when no item is current.
     */
    private val currentDuration: Long
        get() {
            val currentItemBean = getCurItemBean()
            if (currentItemBean != null) {
                val currentStartTime = currentStartTime
                val currentEndTime = (currentItemBean.timelineOut.toDouble() * 1000).toLong()
                return (currentEndTime - currentStartTime)
            }
            return 0
        }

    /**
     * Returns null when there are no items or the pager index is out of range.
     */
    fun getCurItemBean(): DubItem? {
        return if (mDetailBean.ugcTimelineVo.items.isNotEmpty() && binding.vpPager.currentItem < mDetailBean.ugcTimelineVo.items.size) {
            mDetailBean.ugcTimelineVo.items[binding.vpPager.currentItem]
        } else null
    }

    /**
     * Title view of the current page, taken from the pre-inflated list so it matches what
     * updateEvaluator draws on.
     */
    private val textView: TextView?
        get() {
            return if (binding.vpPager.currentItem < mViewList.size) {
                mViewList[binding.vpPager.currentItem].findViewById(R.id.tv_title)
            } else null
        }

    /**
     * Ignored while busy; otherwise a confirm dialog is always shown, with wording that depends on
     * whether every item has a result.
     */
    override fun onBackPressed() {
        if (mIsRecording) {
            return
        }
        var isAllFinish = true
        for (item in mDetailBean.ugcTimelineVo.items) {
            if (item.result == null) {
                isAllFinish = false
            }
        }

        if (!isAllFinish) {
            DialogUtils.showDialog(mContext, "正在配音，退出将丢失当前已录内容，是否确认退出？", { dialog, which -> super.onBackPressed() })
        } else {
            DialogUtils.showDialog(mContext, "现在退出将无法保存视频，是否确认退出？", { dialog, which -> super.onBackPressed() })
        }
    }

    /**
     * Releases any earlier cue before creating a new player from the raw resource; when creation
     * or start fails, the listener is not called.
     */
    fun playDing(listener: MediaPlayer.OnCompletionListener?) {
        try {
            mMediaPlayer?.release()
            mMediaPlayer = MediaPlayer.create(this, R.raw.ding2)
            mMediaPlayer?.setOnCompletionListener(listener)
            mMediaPlayer?.start()
        } catch (e: Exception) {

        }
    }

    /**
     * The score is shown again only if the current item has a result; the pager rebuild applies
     * translation visibility to existing pages.
     */
    fun changeDubSetting(setting: DubSettingBean) {
        if (setting.hideScore == 1) {
            binding.tvScore.visibility = View.INVISIBLE
        } else {
            if (getCurItemBean()?.result != null) {
                binding.tvScore.visibility = View.VISIBLE
            }
        }

        mAdapter?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK from the dub preview closes this page as well.
        if (requestCode == ActReqCode.DUB_PREVIEW && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    /**
     * Stops polling, the countdown, both audio players and the evaluator. The video player is
     * released, and the Ijk core restored, only when DubPlayActivity is not open, mirroring the
     * check in initView.
     */
    override fun onDestroy() {
        if (mSubscribe != null) {
            mSubscribe!!.dispose()
        }
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
        }
        mMediaPlayerManager.onDestroy()
        mEvaluationManager.destroy()

        try {
            if (mMediaPlayer != null) {
                mMediaPlayer!!.release()
            }
        } catch (e: Exception) {

        }

        if (!ActivityManager.getInstance().hasActivity(DubPlayActivity::class.java)) {
            binding.videoPlayer.onVideoPause()
            binding.videoPlayer.release()
            PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
        }
        super.onDestroy()
    }
}
