/*
 * Groups the id, title, text, creation time, count and type of one message overview entry.
 */
package cn.torverex.yj.umsfront.bean;

public class MessageOverviewListBean {

    private String id;
    private String title;
    private String text;
    private long createTime;
    private int count;
    private int type;
}
