/*
 * Second function object that also builds a fresh MediaPlayerManager on each call.
 */
package cn.torverex.yj.umsfront.module.picturebook

import cn.torverex.yj.umsfront.utils.MediaPlayerManager

/**
 * 另一个播放器
 */
internal object OtherMediaPlayerManagerFactory : () -> MediaPlayerManager {
    override fun invoke() = MediaPlayerManager()
}
