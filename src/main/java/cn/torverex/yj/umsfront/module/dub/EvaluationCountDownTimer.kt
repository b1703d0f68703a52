/*
 * Fills the recording progress bar every 50 ms. When time runs out it stops recording, shows the
 * evaluating text and pauses the video.
 */
package cn.torverex.yj.umsfront.module.dub

import android.os.CountDownTimer
import android.view.View

class EvaluationCountDownTimer(private val duration: Long, private val activity: DubDetailActivity) : CountDownTimer(duration, 50) {
    override fun onTick(millisUntilFinished: Long) {
        // Progress is elapsed milliseconds, so with a duration of 3000 and 1200 left it is 1800.
        activity.binding.cpbProgress.progress = (duration - millisUntilFinished).toInt()
    }

    override fun onFinish() {
        activity.stopRecordVoice(false)
        if (activity.mSetting.hideScore != 1) {
            activity.binding.tvScore.visibility = View.VISIBLE
        }
        activity.binding.tvScore.text = "评测中"
        activity.binding.videoPlayer.onVideoPause()
    }
}
