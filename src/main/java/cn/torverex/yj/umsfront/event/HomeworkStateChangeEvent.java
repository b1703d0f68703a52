/*
 * Carries a state change for one item and its day: an id with an integer state and a day id with
 * an integer day state. Every field can be changed afterwards through its setter.
 */
package cn.torverex.yj.umsfront.event;

/*******************************************************************
 * <p>
 * 类 名：HomeworkStateChangeEvent
 * <p>
 * 类 描 述：作业状态切换
 * <p>
 *******************************************************************/
public class HomeworkStateChangeEvent {

    private String id;

    private String dayId;

    private int state;

    private int dayState;

    /**
     * The argument order is id, state, dayId, dayState, which differs from the field order, so
     * callers must pass each state next to its own id.
     */
    public HomeworkStateChangeEvent(String id, int state, String dayId, int dayState) {
        this.id = id;
        this.dayId = dayId;
        this.state = state;
        this.dayState = dayState;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDayId() {
        return dayId;
    }

    public void setDayId(String dayId) {
        this.dayId = dayId;
    }

    public int getDayState() {
        return dayState;
    }

    public void setDayState(int dayState) {
        this.dayState = dayState;
    }
}
