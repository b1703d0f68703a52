package cn.torverex.yj.umsfront.bean

/**
 * Second-level micro lesson category with its third-level children.
 */
data class SecondCategoryBean(
    val id: String,
    val name: String,
    val children: List<ThirdCategoryBean>
)
