package cn.torverex.yj.umsfront.bean

/**
 * 媒资详情
 *
 * @property filePath 文件路径
 * @property createTime 创建时间
 * @property duration 时长
 * @property height 高度
 * @property width 宽度
 * @property bitRate 比特率
 * @property frameRate 帧率
 * @property videoCodecName 视频编码
 * @property audioCodecName 音频编码
 */
data class MediaInfoBean(
    val filePath: String,
    val createTime: Long,
    val duration: Long,
    val height: Int,
    val width: Int,
    val bitRate: Int,
    val frameRate: Int,
    val videoCodecName: String,
    val audioCodecName: String
)
