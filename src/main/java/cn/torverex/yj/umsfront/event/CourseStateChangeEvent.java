package cn.torverex.yj.umsfront.event;

/**
 * The attendance state of a scheduled lesson changed; id is its class or student schedule id.
 */
public class CourseStateChangeEvent {

    private String id;
    private int state;

    public CourseStateChangeEvent(String id, int state) {
        this.id = id;
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public int getState() {
        return state;
    }
}
