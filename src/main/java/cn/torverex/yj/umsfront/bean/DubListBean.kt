/*
 * Holds one dub list entry's cover, ids, title, video URL and creation time.
 */
package cn.torverex.yj.umsfront.bean

data class DubListBean(
    val coverUrl: String,
    val id: String,
    val title: String,
    val videoId: String,
    val videoUrl: String,
    val createTime: Long
)
