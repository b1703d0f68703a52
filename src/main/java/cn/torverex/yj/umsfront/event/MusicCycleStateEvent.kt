package cn.torverex.yj.umsfront.event

/**
 * 音乐播放循环方式变化事件
 * @param state 音乐播放循环方式
 */
data class MusicCycleStateEvent(val state: Int)
