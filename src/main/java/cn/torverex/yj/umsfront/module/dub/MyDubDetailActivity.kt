/*
 * Shows the detail of one dubbing work and lets the user share it to WeChat. The work id comes
 * from the launching intent and is sent to the presenter in initData. The loaded detail comes back
 * through getMyDubDetail, which fills the text views, sets the share-reward flag, builds and
 * starts the video player on first use, and wires the two share buttons. A successful share is
 * reported through postDubShare, and the reply arrives in postDubShareSucc. attachView must run
 * before any use of binding, and onPause and onDestroy pause and then release the player.
 */
package cn.torverex.yj.umsfront.module.dub

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentActivity

import cn.torverex.yj.common.http.config.URLConfig
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.LoginUtils
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.MyDubDetailBean
import cn.torverex.yj.umsfront.databinding.ActivityMyDubDetailBinding
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.utils.BaseUtils
import cn.torverex.yj.umsfront.utils.ShareHelper

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * @Description:   我的配音详情页
 */
class MyDubDetailActivity : BaseActivity<DubContract.Presenter>(), DubContract.View {

    companion object {
        @JvmStatic
        fun start(context: Context, id: String) {
            val intent = Intent(context, MyDubDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    /**
     * Read once on first use. A missing extra becomes an empty string, and that empty string still
     * goes into the detail request and the share link.
     */
    val mId: String by lazy { intent.getStringExtra("id") ?: "" }
    /**
     * Created only in the first initVideoPlayer call. A non-null value is what stops the player
     * from being built twice.
     */
    private var mOrientationUtils: OrientationUtils? = null

    /**
     * Works as a countdown. A value of 1 means the next successful share shows the reward toast.
     * Any value of 0 or less means only the plain toast is shown.
     */
    private var mShareTime = 0 //分享送星的次数

    /**
     * Assigned in attachView. Any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMyDubDetailBinding

    override fun initPresenter() {
        mPresenter = DubPresenter(null, this)
    }

    override fun initData() {
        mPresenter.getMyDubDetail(mId)
    }

    @SuppressLint("SetTextI18n")
    override fun getMyDubDetail(data: MyDubDetailBean) {
        binding.tvTitle.text = data.title
        // If score carries a fraction, toInt drops it, so 87.9 shows as 87.
        binding.tvScore.text = data.score.toInt().toString()
        binding.tvWatchTime.text = data.viewers.toString()
        binding.tvLikes.text = BaseUtils.formatStoryListenCount(data.likes)
        binding.tvStar.text = "本次作品获得${data.stars}颗星"

        // An earlier share (shares > 0) sets the countdown to 0, so no reward is announced. A
        // first-time sharer gets 1.
        mShareTime = if (data.shares > 0) 0 else 1 //未分享过就可以送星

        // Only the first detail result builds the player. A later result with a different URL does
        // not change what plays.
        initVideoPlayer(data.workVideoUrl)

        binding.btnShareWx.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View?) {
                //分享到微信好友
                val student = LoginUtils.getCurStudent()
                // With no current student the click does nothing. The description uses the English
                // name when it is non-empty, otherwise the student name.
                student?.let {
                    ShareHelper(mContext as FragmentActivity, 100)
                            .link(URLConfig.H5_QS_BASE_URL + "/#/dubbing?id=${mId}")
                            .description("${if (it.englishName.isNotEmpty()) it.englishName else it.studentName}同学的视频配音，来欣赏一下吧。")
                            .title(ResourcesUtils.getString(R.string.dub_share_title))
                            .icon(data.coverUrl)
                            .platform(SHARE_MEDIA.WEIXIN)
                            .listener(object : ShareHelper.SimpleUMShareListener() {
                                override fun onResult(share_media: SHARE_MEDIA?) {
                                    super.onResult(share_media)
                                    // The share is reported only after the share tool returns a
                                    // result. Errors only toast and are never reported.
                                    mPresenter.postDubShare(data.id)
                                }

                                override fun onError(
                                        share_media: SHARE_MEDIA?,
                                        throwable: Throwable?
                                ) {
                                    super.onError(share_media, throwable)
                                    toast("分享失败：" + throwable?.message)
                                }
                            })
                            .share()
                }
            }

        })
        // Same flow as the friend share above. Only the target platform differs.
        binding.btnShareWxCircle.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View?) {
                //分享到微信朋友圈
                val student = LoginUtils.getCurStudent()
                student?.let {
                    ShareHelper(mContext as FragmentActivity, 100)
                            .link(URLConfig.H5_QS_BASE_URL + "/#/dubbing?id=${mId}")
                            .description("${if (it.englishName.isNotEmpty()) it.englishName else it.studentName}同学的视频配音，来欣赏一下吧。")
                            .title(ResourcesUtils.getString(R.string.dub_share_title))
                            .icon(data.coverUrl)
                            .platform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .listener(object : ShareHelper.SimpleUMShareListener() {
                                override fun onResult(share_media: SHARE_MEDIA?) {
                                    super.onResult(share_media)
                                    mPresenter.postDubShare(data.id)
                                }

                                override fun onError(
                                        share_media: SHARE_MEDIA?,
                                        throwable: Throwable?
                                ) {
                                    super.onError(share_media, throwable)
                                    toast("分享失败：" + throwable?.message)
                                }
                            })
                            .share()
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun postDubShareSucc() {
        //首次分享成功时提示送星
        if(mShareTime-- >= 1){
            toast("分享成功，奖励3颗星")
        }else{
            toast("分享成功")
        }
    }

    private fun initVideoPlayer(url: String) {
        // Guards against rebuilding the player and its orientation helper.
        if (null == mOrientationUtils) {
            mOrientationUtils = OrientationUtils(this, binding.videoPlayer as GSYBaseVideoPlayer)
            //初始方向是否可以旋转
            mOrientationUtils!!.isEnable = false
            // Playback runs once without looping, caches while playing, and ignores touch gestures
            // in both normal and fullscreen mode.
            val videoOption = GSYVideoOptionBuilder()
                    .setRotateViewAuto(false)
                    .setIsTouchWiget(false)
                    .setLooping(false)
                    .setReleaseWhenLossAudio(false)
                    .setAutoFullWithSize(false)
                    .setUrl(url)
                    .setEnlargeImageRes(R.drawable.micro_lesson_fullscreen)
                    .setShrinkImageRes(R.drawable.micro_lesson_fullscreen)
                    .setIsTouchWiget(false)
                    .setIsTouchWigetFull(false)
                    .setShowFullAnimation(false)
                    .setCacheWithPlay(true)
                    .setVideoAllCallBack(object : GSYSampleCallBack() {
                        // The progress indicator covers the span from the start of preparation
                        // until onPrepared or onPlayError removes it.
                        override fun onStartPrepared(url: String?, vararg objects: Any?) {
                            super.onStartPrepared(url, *objects)
                            //开始缓冲
                            showProgress()
                        }

                        override fun onPlayError(url: String?, vararg objects: Any?) {
                            super.onPlayError(url, *objects)
                            removeProgress()
                        }

                        // Leaving fullscreen returns the screen to portrait through the
                        // orientation helper.
                        override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                            super.onQuitFullscreen(url, *objects)
                            //列表返回竖屏逻辑
                            mOrientationUtils?.let { it.backToProtVideo() }
                        }

                        override fun onPrepared(url: String?, vararg objects: Any?) {
                            super.onPrepared(url, *objects)
                            // The manager is told not to mute once the video is ready.
                            removeProgress()
                            (binding.videoPlayer.gsyVideoManager as GSYVideoManager).setNeedMute(false)
                        }

                    })
            videoOption.build(binding.videoPlayer as StandardGSYVideoPlayer?)
            // Playback controls hide after 5000 ms.
            binding.videoPlayer.dismissControlTime = 5000 //自动消失的时间
            //设置全屏按键功能
            binding.videoPlayer.fullscreenButton?.setOnClickListener {
                // The orientation helper switches first, and then the player enters window
                // fullscreen with the action bar and status bar flags set to true.
                mOrientationUtils?.let { it.resolveByClick() }
                binding.videoPlayer.startWindowFullscreen(mContext, true, true)
            }
            // Playback starts as soon as the player is built.
            binding.videoPlayer.startPlayLogic()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the current player, which may be the fullscreen one, when the screen is left.
        binding.videoPlayer?.currentPlayer?.onVideoPause()
    }

    /**
     * 销毁释放
     */
    override fun onDestroy() {
        // The player is released and the orientation listener is removed before the base class
        // tears down the activity.
        binding.videoPlayer.onDestroy()
        binding.videoPlayer.release()
        mOrientationUtils?.releaseListener()
        super.onDestroy()
    }

    override fun showDeletedLayout() {
        // Fills in the text shown when the work no longer exists.
        showDeletedLayout("作品迷失在荒漠中了，先看看别的吧！")
    }

    override fun setToolbarTitle(): String {
        return ResourcesUtils.getString(R.string.video_dub)
    }

    override fun attachView(): View {
        // Builds the binding that every other method reads. Its root becomes the page content.
        binding = ActivityMyDubDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
    }

}
