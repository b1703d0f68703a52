/*
 * Immutable record of one curriculum entry, with its name, id, material count, sort order, state
 * flags and creator and updater audit fields.
 */
package cn.torverex.yj.umsfront.bean

data class SyncAudioLessonListBean(
    val createBy: String,
    val createByName: String,
    val createTime: Long,
    val curriculumName: String,
    val delState: Int,
    val disableState: Int,
    val id: String,
    val materialsNum: Int,
    val sortBy: Int,
    val updateBy: String,
    val updateByName: String,
    val updateTime: Long
)
