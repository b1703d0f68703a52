/*
 * Holds text with a fill flag and edit positions keyed by Int.
 */
package cn.torverex.yj.umsfront.widget

class AText (var text: String, var isFill: Boolean = false) {

    var posInfo = mutableMapOf<Int, EditPosInfo>()

    /**
     * Smallest posInfo key, or -1 when posInfo is empty.
     */
    val startPos: Int get() {
        if (posInfo.isEmpty()) return -1
        var start = Int.MAX_VALUE
        for (info in posInfo) {
            if (start > info.key) {
                start = info.key
            }
        }
        return start
    }

}
