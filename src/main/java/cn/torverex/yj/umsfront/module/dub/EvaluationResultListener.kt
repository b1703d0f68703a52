/*
 * Passes evaluation results to `handleResult`. On an error it resets the recording state: it
 * pauses the video, clears the current item's audio path, stops recording and re-enables the play
 * and listen buttons.
 */
package cn.torverex.yj.umsfront.module.dub

import cn.torverex.yj.umsfront.utils.EvaluationManager
import cn.torverex.yj.umsfront.xml.Result

class EvaluationResultListener(private val activity: DubDetailActivity) :
    EvaluationManager.ResultListener {
    override fun onResult(r: Result) {
        activity.handleResult(r)
    }

    override fun onError(code: Int, message: String) {
        activity.binding.videoPlayer.onVideoPause()
        activity.getCurItemBean()?.audioFilePath = ""
        activity.stopRecordVoice(true)
        activity.setRecording(false)
        activity.initPlayBtnState(true)
        activity.initListenBtnState(true)
    }
}
