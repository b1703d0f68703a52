/*
 * Holds one CD record tied to a curriculum and a material, with audio count, play counts, sort
 * order, state flags and creator and updater audit fields.
 */
package cn.torverex.yj.umsfront.bean

data class CdListBean(
    val audioNum: Int,
    val coverPicture: String,
    val createBy: String,
    val createByName: String,
    val createTime: Long,
    val curriculumId: String,
    val curriculumName: String,
    val delState: Int,
    val disableState: Int,
    val folderName: String,
    val id: String,
    val materialId: String,
    val materialName: String,
    val playTimes: Int,
    val playerTimes: Int,
    val sortBy: Int,
    val updateBy: String,
    val updateByName: String,
    val updateTime: Long
)
