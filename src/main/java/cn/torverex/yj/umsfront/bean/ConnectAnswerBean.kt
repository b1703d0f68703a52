/*
 * Immutable data class pairing one left-column string with one right-column string.
 */
package cn.torverex.yj.umsfront.bean

data class ConnectAnswerBean(
    val left: String,
    val right: String
)
