package cn.torverex.yj.umsfront.event

/**
 * 音乐播放速度变化事件
 * @param speed 音乐播放速度
 */
data class MusicSpeedEvent(val speed: Float)
