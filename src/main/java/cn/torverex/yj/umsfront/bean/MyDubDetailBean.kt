/*
 * Plain data holder for one dubbing work: its counts of likes, viewers and shares, its score and
 * stars, and its video and cover URLs.
 */
package cn.torverex.yj.umsfront.bean

data class MyDubDetailBean(val id: String,
                           val likes: Int,
                           val score: Double,
                           val stars: Int,
                           val title: String,
                           val viewers: Int,
                           val workVideoUrl: String,
                           val coverUrl: String,
                           val shares: Int)
