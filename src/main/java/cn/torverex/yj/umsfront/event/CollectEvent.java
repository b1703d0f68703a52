/*
 * Carries a micro lesson's id and whether it is now collected; both are fixed when the event is
 * built and can only be read afterwards.
 */
package cn.torverex.yj.umsfront.event;

/**
 * A micro lesson was collected or un-collected.
 */
public class CollectEvent {

    private String id;
    private boolean isCollect;

    public CollectEvent(String id, boolean isCollect) {
        this.id = id;
        this.isCollect = isCollect;
    }

    public String getId() {
        return id;
    }

    public boolean isCollect() {
        return isCollect;
    }
}
