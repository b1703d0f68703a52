/*
 * Holds one lesson row of a picture book, with its audio id.
 */
package cn.torverex.yj.umsfront.bean

data class PictureBookLessonListBean(
    val id: String,
    val picture: String,
    val sectionName: String,
    val audioId: String,
    val evaluation: Boolean   // 此课是否有测评作业
)
