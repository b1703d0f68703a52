/*
 * Renders a pill-shaped button that plays one audio URL through a MediaPlayerManager. A click
 * pauses when the manager's play state is 1 and otherwise starts playback. The manager's listener
 * callbacks change the background between an idle and a playing colour, show or hide the hosting
 * BaseActivity's loading indicator, and forward pause and completion to onPlayListener. Set url,
 * directly or through start(playUrl), before starting, or only a toast is shown.
 */
package cn.torverex.yj.umsfront.widget

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import cn.torverex.yj.common.Global
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.utils.MediaPlayerListener
import cn.torverex.yj.umsfront.utils.MediaPlayerManager

import com.flyco.roundview.RoundLinearLayout

class QuestionAudioPlayView : RoundLinearLayout {

    private val mPlayerManager = MediaPlayerManager()

    /**
     * The first read happens in init after the layout is inflated, so the lookup finds the
     * inflated child.
     */
    private val mIvImg by lazy { findViewById<ImageView>(R.id.img) }

    /**
     * An empty value means there is no source, and start() then shows a toast instead of playing.
     */
    var url = ""

    /**
     * Receives pause and completion from the player. Playback errors are also reported as
     * onComplete.
     */
    var onPlayListener: HomeworkAudioPlayView.OnPlayListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /**
     * Sets the idle colour here. Pause, completion and error restore it, and only onStart switches
     * to colorPrimary.
     */
    private fun init() {
        delegate.apply {
            backgroundColor = ResourcesUtils.getColor(R.color.C_FFCE00)
        }

        delegate.apply {
            cornerRadius = ResourcesUtils.getDimens(R.dimen.dp_50)
        }

        gravity = Gravity.CENTER

        // The layout is inflated with this view as its parent, so its children become children of
        // this view, including the image read through mIvImg.
        View.inflate(context, R.layout.question_homework_audio, this)

        mIvImg.setImageResource(R.drawable.picture_icon_audio)

        setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View?) {
                // 播放中则暂停，否则开始播放
                if (mPlayerManager.mPlayState == 1)
                    pause()
                else
                    start()
            }
        })

        // Installed once per view. Each callback runs UI work directly: loading indicator,
        // listener forwarding and background colour.
        mPlayerManager.mListener = object : MediaPlayerListener {
            override fun onStartPrepare() {
                showLoading()
            }

            override fun onPause() {
                onPlayListener?.onPause()
                delegate.apply {
                    backgroundColor = ResourcesUtils.getColor(R.color.C_FFCE00)
                }
            }

            override fun onStart() {
                delegate.apply {
                    backgroundColor = ResourcesUtils.getColor(R.color.colorPrimary)
                }
            }

            override fun onPrepared(mp: MediaPlayer) {
                dismissLoading()
            }

            override fun onOnCompletion(mp: MediaPlayer) {
                dismissLoading()
                onPlayListener?.onComplete()
                delegate.apply {
                    backgroundColor = ResourcesUtils.getColor(R.color.C_FFCE00)
                }
            }

            // Treated like a completion so the caller sees playback as ended, then the error toast
            // is shown.
            override fun onError() {
                dismissLoading()
                onPlayListener?.onComplete()
                delegate.apply {
                    backgroundColor = ResourcesUtils.getColor(R.color.C_FFCE00)
                }
                Global.toast("播放出错")
            }

            // Hides the loading indicator and resumes through the manager's no-argument start once
            // a seek finishes.
            override fun onSeekComplete(mp: MediaPlayer) {
                dismissLoading()
                mPlayerManager.start()
            }
        }
    }

    /**
     * Every call resets the manager and then calls start(url), including a call made right after
     * pause().
     */
    fun start() {
        if (url.isNotEmpty()) {
            mPlayerManager.reset()
            mPlayerManager.start(url)
        } else
            Global.toast("获取播放链接失败")
    }

    /**
     * Stores the URL first so later clicks on the view replay the same source.
     */
    fun start(playUrl: String) {
        this.url = playUrl
        start()
    }

    fun pause() {
        mPlayerManager.pause()
    }

    /**
     * The loading indicator is shown only when the view's context is a BaseActivity. Any other
     * context shows nothing.
     */
    private fun showLoading() {
        val mContext = context
        if (mContext is BaseActivity<*>)
            mContext.startLoading(false)
    }

    private fun dismissLoading() {
        val mContext = context
        if (mContext is BaseActivity<*>)
            mContext.loadingFinished(false)
    }

}
