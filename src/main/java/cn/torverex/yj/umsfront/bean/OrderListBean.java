/*
 * Holds one order row: its ids, state, buy time and the commodities as plain strings, rather than
 * the item objects that OrderDetailBean uses.
 */
package cn.torverex.yj.umsfront.bean;

import java.util.List;

/**
 * One order in the order list.
 */
public class OrderListBean {

    private String orderId;
    private String orderNo;
    private int state;
    private long buyTime;
    /**
     * Stays null when not filled; each entry is only a string, not an item object.
     */
    private List<String> commodityList;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getState() {
        return state;
    }

    public long getBuyTime() {
        return buyTime;
    }

    public List<String> getCommodityList() {
        return commodityList;
    }
}
