package cn.torverex.yj.umsfront.bean

/**
 * Base information of a video or audio file, next to its playInfoList in VideoInfoBean and
 * AudioUrlBean.
 */
data class VideoBase(
    val coverURL: String?
)
