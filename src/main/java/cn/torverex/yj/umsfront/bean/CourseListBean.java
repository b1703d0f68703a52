/*
 * Holds one scheduled lesson with its class, room, staff, time range and attendance. Attendance
 * status is the only field with a setter; the rest are read-only after construction.
 */
package cn.torverex.yj.umsfront.bean;

/**
 * One scheduled lesson. Times are epoch milliseconds.
 */
public class CourseListBean {

    private String assistant;
    /**
     * The only field that can change after loading, through setAttendanceStatus.
     */
    private int attendanceStatus;
    private String className;
    private String classScheduleId;
    private String studentScheduleId;
    private int classType;
    private String classroom;
    private String curriculumName;
    private long startTime;
    private long endTime;
    private boolean oneToOne;
    private int sourceType;
    private String teacher;

    public String getAssistant() {
        return assistant;
    }

    public int getAttendanceStatus() {
        return attendanceStatus;
    }

    public void setAttendanceStatus(int attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }

    public String getClassName() {
        return className;
    }

    public String getClassScheduleId() {
        return classScheduleId;
    }

    public String getStudentScheduleId() {
        return studentScheduleId;
    }

    public int getClassType() {
        return classType;
    }

    public String getClassroom() {
        return classroom;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Named with a get prefix rather than is, so callers use getOneToOne.
     */
    public boolean getOneToOne() {
        return oneToOne;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getTeacher() {
        return teacher;
    }
}
