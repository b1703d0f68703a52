/*
 * Plain Int codes 0 to 7 name the player's countdown choices: none, stopping after the current,
 * next or three tracks, and stopping after 10, 20, 30 or 60 minutes. Nothing limits callers to
 * these eight values.
 */
package cn.torverex.yj.umsfront.cons

object PlayerCountDownType {

    /**
     * 无
     */
    const val TYPE_NONE = 0

    /**
     * 播完当前
     */
    const val TYPE_AFTER_CURRENT = 1

    /**
     * 播完下一个
     */
    const val TYPE_AFTER_NEXT = 2

    /**
     * 播完3个单元
     */
    const val TYPE_AFTER_3_TRACKS = 3

    /**
     * 播完10分钟
     */
    const val TYPE_AFTER_10_MINUTES = 4

    /**
     * 播完20分钟
     */
    const val TYPE_AFTER_20_MINUTES = 5

    /**
     * 播完30分钟
     */
    const val TYPE_AFTER_30_MINUTES = 6

    /**
     * 播完60分钟
     */
    const val TYPE_AFTER_60_MINUTES = 7
}
