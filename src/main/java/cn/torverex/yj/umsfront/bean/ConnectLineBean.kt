/*
 * Holds one left or right column item; linePosition starts at -1, and isConnected can only be set
 * after construction, never through the constructor.
 */
package cn.torverex.yj.umsfront.bean

class ConnectLineBean(
    val text: String,
    /**类型*/
    val type: Int,
    /**是否是左侧*/
    val isLeft: Boolean,
    /**在左侧或者右侧的位置*/
    val position: Int,
    /**真实的位置(左右连线的index)*/
    val truePosition: Int,
    /**存储线的index*/
    var linePosition: Int = -1,
    /**是否选中*/
    var isSelect: Boolean = false
) {
    /**是否已连线*/
    var isConnected: Boolean = false
}
