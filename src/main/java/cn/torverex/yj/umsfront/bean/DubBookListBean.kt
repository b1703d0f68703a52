/*
 * Holds one book list entry's cover, ids, title and video URL.
 */
package cn.torverex.yj.umsfront.bean

data class DubBookListBean(
    val coverUrl: String,
    val id: String,
    val title: String,
    val videoId: String,
    val videoUrl: String
)
