/*
 * A box's position and size, each held as a string.
 */
package cn.torverex.yj.umsfront.bean

data class Rect(
    val height: String,
    val width: String,
    val x: String,
    val y: String
)
