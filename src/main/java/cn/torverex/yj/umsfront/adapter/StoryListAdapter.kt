/*
 * Renders a grouped story list as a node tree, with header nodes for each series and story nodes
 * as items. getItemType maps each node to view type 1 or 2, and that number selects the provider
 * registered with the same itemViewType. Headers use a full-span provider, so they stretch across
 * every column when the list is a grid. The header's more button is registered for child clicks,
 * so taps on it reach the adapter's item-child click listener.
 */
package cn.torverex.yj.umsfront.adapter

import android.widget.ImageView
import cn.torverex.yj.common.http.config.URLConfig
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.StoryBean
import cn.torverex.yj.umsfront.bean.StoryHeaderBean
import cn.torverex.yj.umsfront.utils.BaseUtils
import cn.torverex.yj.umsfront.utils.GlideUtils
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StoryListAdapter(nodeList: MutableList<BaseNode>? = null) : BaseNodeAdapter(nodeList) {
    init {
        // This registration sends btn_more taps to the child click listener; HeaderProvider hides
        // the button for series of six or fewer stories.
        addChildClickViewIds(R.id.btn_more)
        addFullSpanNodeProvider(HeaderProvider())
        addNodeProvider(ItemProvider())
    }

    /**
     * Only StoryHeaderBean becomes type 1, and every other node goes to ItemProvider, which casts
     * it to StoryBean, so non-header nodes must be StoryBean.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int =
        if (data[position] is StoryHeaderBean) 1 else 2

    class HeaderProvider : BaseNodeProvider() {
        override val itemViewType: Int = 1
        override val layoutId: Int = R.layout.header_story_list

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val header = item as StoryHeaderBean
            helper.setText(R.id.tv_title, header.seriesName)
                .setVisible(R.id.btn_more, header.realSize > 6)
        }
    }

    class ItemProvider : BaseNodeProvider() {
        override val itemViewType: Int = 2
        override val layoutId: Int = R.layout.item_story_list

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val story = item as StoryBean
            //更新至xx集/共xx集
            val storyCountStr =
                if (story.updateProgress == 1) "更新至${story.storyCount}集"
                else "共${story.storyCount}集"
            helper.setText(R.id.tv_title, story.albumName)
                .setText(R.id.tv_total_count, storyCountStr)
                .setText(R.id.tv_listener_count, BaseUtils.formatStoryListenCount(story.displayPlayCount))
            // The cover uses the 300 suffix, and its corners are rounded by the dp_8 dimension
            // from the common module.
            GlideUtils.displayRound(
                context,
                story.picture + URLConfig.getImageUrlSuffix(300),
                helper.getView<ImageView>(R.id.iv_img),
                ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_8)
            )
        }
    }
}
