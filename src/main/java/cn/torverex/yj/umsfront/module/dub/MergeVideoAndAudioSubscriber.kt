/*
 * Watches an FFmpeg job, which the logs call deleting the video's audio track, and starts the next
 * step when it finishes. On finish it merges `tempVideoPath` with `mergeAudioPath` into a new file
 * and hands the result to `VideoMergeSubscriber`, along with the original video path. Cancel or
 * error removes the progress display, and an error also shows the FFmpeg message.
 */
package cn.torverex.yj.umsfront.module.dub

import cn.torverex.yj.common.utils.FileUtils
import cn.torverex.yj.common.utils.LogUtils
import cn.torverex.yj.common.utils.TimeUtils
import cn.torverex.yj.umsfront.utils.FFmpegUtils
import io.microshow.rxffmpeg.RxFFmpegSubscriber

class MergeVideoAndAudioSubscriber(
    private val tempVideoPath: String,
    private val mergeAudioPath: String,
    private val videoPath: String,
    private val activity: DubDetailActivity
) : RxFFmpegSubscriber() {
    override fun onFinish() {
        LogUtils.d("时间线：结束删除视频音轨：${TimeUtils.formatTime(
            TimeUtils.getCurrentTimeMs()
        )}")
        // 音视频合成
        LogUtils.d("时间线：开始合成音视频：${TimeUtils.formatTime(
            TimeUtils.getCurrentTimeMs()
        )}")
        // The file name carries the current millisecond time, dub_<ms>.mp4, so each run writes a
        // separate output file.
        val outputPath = "${FileUtils.getVideoPath()}/dub_${TimeUtils.getCurrentTimeMs()}.mp4"
        FFmpegUtils.mergeVideoAndAudio(
            tempVideoPath,
            mergeAudioPath,
            outputPath
        ).subscribe(
            VideoMergeSubscriber(
                videoPath = videoPath,
                videoOutputPath = outputPath,
                activity = activity
            )
        )
    }

    override fun onCancel() {
        activity.removeProgress()
    }

    override fun onProgress(progress: Int, progressTime: Long) {
        LogUtils.i("deleteVideoAudioTrack onProgress:$progress $progressTime")
    }

    override fun onError(message: String) {
        activity.removeProgress()
        activity.toast("合成报错：$message")
    }
}
