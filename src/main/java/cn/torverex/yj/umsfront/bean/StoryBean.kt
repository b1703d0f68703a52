/*
 * An album node for a BaseNode tree. childNode defaults to null, so the album has no children
 * unless one is passed in.
 */
package cn.torverex.yj.umsfront.bean

import com.chad.library.adapter.base.entity.node.BaseNode

data class StoryBean(
    val albumAbstract: String,
    val albumName: String,
    val albumPresentation: String,
    val displayPlayCount: Int,
    val id: String,
    val picture: String,
    val storyCount: Int,
    val updateProgress: Int,
    override val childNode: MutableList<BaseNode>? = null
) : BaseNode()
