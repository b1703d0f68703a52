/*
 * Holds one audio material record as immutable data, linking its name, introduction and cover
 * picture to a curriculum, with creator, updater, state flags and timestamps.
 */
package cn.torverex.yj.umsfront.bean

/**
 * As a data class it compares by value over all eighteen properties; relList is typed Any, so its
 * shape is unchecked.
 */
data class SyncAudioMaterialListBean(
    val coverPicture: String,
    val createBy: String,
    val createByName: String,
    val createTime: Long,
    val curriculumId: String,
    val curriculumName: String,
    val delState: Int,
    val disableState: Int,
    val folderNum: Int,
    val id: String,
    val isBoundUms: Int,
    val materialIntroduction: String,
    val materialName: String,
    val relList: Any,
    val sortBy: Int,
    val updateBy: String,
    val updateByName: String,
    val updateTime: Long
)
