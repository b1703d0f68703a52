/*
 * Immutable data class holding an id, a material name and a picture string.
 */
package cn.torverex.yj.umsfront.bean

data class SyncAudioCollectBean(
    val id: String,
    val materialName: String,
    val picture: String
)
