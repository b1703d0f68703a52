package cn.torverex.yj.umsfront.bean

/**
 * Function:已画的线
 */
class DrawLineBean(
    val leftPosition: Int,
    val rightPosition: Int,
    val result:Boolean
)
