/*
 * Groups a lessons list with string-typed code, message, count, total and start position values.
 */
package cn.torverex.yj.umsfront.bean

data class PointReadBean(
        val code: String,
        val count: String,
        val lessons: List<Lesson>,
        val message: String,
        val startPos: String,
        val total: String
)
