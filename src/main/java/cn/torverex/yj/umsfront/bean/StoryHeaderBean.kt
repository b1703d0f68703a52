/*
 * A series header node whose children are its albums.
 */
package cn.torverex.yj.umsfront.bean

import com.chad.library.adapter.base.entity.node.BaseNode

class StoryHeaderBean(val id: String, val seriesName: String, var realSize: Int = 0) : BaseNode() {

    var albums: MutableList<StoryBean> = mutableListOf()

    /**
     * An unchecked cast of the albums list itself, so changes to albums show up as children;
     * realSize is kept separately.
     */
    override val childNode: MutableList<BaseNode> get() = albums as MutableList<BaseNode>
}
