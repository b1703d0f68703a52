package cn.torverex.yj.umsfront.bean

/**
 * Third-level category, shown as a tab.
 */
data class ThirdCategoryBean(
    val id: String,
    val name: String
) {
    /**
     * Kept out of the constructor, so equals, hashCode and copy ignore it.
     */
    var select: Boolean = false
}
