/*
 * Holds one page name as an event payload; the constructor sets it and setActName can replace it
 * later.
 */
package cn.torverex.yj.umsfront.event;

/**
 * 关闭页面事件
 *
 */
public class ActCloseEvent {

    private String actName;

    public ActCloseEvent(String actName) {
        this.actName = actName;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }
}
