/*
 * One page of list results: the items in this page, the total count across all pages and an unread
 * count; the list is null and both counts are 0 until they are set.
 */
package cn.torverex.yj.common.bean;

import java.util.List;

/**
 * 功能:分页列表数据
 */
public class ListWrapper<T> {
    private List<T> list;
    private int total;
    private int unreadCount;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
