/*
 * A picture book category with its name and sort order, and a mutable list of ThirdCategoryBean
 * children.
 */
package cn.torverex.yj.umsfront.bean

data class PictureBookCategoryBean(val children: MutableList<ThirdCategoryBean>,
                                   val id: String,
                                   val name: String,
                                   val sort: Int)
