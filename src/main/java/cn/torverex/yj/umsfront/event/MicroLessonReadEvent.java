package cn.torverex.yj.umsfront.event;

/*******************************************************************
 * <p>
 * 类 名：MicroLessonReadEvent
 * <p>
 * 类 描 述：标记微课已读
 * <p>
 *******************************************************************/
public class MicroLessonReadEvent {

    /**
     * The id is fixed at construction and has no setter.
     */
    private String id;

    public MicroLessonReadEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
