/*
 * Shows a tappable audio play icon beside a selection marker, for one side of a connect-the-lines
 * item. isLeft decides whether the play icon or the marker comes first, and the owner toggles the
 * marker with setSelect. Taps toggle playback of url through mPlayerManager, whose callbacks swap
 * the play icon and show or hide the host activity's loading dialog. No outside listener is told
 * about playback. The owner should call onDestroy to release the player.
 */
package cn.torverex.yj.umsfront.widget

import android.content.Context
import android.media.MediaPlayer
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import cn.torverex.yj.common.Global
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.utils.MediaPlayerListener
import cn.torverex.yj.umsfront.utils.MediaPlayerManager

class ConnectLineAudioView(context: Context,private val isLeft : Boolean) : LinearLayout(context){

    private val mPlayerManager = MediaPlayerManager()
    private var mPlayView : ImageView? = null
    /**
     * This is the selection marker; its image changes only through setSelect.
     */
    private var mSelectView : ImageView? = null

    var url = ""


    /**
     * This block runs after the properties above are initialized. If those properties were
     * declared below it, their initializers would run later and overwrite the views that init()
     * creates.
     */
    init {
        init()
    }

    private fun init() {
        mPlayView = ImageView(context)
        mPlayView?.setImageResource(R.drawable.connect_line_audio_normal)
        mPlayView?.setOnClickListener(object : DoubleClickHelper.OnClickListener(){
            override fun onClicked(v: View?) {
                // state 1: currently playing
                if (mPlayerManager.mPlayState == 1){
                    pause()
                }else{
                    start()
                }
            }

        })

        mSelectView = ImageView(context)
        mSelectView?.setImageResource(R.drawable.connect_line_audio_unselect)

        gravity = Gravity.CENTER_VERTICAL
        // The 11dp gap always sits between the two icons: on the left side it is the marker's
        // start margin, and on the right side it is the marker's end margin.
        if (isLeft){
            addView(mPlayView)
            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            layoutParams.marginStart = ResourcesUtils.getDimens(R.dimen.dp_11)
            addView(mSelectView,layoutParams)
        }else{
            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            layoutParams.marginEnd = ResourcesUtils.getDimens(R.dimen.dp_11)
            addView(mSelectView,layoutParams)
            addView(mPlayView)

        }


        // Unlike ChoiceOptionAudioPlayView, completion and errors here only reset the icon; no
        // listener is notified.
        mPlayerManager.mListener = object : MediaPlayerListener{
            override fun onStartPrepare() {
                showLoading()
            }

            override fun onPause() {
                mPlayView?.setImageResource(R.drawable.connect_line_audio_normal)
            }

            override fun onStart() {
                mPlayView?.setImageResource(R.drawable.connect_line_audio_playing)
            }

            override fun onPrepared(mp: MediaPlayer) {
                dismissLoading()
            }

            override fun onOnCompletion(mp: MediaPlayer) {
                dismissLoading()
                mPlayView?.setImageResource(R.drawable.connect_line_audio_normal)
            }

            override fun onError() {
                dismissLoading()
                mPlayView?.setImageResource(R.drawable.connect_line_audio_normal)
                Global.toast("播放出错")
            }

            override fun onSeekComplete(mp: MediaPlayer) {
                dismissLoading()
                mPlayerManager.start()
            }

        }
    }



    /**
     * Does nothing while the view is disabled. Otherwise it resets the manager and then starts
     * url, or shows an error toast when url is empty.
     */
    private fun start() {
        if(isEnabled) {
            if (url.isNotEmpty()) {
                mPlayerManager.reset()
                mPlayerManager.start(url)
            }else{
                Global.toast("获取播放链接失败")
            }
        }
    }

    private fun start(playUrl: String) {
        this.url = playUrl
        start()
    }

    private fun pause() {
        mPlayerManager.pause()
    }


    /**
     * Pauses, then releases the player manager.
     */
    fun onDestroy() {
        mPlayerManager.pause()
        mPlayerManager.onDestroy()
    }

    /**
     * Changes only the marker image; playback is unaffected.
     */
    fun setSelect(select:Boolean){
        if (select){
            mSelectView?.setImageResource(R.drawable.connect_line_audio_select)
        }else{
            mSelectView?.setImageResource(R.drawable.connect_line_audio_unselect)
        }
    }

    /**
     * The dialog appears only when the context is a BaseActivity; otherwise no loading indicator
     * is shown.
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
