/*
 * Forwards evaluation results to PictureBookActivity.handleResult. On an error it cancels the
 * recording, clears the current point read's recording path and resets the listen button color.
 */
package cn.torverex.yj.umsfront.module.picturebook

import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.utils.EvaluationManager
import cn.torverex.yj.umsfront.xml.Result

/**
 * 评测回调
 */
class EvaluationResultListener(private val activity: PictureBookActivity) : EvaluationManager.ResultListener {
    override fun onResult(r: Result) {
        activity.handleResult(r)
    }

    override fun onError(code: Int, message: String) {
        activity.stopRecordVoice(true)
        activity.curPointRead?.let {
            it.audioFilePath = ""
            activity.binding.btnListen.delegate.setBackgroundColor(ResourcesUtils.getColor("#807ED321"))
        }
    }
}
