package cn.torverex.yj.umsfront.bean

/**
 * First-level micro lesson category with its second-level children.
 */
data class FirstCategoryBean(
    val id: String,
    val name: String,
    val children: List<SecondCategoryBean> = ArrayList()
)
