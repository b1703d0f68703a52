/*
 * Groups a video's play info list, base details and request id.
 */
package cn.torverex.yj.umsfront.bean

data class VideoInfoBean(
    val playInfoList: List<PlayInfo>,
    val requestId: String,
    val videoBase: VideoBase
)
