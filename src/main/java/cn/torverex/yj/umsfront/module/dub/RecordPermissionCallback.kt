/*
 * Handles the record-permission result. When granted, it marks the activity as recording and
 * pauses the media player. It then plays a ding, starts playback of the current page and, 500 ms
 * later, starts evaluating the current item.
 */
package cn.torverex.yj.umsfront.module.dub

import cn.torverex.yj.common.Global
import cn.torverex.yj.umsfront.R

class RecordPermissionCallback(private val activity: DubDetailActivity) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            activity.setRecording(true)
            activity.mMediaPlayerManager.pause()
            activity.binding.ivListen.setImageResource(R.drawable.picture_book_detail_point_read_listener)
            activity.playDing {
                activity.startPlayCurPage(true)
                Global.getHandler().postDelayed({
                    // 延迟后开始评测当前条目
                    activity.getCurItemBean()?.let {
                        activity.startEvaluation(it)
                    } ?: kotlin.run {
                        activity.setRecording(false)
                    }
                }, 500L)
            }
        } else {
            activity.toast("权限被拒绝")
        }
    }
}
