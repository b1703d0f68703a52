/*
 * Final step when the merged video needed transcoding. On finish it removes the progress display
 * and opens `DubPreviewActivity` with the detail bean as JSON and the transcoded file path. Cancel
 * and error also remove the progress display, and an error shows the FFmpeg message.
 */
package cn.torverex.yj.umsfront.module.dub

import android.app.Activity
import cn.torverex.yj.common.utils.GsonUtils
import cn.torverex.yj.common.utils.LogUtils
import cn.torverex.yj.common.utils.TimeUtils
import io.microshow.rxffmpeg.RxFFmpegSubscriber

class TranscodingSubscriber(private val activity: DubDetailActivity, private val transcodingPath: String) :
    RxFFmpegSubscriber() {
    override fun onFinish() {
        LogUtils.d("时间线：结束转码：${TimeUtils.formatTime(
            TimeUtils.getCurrentTimeMs()
        )}")
        activity.removeProgress()
        // mContext is cast to Activity here, so it must be one when this runs.
        DubPreviewActivity.start(
            activity.mContext as Activity,
            GsonUtils.jsonString(activity.mDetailBean),
            transcodingPath
        )
    }

    override fun onCancel() {
        activity.removeProgress()
    }

    override fun onProgress(progress: Int, progressTime: Long) {
        LogUtils.i("transcoding onProgress:$progress $progressTime")
    }

    override fun onError(message: String) {
        activity.removeProgress()
        activity.toast("合成报错：$message")
    }
}
