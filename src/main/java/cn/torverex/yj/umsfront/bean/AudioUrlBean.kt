/*
 * Groups a request id, base video data and play info entries.
 */
package cn.torverex.yj.umsfront.bean

data class AudioUrlBean(
        val playInfoList: List<PlayInfo>,
        val requestId: String,
        val videoBase: VideoBase
)
