/*
 * Holds one text item: its original, shown and translated text, string positions and a Rect.
 */
package cn.torverex.yj.umsfront.bean

data class Item(
    val end: String,
    val index: String,
    val orgText: String,
    val rect: Rect,
    val showText: String,
    val start: String,
    val transText: String
)
