/*
 * Holds one picture book unit; microlecture stays null until assigned.
 */
package cn.torverex.yj.umsfront.bean

data class PictureBookUnitListBean(
    val id: String,
    val unitName: String,
    val unitTitle: String
) {
    var microlecture: Microlecture? = null
}
