/*
 * Runs after audio and video are merged and checks the codec of the result. If the media info
 * lacks "h264", it transcodes into another timestamped file, and `TranscodingSubscriber` then
 * opens the preview. Otherwise it removes the progress display and opens `DubPreviewActivity`
 * directly with the merged file. Cancel and error remove the progress display, and an error shows
 * the FFmpeg message.
 */
package cn.torverex.yj.umsfront.module.dub

import android.app.Activity
import cn.torverex.yj.common.utils.FileUtils
import cn.torverex.yj.common.utils.GsonUtils
import cn.torverex.yj.common.utils.LogUtils
import cn.torverex.yj.common.utils.TimeUtils
import cn.torverex.yj.umsfront.utils.FFmpegUtils
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

class VideoMergeSubscriber(
    private val videoPath: String,
    private val videoOutputPath: String,
    private val activity: DubDetailActivity
) : RxFFmpegSubscriber() {
    override fun onFinish() {
        // 合成完成后判断编码格式
        val mediaInfo = RxFFmpegInvoke.getInstance().getMediaInfo(videoOutputPath)
        LogUtils.d("合成的视频信息：$mediaInfo")
        // This is a plain substring test on the media info text, so any mention of h264 anywhere
        // counts as already encoded.
        if (!mediaInfo.contains("h264")) {
            LogUtils.d("时间线：结束合成音视频：${TimeUtils.formatTime(
                TimeUtils.getCurrentTimeMs()
            )}")
            // 开始转码
            val transcodingPath = "${FileUtils.getVideoPath()}/transcoding_dub_${TimeUtils.getCurrentTimeMs()}.mp4"
            LogUtils.d("时间线：开始转码：${TimeUtils.formatTime(
                TimeUtils.getCurrentTimeMs()
            )}")
            // The progress display stays up here; TranscodingSubscriber removes it when
            // transcoding ends.
            FFmpegUtils.transcoding(videoOutputPath, transcodingPath)
                .subscribe(TranscodingSubscriber(activity, transcodingPath))
        } else {
            LogUtils.d("时间线：结束合成音视频：${TimeUtils.formatTime(
                TimeUtils.getCurrentTimeMs()
            )}")
            activity.removeProgress()
            DubPreviewActivity.start(
                activity.mContext as Activity,
                GsonUtils.jsonString(activity.mDetailBean),
                videoOutputPath
            )
        }
    }

    override fun onCancel() {
        activity.removeProgress()
    }

    override fun onProgress(progress: Int, progressTime: Long) {
        LogUtils.i("mergeVideoAndAudio onProgress:$progress $progressTime")
    }

    override fun onError(message: String) {
        activity.removeProgress()
        activity.toast("合成报错：$message")
    }
}
