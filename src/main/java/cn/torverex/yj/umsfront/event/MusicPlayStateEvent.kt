package cn.torverex.yj.umsfront.event

import cn.torverex.yj.umsfront.bean.MusicBean

/**
 * 音乐播放状态变化事件
 * @param state 音乐播放状态 具体参照：MusicPlayState
 * @param musicBean 状态变化对应的音乐
 */
data class MusicPlayStateEvent(val state: Int, val musicBean: MusicBean)
