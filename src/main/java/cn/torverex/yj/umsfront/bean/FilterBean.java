/*
 * Base node for the filter tree. Subclasses supply the title, while this class keeps the children,
 * the item type and the selection flag. FilterListAdapter reads these to choose a layout and to
 * highlight the chosen entries.
 */
package cn.torverex.yj.umsfront.bean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public abstract class FilterBean extends BaseNode {

    /**
     * Stored as a wildcard list. getChildNode casts it to List<BaseNode> without a check, and a
     * null list means the node has no children.
     */
    private List<? extends BaseNode> dataList;
    private int itemType = 2; // 条目 type，默认为二级菜单
    private boolean isSelect = false; // 二级菜单是否被选中

    public abstract String getTitle();

    public List<? extends BaseNode> getDataList() {
        return dataList;
    }

    public void setDataList(List<? extends BaseNode> dataList) {
        this.dataList = dataList;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return (List<BaseNode>) dataList;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

}
