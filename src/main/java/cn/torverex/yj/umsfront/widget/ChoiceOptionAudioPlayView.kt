/*
 * Shows a fixed-size audio icon that plays or pauses the clip at url when tapped. Taps go through
 * DoubleClickHelper to a toggle on mPlayerManager's play state. The manager's callbacks then drive
 * the icon image, the host activity's loading dialog and the optional onPlayListener. The owner
 * must set url, or call start(playUrl), before playback can begin, and should call onDestroy to
 * release the player.
 */
package cn.torverex.yj.umsfront.widget

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import cn.torverex.yj.common.Global
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.utils.MediaPlayerListener
import cn.torverex.yj.umsfront.utils.MediaPlayerManager

class ChoiceOptionAudioPlayView: FrameLayout {

    /**
     * One player per view; all playback and play-state checks go through it.
     */
    private val mPlayerManager = MediaPlayerManager()

    private var mIvImg: ImageView? = null


    var url = ""

    /**
     * Receives onPause, and receives onComplete after both normal completion and playback errors.
     */
    var onPlayListener: HomeworkAudioPlayView.OnPlayListener? = null



    constructor(context: Context) :super(context){
        init()
    }

    constructor(context: Context ,attrs : AttributeSet) :super(context,attrs){
        init()
    }

    private fun init() {
        mIvImg = ImageView(context)
        // The icon is centered at dp_124 by dp_52 inside the frame, whatever size the frame itself
        // has.
        val layoutParams = LayoutParams(ResourcesUtils.getDimens(R.dimen.dp_124), ResourcesUtils.getDimens(R.dimen.dp_52))
        layoutParams.gravity = Gravity.CENTER
        addView(mIvImg, layoutParams)
        mIvImg?.setImageResource(R.drawable.chioce_option_audio_normal)

        setOnClickListener(object :DoubleClickHelper.OnClickListener(){
            override fun onClicked(v: View?) {
                // state 1: currently playing
                if (mPlayerManager.mPlayState == 1){
                    pause()
                }else{
                    start()
                }
            }

        })


        mPlayerManager.mListener = object :MediaPlayerListener{
            override fun onStartPrepare() {
                showLoading()
            }

            override fun onPause() {
                onPlayListener?.onPause()
                mIvImg?.setImageResource(R.drawable.chioce_option_audio_normal)
            }

            override fun onStart() {
                mIvImg?.setImageResource(R.drawable.chioce_option_audio_playing)
            }

            override fun onPrepared(mp: MediaPlayer) {
                dismissLoading()
            }

            override fun onOnCompletion(mp: MediaPlayer) {
                dismissLoading()
                onPlayListener?.onComplete()


                mIvImg?.setImageResource(R.drawable.chioce_option_audio_normal)
            }

            override fun onError() {
                dismissLoading()
                onPlayListener?.onComplete()
                mIvImg?.setImageResource(R.drawable.chioce_option_audio_normal)
                Global.toast("播放出错")
            }

            // Playback resumes as soon as a seek finishes.
            override fun onSeekComplete(mp: MediaPlayer) {
                dismissLoading()
                mPlayerManager.start()
            }
        }
    }


    /**
     * With an empty url nothing is played and an error toast is shown instead.
     */
    fun start() {
        if (url.isNotEmpty()){
            mPlayerManager.start(url, -1)
        }else{
            Global.toast("获取播放链接失败")
        }
    }
    /**
     * Stores playUrl so that later taps play the same clip, then starts it.
     */
    fun start(playUrl: String) {
        this.url = playUrl
        start()
    }

    fun pause() {
        mPlayerManager.pause()
    }

    /**
     * Pauses first, then releases the manager; call this when the host is destroyed.
     */
    fun onDestroy() {
        mPlayerManager.pause()
        mPlayerManager.onDestroy()
    }


    /**
     * The loading dialog appears only when the view's context is a BaseActivity; other contexts
     * get no indicator.
     */
    private fun showLoading() {
        if (context is BaseActivity<*>) {
            (context as BaseActivity<*>).startLoading(false) // 显示加载框
        }
    }


    private fun dismissLoading() {
        if (context is BaseActivity<*>) {
            (context as BaseActivity<*>).loadingFinished(false)
        }
    }

}
