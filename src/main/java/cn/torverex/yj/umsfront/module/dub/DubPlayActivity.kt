/*
 * A screen that plays a dubbing lesson's cached video while a scrolling lyric view shows its
 * subtitle lines and their translations. The caller passes the lesson detail and the lesson name
 * through the intent, and the lyric text and local video path are both built from them. A 300 ms
 * timer keeps feeding the player's position to the lyric view. The dub button saves the playback
 * position before opening the dub editor, and on return the player seeks back to it and waits
 * paused. The Exo2 player manager is set globally on entry and swapped back to the Ijk one on
 * destroy.
 */
package cn.torverex.yj.umsfront.module.dub

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import cn.torverex.yj.common.Global
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.TimeUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.DubDetailBean
import cn.torverex.yj.umsfront.bean.DubSettingBean
import cn.torverex.yj.umsfront.databinding.ActivityDubPlayBinding
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.utils.LessonCacheManager

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class DubPlayActivity : BaseActivity<DubContract.Presenter>(), DubContract.View {

    companion object {
        @JvmStatic
        fun start(context: Context, dubDetailBean: DubDetailBean, lessonName: String) {
            val intent = Intent(context, DubPlayActivity::class.java)
            // A non-Activity context has no task to join, so the new task flag is required for
            // startActivity to succeed.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.apply {
                putExtra("detailBean", dubDetailBean)
                putExtra("lessonName", lessonName)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Doubles as the cache folder name for the video, so a missing extra falls back to an empty
     * folder name.
     */
    private val mDirName: String by lazy { intent.getStringExtra("lessonName") ?: "" }

    /**
     * The non-null assertion means opening this screen without a "detailBean" extra crashes on
     * first access.
     */
    private val mDetailBean: DubDetailBean by lazy { intent.getParcelableExtra<DubDetailBean>("detailBean")!! }

    val mDubSetting: DubSettingBean by lazy {  intent.getParcelableExtra<DubSettingBean>("dubSetting")!! }

    /**
     * Starts at 1 rather than 0 and falls back to 1 when the player reports no position.
     */
    private var mCurPosition = 1

    /**
     * Set only by the dub button, so onRestart restores the position only after a trip to the dub
     * editor, not after any other return.
     */
    private var mReturnFromDub = false

    private var mSubscribe: Disposable? = null

    private var mOrientationUtils: OrientationUtils? = null

    private lateinit var binding: ActivityDubPlayBinding

    override fun initPresenter() {
        mPresenter = DubPresenter(null, this)
    }

    override fun setToolbarTitle(): String {
        return mDetailBean.title
    }

    override fun initView() {
        // Chosen before the player is built so this screen plays with the Exo2 backend; onDestroy
        // restores the Ijk one.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)

        binding.btnDub.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View) {
                mCurPosition = if (binding.videoPlayer.currentPositionWhenPlaying > 0) binding.videoPlayer.currentPositionWhenPlaying.toInt() else 1
                mReturnFromDub = true
                DubDetailActivity.start(mContext, mDetailBean, mDirName)
            }
        })

        binding.lvLrc.apply {
            setDraggable(true) { _, _ -> false }
        }

        initLrc()
        initVideoPlayer()
    }

    /**
     * Builds two lyric texts in "[time]text" form, one for the content and one for the
     * translation, with identical timestamps so their lines pair up in the view.
     */
    private fun initLrc() {
        val contentText = StringBuilder()
        val transText = StringBuilder()
        mDetailBean.ugcTimelineVo.items.forEach {
            val timeline = initLrcTime(it.timelineIn)
            // Items whose start time cannot be parsed are dropped from both texts together,
            // keeping the pairs aligned.
            if (timeline.isNotEmpty()) {
                contentText.append("[").append(timeline).append("]")
                        .append(it.getContentText()).append("\r\n")
                transText.append("[").append(timeline).append("]")
                        .append(it.transText).append("\r\n")
            }
        }
        binding.lvLrc.loadLrc(contentText.toString(), transText.toString())
    }

    /**
     * Converts a seconds string to milliseconds before formatting, for example "12.5" becomes
     * 12500; any parse failure yields an empty string.
     */
    private fun initLrcTime(time: String): String {
        return try {
            TimeUtils.formatTime((time.toDouble() * 1000).toLong(), "mm:ss.SS")
        } catch (e: Exception) {
            ""
        }
    }

    private fun initVideoPlayer() {
        // Acts as a run-once guard, since mOrientationUtils is only assigned here.
        if (mOrientationUtils == null) {
            mOrientationUtils = OrientationUtils(this, binding.videoPlayer).apply { setEnable(false) }

            // The URL points at a file already stored in the local lesson cache, not at the remote
            // video address.
            val cacheFilePath = LessonCacheManager.getCacheFilePath(2, mDirName, mDetailBean.videoUrl)
            val gsyVideoOption = GSYVideoOptionBuilder()
            gsyVideoOption.setRotateViewAuto(false)
                    .setIsTouchWiget(false)
                    .setLooping(false)
                    .setReleaseWhenLossAudio(false)
                    .setAutoFullWithSize(false)
                    .setUrl("file://$cacheFilePath")
                    .setEnlargeImageRes(R.drawable.micro_lesson_fullscreen)
                    .setShrinkImageRes(R.drawable.micro_lesson_fullscreen)
                    .setIsTouchWiget(false)
                    .setIsTouchWigetFull(false)
                    .setShowFullAnimation(false)
                    .setCacheWithPlay(false)
                    .setVideoAllCallBack(object : GSYSampleCallBack() {
                        override fun onStartPrepared(url: String?, vararg objects: Any) {
                            super.onStartPrepared(url, *objects)
                        }

                        override fun onPlayError(url: String?, vararg objects: Any) {
                            super.onPlayError(url, *objects)
                        }

                        override fun onQuitFullscreen(url: String?, vararg objects: Any) {
                            super.onQuitFullscreen(url, *objects)
                            // Restores portrait orientation once fullscreen has been left.
                            mOrientationUtils?.backToProtVideo()
                        }

                        override fun onPrepared(url: String?, vararg objects: Any) {
                            super.onPrepared(url, *objects)
                            (binding.videoPlayer.gsyVideoManager as GSYVideoManager).setNeedMute(false)
                        }
                    })
                    .build(binding.videoPlayer)

            binding.videoPlayer.setDismissControlTime(5000)

            binding.videoPlayer.fullscreenButton?.setOnClickListener {
                mOrientationUtils?.resolveByClick()
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                binding.videoPlayer?.startWindowFullscreen(mContext, true, true)
            }
            binding.videoPlayer.startPlayLogic()
        }
    }

    override fun initData() {
        mSubscribe?.dispose()
        // Any earlier timer is disposed first, so repeated calls never leave two pollers running.
        mSubscribe = Observable.interval(300, TimeUnit.MILLISECONDS)
                .subscribe({
                    binding.lvLrc.updateTime(binding.videoPlayer.currentPositionWhenPlaying)
                }, {
                    // On error the polling restarts by calling initData again.
                    initData()
                })
    }

    override fun onRestart() {
        super.onRestart()
        if (!mReturnFromDub) return
        mReturnFromDub = false
        // The 100 ms delay gives the player time after the activity comes back before seeking.
        Global.getHandler().postDelayed({
            // A playing player can seek directly; otherwise the position is queued with
            // setSeekOnStart and playback restarted.
            if (binding.videoPlayer.isInPlayingState) {
                binding.videoPlayer.seekTo(mCurPosition.toLong())
            } else {
                binding.videoPlayer.setSeekOnStart(mCurPosition.toLong())
                binding.videoPlayer.startPlayLogic()
            }
            // Playback is paused in both branches, so the video waits at the restored position.
            binding.videoPlayer.onVideoPause()
        }, 100)
    }

    override fun attachView(): View {
        // binding is lateinit, so every other use of it relies on this inflation having happened
        // first.
        binding = ActivityDubPlayBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onBackPressed() {
        //先返回正常状态
        mOrientationUtils?.backToProtVideo()
        // Returns early when the call reports that it left a fullscreen window, so Back exits
        // fullscreen instead of closing the screen.
        if (GSYVideoManager.backFromWindowFull(this)) return
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer?.currentPlayer?.onVideoPause()
    }

    override fun onDestroy() {
        binding.videoPlayer.onDestroy()
        binding.videoPlayer.release()
        // The player manager is process-wide, so the Ijk manager is restored here for other
        // screens.
        PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
        mOrientationUtils?.releaseListener()
        // Stops the lyric timer so it no longer reads from the released player.
        mSubscribe?.dispose()
        super.onDestroy()
    }
}
