/*
 * Pairs page and display-index strings with an item list that only this class can set.
 */
package cn.torverex.yj.umsfront.bean

data class PointRead(val pageIndex: String, val showPointReadIndex: String) {
    var items: List<Item>? = null
        private set

}
