/*
 * A tree node for the list adapter library that reports null children, so it carries no child
 * nodes.
 */
package cn.torverex.yj.umsfront.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class HomeworkListItemBean extends BaseNode {
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
