/*
 * Builds ffmpeg argument lists for audio and video edits and runs each through the RxFFmpegInvoke
 * singleton. Every edit hands back a Flowable of progress that the caller subscribes to.
 * getMediaInfo is the only synchronous call: it fetches the library's media info text and picks
 * values out of it by key with regular expressions.
 */
package cn.torverex.yj.umsfront.utils

import cn.torverex.yj.common.Global
import cn.torverex.yj.common.utils.TimeUtils
import cn.torverex.yj.umsfront.bean.MediaInfoBean
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegProgress
import io.reactivex.Flowable

/**
 * 基于FFmpeg的音视频处理工具类
 */

object FFmpegUtils {
    /**
     * 音频拼接
     *
     * @param audioFilePathList 音频文件路径列表
     * @param output 输出文件路径
     */
    fun concatAudio(audioFilePathList: List<String>, output: String): Flowable<RxFFmpegProgress> {
        val commandList = RxFFmpegCommandList()
        var cmd = ""
        // Each file becomes an -i input plus a [index:0] label naming stream 0 of that input. For
        // two files the filter is "[0:0] [1:0] concat=n=2:v=0:a=1 [a]", which joins the audio end
        // to end into one stream labeled [a]; -map then writes that stream to output.
        for ((index, audioFilePath) in audioFilePathList.withIndex()) {
            commandList.append("-i").append(audioFilePath)
            cmd += "[$index:0] "
        }
        cmd += "concat=n=${audioFilePathList.size}:v=0:a=1 [a]"

        val commands = commandList.append("-filter_complex").append(cmd)
                .append("-map").append("[a]").append(output).build(Global.isDebug)
        return RxFFmpegInvoke.getInstance().runCommandRxJava(commands)
    }

    /**
     * 音频合并
     * 时长以第一个音频为准
     *
     * @param filePath1 音频文件路径
     * @param filePath2 音频文件路径
     * @param output 输出文件路径
     */
    fun mergeAudio(filePath1: String, filePath2: String, output: String): Flowable<RxFFmpegProgress> {
        // amix mixes both inputs and stops when the first one ends. -f forces an mp3 container
        // whatever the output name.
        val commands = RxFFmpegCommandList().append("-i").append(filePath1)
                .append("-i").append(filePath2)
                .append("-filter_complex").append("amix=inputs=2:duration=first:dropout_transition=2")
                .append("-f").append("mp3")
                .append(output)
                .build(Global.isDebug)
        return RxFFmpegInvoke.getInstance().runCommandRxJava(commands)
    }

    /**
     * 删除视频中的音轨
     *
     * @param videoPath 视频文件路径
     * @param output 输出文件路径
     */
    fun deleteVideoAudioTrack(videoPath: String, output: String): Flowable<RxFFmpegProgress> {
        // -y overwrites an existing output, -vcodec copy keeps the video stream without
        // re-encoding, and -an drops all audio.
        val commands = RxFFmpegCommandList().apply {
            append("-y")
            append("-i").append(videoPath)
            append("-vcodec").append("copy")
            append("-an")
            append(output)
        }.build(Global.isDebug)
        return RxFFmpegInvoke.getInstance().runCommandRxJava(commands)
    }

    /**
     * 视频和音频合并
     *
     * @param videoPath 视频文件路径
     * @param audioPath 音频文件路径
     * @param output 输出文件路径
     */
    fun mergeVideoAndAudio(videoPath: String, audioPath: String, output: String): Flowable<RxFFmpegProgress> {
        // Video is copied as is. With no -map, ffmpeg's default stream selection decides which
        // video and audio streams from the two inputs reach the output.
        val commands = RxFFmpegCommandList().apply {
            append("-i").append(videoPath)
            append("-i").append(audioPath)
            append("-vcodec").append("copy")
            append(output)
        }.build(Global.isDebug)
        return RxFFmpegInvoke.getInstance().runCommandRxJava(commands)
    }

    /**
     * 音量增强
     * @param audioPath 音频文件路径
     * @param output 输出文件路径
     */
    fun volumeUp(audioPath: String, output: String): Flowable<RxFFmpegProgress> {
        val commands = RxFFmpegCommandList().apply {
            append("-i").append(audioPath)
            // A 20 dB gain multiplies the amplitude by ten.
            append("-af").append("volume=20dB")
            append(output)
        }.build(Global.isDebug)
        return RxFFmpegInvoke.getInstance().runCommandRxJava(commands)
    }

    /**
     * 视频转码
     */
    fun transcoding(input: String, output: String): Flowable<RxFFmpegProgress> {
        // Re-encodes the video with libx264 at the fastest preset and a 2000 kbit/s target
        // bitrate.
        val commands = RxFFmpegCommandList().apply {
            append("-i").append(input)
            append("-vcodec").append("libx264")
            append("-preset").append("ultrafast")
            append("-b:v").append("2000k")
            append(output)
        }.build(Global.isDebug)
        return RxFFmpegInvoke.getInstance().runCommandRxJava(commands)
    }

    /**
     * 获取音视频信息
     */
    fun getMediaInfo(filePath: String): MediaInfoBean {
        // Each lookbehind takes the value after its key; a missing key yields "" and then 0 for
        // numbers. \w* stops at the first non-word character, so a frame rate of "29.97" reads as
        // 29. A number too large for Int also becomes 0.
        val info = RxFFmpegInvoke.getInstance().getMediaInfo(filePath)
        // The greedy .* runs to the last semicolon on the line. creation_time likewise keeps text
        // up to its line's last dot, then has T replaced by a space before TimeUtils.dateToStamp.
        val url = Regex("(?<=url=).*(?=;)")
                .find(info)?.value ?: ""
        val creationTime = (Regex("(?<=creation_time=).*(?=\\.)")
                .find(info)?.value ?: "")
                .replace("T", " ")
        val duration = Regex("(?<=duration=)\\w*")
                .find(info)?.value ?: ""
        val videoWidth = Regex("(?<=videostream_codecpar_width=)\\w*")
                .find(info)?.value ?: ""
        val videoHeight = Regex("(?<=videostream_codecpar_height=)\\w*")
                .find(info)?.value ?: ""
        val bitRate = Regex("(?<=bit_rate=)\\w*")
                .find(info)?.value ?: ""
        val frameRate = Regex("(?<=videostream_r_frame_rate=)\\w*")
                .find(info)?.value ?: ""
        val videoMime = Regex("(?<=videostream_avcodocname=)\\w*")
                .find(info)?.value ?: ""
        val audioMime = Regex("(?<=audiostream_avcodocname=)\\w*")
                .find(info)?.value ?: ""
        return MediaInfoBean(url,
                TimeUtils.dateToStamp(creationTime),
                duration.toLongOrNull() ?: 0L,
                videoWidth.toIntOrNull() ?: 0,
                videoHeight.toIntOrNull() ?: 0,
                bitRate.toIntOrNull() ?: 0,
                frameRate.toIntOrNull() ?: 0,
                videoMime,
                audioMime)
    }
}
