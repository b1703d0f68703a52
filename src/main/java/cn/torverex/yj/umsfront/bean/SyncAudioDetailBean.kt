/*
 * Immutable record of one audio item: its name, URL and duration, the ids and names of its
 * curriculum, material and folder, and audit, sort order and state fields.
 */
package cn.torverex.yj.umsfront.bean

data class SyncAudioDetailBean(
    val audioDuration: Int,
    val audioName: String,
    val audioUrl: String,
    val createBy: String,
    val createByName: String,
    val createTime: Long,
    val curriculumId: String,
    val curriculumName: String,
    val delState: Int,
    val disableState: Int,
    val folderId: String,
    val folderName: String,
    val id: String,
    val materialId: String,
    val materialName: String,
    val sortBy: Int,
    val updateBy: String,
    val updateByName: String,
    val updateTime: Long
)
