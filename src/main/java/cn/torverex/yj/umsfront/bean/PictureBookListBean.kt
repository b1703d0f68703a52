/*
 * Holds one picture book list entry: id, picture and name.
 */
package cn.torverex.yj.umsfront.bean

data class PictureBookListBean(
    val id: String,
    val picture: String,
    val picturebookName: String
)
