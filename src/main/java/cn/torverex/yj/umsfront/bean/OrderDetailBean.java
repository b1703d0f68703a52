/*
 * Holds one order's header fields and the list of purchased items, each a nested
 * CommodityVoListBean with its id, name, type, count and packageBid. Every field, in the order and
 * in each item, is read-only through getters.
 */
package cn.torverex.yj.umsfront.bean;

import java.util.List;

/**
 * Detail of one order.
 */
public class OrderDetailBean {

    private String orderNo;
    /**
     * An int code whose values are not defined in this class.
     */
    private int state;
    /**
     * Kept as a long number; the unit is not fixed here.
     */
    private long buyTime;
    private String studentName;
    private String studentPhone;
    /**
     * Stays null when not filled, so check it before iterating.
     */
    private List<CommodityVoListBean> commodityVoList;

    public String getOrderNo() {
        return orderNo;
    }

    public int getState() {
        return state;
    }

    public long getBuyTime() {
        return buyTime;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentPhone() {
        return studentPhone;
    }

    public List<CommodityVoListBean> getCommodityVoList() {
        return commodityVoList;
    }

    /**
     * Static nested class, so items can exist without an enclosing OrderDetailBean instance.
     */
    public static class CommodityVoListBean {

        private String commodityId;
        private String commodityName;
        private int commodityType;
        private int buyCount;
        private String packageBid;

        public String getCommodityId() {
            return commodityId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public int getCommodityType() {
            return commodityType;
        }

        public int getBuyCount() {
            return buyCount;
        }

        public String getPackageBid() {
            return packageBid;
        }
    }
}
