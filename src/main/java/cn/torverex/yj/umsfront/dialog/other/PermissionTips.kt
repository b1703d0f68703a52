/*
 * Holds the tip texts that the interceptor shows for storage, audio, location and camera
 * permissions.
 */
package cn.torverex.yj.umsfront.dialog.other

object PermissionTips {
    const val LOCATION = "留学预备向您申请定位权限，用于定位，签到，地图显示，距离测算等功能。"
    const val RECORD_AUDIO = "留学预备将向您申请录音权限，用于录制音频，上传音频进行语音评测等功能正常使用。"
    const val CAMARA = "留学预备将向您申请照相机权限，用于拍照上传、录制视频、扫一扫等功能正常使用。"
    const val EXTERNAL_STORAGE = "留学预备将向您申请文件读取、存储权限，用于下载课件、读取相册、文件等功能正常使用。"
}
