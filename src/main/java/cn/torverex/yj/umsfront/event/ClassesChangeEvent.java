package cn.torverex.yj.umsfront.event;

/**
 * Posted when the class shown in MyClassActivity changes, so its pages reload.
 */
public class ClassesChangeEvent {

    private String classId;

    public ClassesChangeEvent(String classId) {
        this.classId = classId;
    }
}
