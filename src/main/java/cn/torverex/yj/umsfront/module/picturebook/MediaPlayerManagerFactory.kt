/*
 * Function object that returns a new MediaPlayerManager on every invocation.
 */
package cn.torverex.yj.umsfront.module.picturebook

import cn.torverex.yj.umsfront.utils.MediaPlayerManager

/**
 * 播放器
 */
internal object MediaPlayerManagerFactory : () -> MediaPlayerManager {
    override fun invoke() = MediaPlayerManager()
}
