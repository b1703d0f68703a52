/*
 * Holds the student's star total, like total and an order page url, all read-only.
 */
package cn.torverex.yj.umsfront.bean;

/**
 * Star and like totals of the current student.
 */
public class UserStarInfoBean {

    private int starTotalCount;
    private int likesTotalCount;
    /**
     * A url for an H5 page, kept as a plain string.
     */
    private String orderH5Url;

    public int getStarTotalCount() {
        return starTotalCount;
    }

    public int getLikesTotalCount() {
        return likesTotalCount;
    }

    public String getOrderH5Url() {
        return orderH5Url;
    }
}
