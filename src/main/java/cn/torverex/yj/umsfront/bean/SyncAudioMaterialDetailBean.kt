/*
 * Holds one material's details: its cover picture, introduction, curriculum and sort order, plus
 * integer flags such as isBoundUms and isCollect.
 */
package cn.torverex.yj.umsfront.bean

/**
 * Equality and copy here span all seventeen properties.
 */
data class SyncAudioMaterialDetailBean(
    val coverPicture: String,
    val createBy: String,
    val createByName: String,
    val createTime: Long,
    val curriculumId: String,
    val curriculumName: String,
    val delState: Int,
    val disableState: Int,
    val id: String,
    val isBoundUms: Int,
    val materialIntroduction: String,
    val materialName: String,
    val sortBy: Int,
    val updateBy: String,
    val updateByName: String,
    val updateTime: Long,
    val isCollect: Int
)
