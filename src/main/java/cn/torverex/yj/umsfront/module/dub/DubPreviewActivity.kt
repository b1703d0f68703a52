/*
 * Previews a recorded dub video, shows the average score of its accepted timeline items, and
 * submits the dub through the presenter. The detail JSON and the local video path arrive as intent
 * extras from start and are read lazily. initView computes the score, binds the submit click and
 * builds the player once. postDubSucc plays a sound and adds a save dialog. onPause pauses
 * playback, and onDestroy releases the player, the MediaPlayer and the orientation listener.
 */
package cn.torverex.yj.umsfront.module.dub

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.GsonUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.DubDetailBean
import cn.torverex.yj.umsfront.cons.ActReqCode
import cn.torverex.yj.umsfront.databinding.ActivityDubPreviewBinding
import cn.torverex.yj.umsfront.dialog.DubSaveDialog
import cn.torverex.yj.umsfront.module.base.BaseActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import kotlin.math.roundToInt

class DubPreviewActivity : BaseActivity<DubContract.Presenter>(), DubContract.View {
    companion object {
        @JvmStatic
        fun start(context: Activity, detailBeanJson: String, videoPath: String) {
            val intent = Intent(context, DubPreviewActivity::class.java)
            intent.putExtra("detailBeanJson", detailBeanJson)
            intent.putExtra("videoPath", videoPath)
            // Started for a result with ActReqCode.DUB_PREVIEW, so the caller can match it in
            // onActivityResult.
            context.startActivityForResult(intent, ActReqCode.DUB_PREVIEW)
        }
    }

    /**
     * Parsed on first access, so a missing extra throws at the !! rather than yielding a null
     * bean.
     */
    private val mDetailBean by lazy {
        GsonUtils.gsonToBean(intent.getStringExtra("detailBeanJson")!!, DubDetailBean::class.java)
    }
    private val mVideoPath by lazy {
        intent.getStringExtra("videoPath") ?: ""
    }
    /**
     * Created only after a successful post and released in onDestroy.
     */
    private var mMediaPlayer: MediaPlayer? = null
    private lateinit var binding : ActivityDubPreviewBinding
    private var mOrientationUtils: OrientationUtils? = null

    override fun attachView(): View {
        binding = ActivityDubPreviewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initPresenter() {
        mPresenter = DubPresenter(null, this)
    }

    override fun initData() {}

    override fun initView() {
        var score = 0
        var count = 0
        // Items with a null or rejected result count toward neither the sum nor the count. For
        // example, scores 80 and 85 with one rejected item give 165 / 2 = 82.5, which roundToInt
        // turns into 83.
        mDetailBean.ugcTimelineVo.items.forEach {
            val result = it.result
            if (result != null && !result.is_rejected) {//该配音项评分正常
                count++
                score += result.score
            }
        }
        // Average score of the accepted items, 1 when none was accepted
        score = if (count == 0) {
            1
        } else {
            (score.toDouble() / count).roundToInt()
        }
        binding.apply {
            tvScore.text = score.toString()
            tvTitle.text = mDetailBean.title
            btnSubmit.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
                override fun onClicked(v: View) {
                    // The score captured here is the same averaged value shown in tvScore.
                    mPresenter.postDub(mVideoPath, mDetailBean.contentId, score)
                }
            })
        }

        initVideoPlayer()
    }

    override fun initProgressEnableClose(): Boolean {
        return false
    }

    override fun setToolbarTitle(): String {
        return "预览"
    }

    override fun postDubSucc(totalScore: Int, dubId: String) {
        try {
            // MediaPlayer.create returns null when it fails, hence the safe call below. Exceptions
            // are swallowed so that the save dialog is still added.
            mMediaPlayer = MediaPlayer.create(
                this,
                R.raw.pride
            )
            mMediaPlayer?.start()
        } catch (ignored: Exception) {
        }
        // The dialog gets the score and id returned by the post, not the locally averaged score.
        addFragment(DubSaveDialog.newInstance(totalScore, dubId, mDetailBean.coverUrl))
    }

    private fun initVideoPlayer() {
        // The guard keeps the options and player from being built a second time if this method
        // runs again.
        if (mOrientationUtils == null) {
            mOrientationUtils =
                OrientationUtils(this, binding.videoPlayer as GSYBaseVideoPlayer)
            // With sensor rotation off, orientation changes only through resolveByClick on the
            // fullscreen button and backToProtVideo when fullscreen is left.
            mOrientationUtils?.setEnable(false)
            val gsyVideoOption = GSYVideoOptionBuilder()
            gsyVideoOption.setRotateViewAuto(false)
                .setIsTouchWiget(false)
                .setLooping(false)
                .setReleaseWhenLossAudio(false)
                .setAutoFullWithSize(false)
                .setUrl("file://$mVideoPath")
                .setEnlargeImageRes(R.drawable.micro_lesson_fullscreen)
                .setShrinkImageRes(R.drawable.micro_lesson_fullscreen)
                .setIsTouchWiget(false)
                .setIsTouchWigetFull(false)
                .setShowFullAnimation(false)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onStartPrepared(url: String?, vararg objects: Any?) {
                        super.onStartPrepared(url, *objects)
                    }

                    override fun onPlayError(url: String?, vararg objects: Any?) {
                        super.onPlayError(url, *objects)
                    }

                    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                        super.onQuitFullscreen(url, *objects)
                        mOrientationUtils?.backToProtVideo()
                    }

                    // Make sure the sound is not muted once the video is prepared
                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        super.onPrepared(url, *objects)
                        (binding.videoPlayer.gsyVideoManager as GSYVideoManager)
                            .setNeedMute(false)
                    }
                }).build(binding.videoPlayer as StandardGSYVideoPlayer)
            // The controls hide after 5000 ms without interaction.
            binding.videoPlayer.dismissControlTime = 5000
            binding.videoPlayer.fullscreenButton?.setOnClickListener {
                mOrientationUtils?.resolveByClick()
                binding.videoPlayer.startWindowFullscreen(mContext, true, true)
            }
            // Playback starts at once, as soon as the view is set up.
            binding.videoPlayer.startPlayLogic()
        }
    }

    override fun onPause() {
        super.onPause()
        // currentPlayer is used because in fullscreen the playing view can differ from the one in
        // the layout.
        binding.videoPlayer.currentPlayer?.onVideoPause()
    }

    override fun onDestroy() {
        // The player is torn down before super.onDestroy, while the binding is still usable. The
        // MediaPlayer release is wrapped so that a failure there does not stop the orientation
        // listener from being released.
        binding.videoPlayer.onDestroy()
        binding.videoPlayer.release()
        try {
            mMediaPlayer?.release()
        } catch (ignored: Exception) {
        }
        mOrientationUtils?.releaseListener()
        super.onDestroy()
    }
}
