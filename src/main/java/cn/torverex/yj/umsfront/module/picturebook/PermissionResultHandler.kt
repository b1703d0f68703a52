/*
 * Permission callback. If every requested permission is granted, it plays the ding sound and
 * starts recording once the sound finishes; otherwise it shows the failure string.
 */
package cn.torverex.yj.umsfront.module.picturebook

import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R

/**
 * 请求权限回调
 */
internal class PermissionResultHandler(private val activity: PictureBookActivity) :
        (Boolean) -> Unit {
    override fun invoke(isAllGranted: Boolean) {
        if (isAllGranted) {
            activity.playDing { activity.startRecordVoice() }
        } else {
            activity.toast(ResourcesUtils.getString(R.string.get_permission_failed_text))
        }
    }
}
