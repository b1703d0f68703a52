/*
 * Intercepts the permission library's request flow to show explanatory dialogs before the system
 * prompt appears. requestPermissions picks between a blocking storage confirmation and a direct
 * request, and both paths end in showTipDialog followed by the library's default request.
 * showTipDialog stores the banner it opens in tipsDialog. The granted and denied callbacks dismiss
 * that banner before passing the result on, so it stays up until a result arrives.
 */
package cn.torverex.yj.umsfront.dialog.other

import android.app.Activity

import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

class PermissionInterceptor : IPermissionInterceptor {
    /**
     * Set by showTipDialog and dismissed by both result callbacks; each request replaces the
     * reference, so only the latest banner is closed by them.
     */
    var tipsDialog: PermissionTipsDialog? = null

    override fun requestPermissions(
        activity: Activity?,
        allPermissions: MutableList<String>?,
        callback: OnPermissionCallback?,
    ) {
        // Without an activity no dialog can be shown, so the request goes straight to the library
        // default.
        activity ?: kotlin.run {
            superRequest(activity, allPermissions, callback)
            return
        }
        allPermissions?.let {
            // All-files access needs its own confirmation first; if it is already granted, this
            // branch is skipped and the plain path below runs.
            if (it.contains(Permission.MANAGE_EXTERNAL_STORAGE) &&
                !XXPermissions.isGranted(activity, Permission.MANAGE_EXTERNAL_STORAGE)
            ) {
                // Back and outside taps are disabled, so the user must press confirm or cancel.
                PermissionStorageDialog.Builder(activity)
                    .setCancelable(false)
                    .setCancelableOutside(false)
                    .setTips(getTips(it))
                    .setDefineClickListener {
                        // Here it is the dialog passed to the listener, not the permission list.
                        it.dismiss()
                        // The banner opens before the request so the explanation is on screen
                        // while the system prompt is up.
                        showTipDialog(activity, allPermissions)
                        superRequest(activity, allPermissions, callback)
                    }
                    .setCancelClickListener {
                        // Cancel only closes the dialog; no request is made and the callback is
                        // not invoked on this path.
                        it.dismiss()
                    }
                    .build()
                    .show()
                return
            }
        }

        showTipDialog(activity, allPermissions)
        superRequest(activity, allPermissions, callback)
    }

    private fun superRequest(
        activity: Activity?,
        allPermissions: MutableList<String>?,
        callback: OnPermissionCallback?,
    ) {
        // Gives the dialog listener above a named route to the library's default request handling.
        super.requestPermissions(activity, allPermissions, callback)
    }

    override fun deniedPermissions(
        activity: Activity?,
        allPermissions: MutableList<String>?,
        deniedPermissions: MutableList<String>?,
        never: Boolean,
        callback: OnPermissionCallback?,
    ) {
        // A result has arrived, so the banner is closed before the default denial handling runs.
        tipsDialog?.dismiss()
        super.deniedPermissions(activity, allPermissions, deniedPermissions, never, callback)
    }

    override fun grantedPermissions(
        activity: Activity?,
        allPermissions: MutableList<String>?,
        grantedPermissions: MutableList<String>?,
        all: Boolean,
        callback: OnPermissionCallback?,
    ) {
        tipsDialog?.dismiss()
        super.grantedPermissions(
            activity,
            allPermissions,
            grantedPermissions,
            all,
            callback
        )
    }

    private fun showTipDialog(activity: Activity?, allPermissions: MutableList<String>?) {
        // No recognised permission means no banner, and tipsDialog keeps whatever it held before.
        val tips = getTips(allPermissions) ?: return
        tipsDialog = PermissionTipsDialog.Builder(activity)
            .setTips(tips)
            .build()
        tipsDialog?.show()
    }

    /**
     * Maps each requested permission to one tip line, skipping any without a tip, and joins the
     * lines with newlines. For example, [CAMERA, RECORD_AUDIO] gives the camera tip, a newline,
     * then the audio tip. A list holding both storage permissions yields the storage tip twice. A
     * null list, or one with no matches, returns null.
     */
    private fun getTips(permissions: MutableList<String>?) = permissions?.let {
        val tips = arrayListOf<String>()
        it.forEach { permission ->
            when (permission) {
                Permission.MANAGE_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE -> tips.add(
                    // 留学预备向您申请文件读取、存储权限，用于下载课件、读取相册、文件等功能正常使用。
                    PermissionTips.EXTERNAL_STORAGE
                )

                Permission.RECORD_AUDIO -> tips.add(
                    // 留学预备将向您申请录音权限，用于录制音频，上传音频进行语音评测等功能正常使用。
                    PermissionTips.RECORD_AUDIO
                )

                Permission.ACCESS_COARSE_LOCATION -> tips.add(
                    // 留学预备向您申请定位权限，用于定位，签到，地图显示，距离测算等功能。
                    PermissionTips.LOCATION
                )

                Permission.CAMERA -> tips.add(
                    // 留学预备将向您申请照相机权限，用于拍照上传、录制视频、扫一扫等功能正常使用。
                    PermissionTips.CAMARA
                )

                else -> {

                }
            }
        }
        if (tips.isEmpty()) null else tips.joinToString("\n") { s: String -> s }
    }
}
