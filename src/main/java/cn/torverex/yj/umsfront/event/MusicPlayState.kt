package cn.torverex.yj.umsfront.event

/**
 * 音乐播放状态常量
 */
object MusicPlayState {

    /** 播放 */
    const val PLAY = 1

    /** 暂停 */
    const val PAUSE = 2

    /** 停止 */
    const val STOP = 3

}
