/*
 * Provides a video player for question content that extends CustomVideoPlayer with its own layout.
 * initPlayer configures one non-looping, cached playback of a URL with rotation, gestures and
 * full-screen animation off. Its callbacks show and hide the hosting BaseActivity's loading
 * indicator and show a toast on play errors. QuestionView adds the view to its layout first and
 * then calls initPlayer with the item's URL.
 */
package cn.torverex.yj.umsfront.widget

import android.content.Context
import android.util.AttributeSet

import cn.torverex.yj.common.Global
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.module.base.BaseActivity

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class QuestionVideoPlayer : CustomVideoPlayer {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Supplies the question-specific layout to the CustomVideoPlayer base in place of its default.
     */
    override fun getLayoutId(): Int {
        return R.layout.view_question_video_player
    }

    //数据写入
    fun initPlayer(url: String) {
        // build(this) applies every option and the callback to this player. Touch gestures are
        // turned off both inline and in full screen.
        GSYVideoOptionBuilder()
                .setRotateViewAuto(false)
                .setIsTouchWiget(false)
                .setLooping(false)
                .setUrl(url)
                .setAutoFullWithSize(false)
                .setIsTouchWiget(false)
                .setIsTouchWigetFull(false)
                .setShowFullAnimation(false)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    // Starts the loading indicator only when the context is a BaseActivity. It is
                    // cleared in onPrepared or onPlayError.
                    override fun onStartPrepared(url: String, vararg objects: Any) {
                        val mContext = context
                        if (mContext is BaseActivity<*>)
                            mContext.startLoading(false)
                    }

                    override fun onPrepared(url: String, vararg objects: Any) {
                        val mContext = context
                        if (mContext is BaseActivity<*>)
                            mContext.loadingFinished(false)
                    }

                    // Clears the loading indicator here as well, so a failed load does not leave
                    // it showing.
                    override fun onPlayError(url: String, vararg objects: Any) {
                        val mContext = context
                        if (mContext is BaseActivity<*>)
                            mContext.loadingFinished(false)
                        Global.toast("加载失败")
                    }
                }).build(this)
        loadThumb()
    }

}
