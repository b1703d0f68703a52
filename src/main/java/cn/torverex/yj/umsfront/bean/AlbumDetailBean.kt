/*
 * Carries an album's details and its stories; only collect is var, so the favourite state can
 * change in place.
 */
package cn.torverex.yj.umsfront.bean

data class AlbumDetailBean(
        val albumAbstract: String,
        val albumName: String,
        val albumPresentation: String,
        var collect: Boolean,
        val displayPlayCount: Int,
        val id: String,
        val picture: String,
        val storyCount: Int,
        val storys: List<MusicBean>,
        val updateProgress: Int,
        val optDisable: Int
)
