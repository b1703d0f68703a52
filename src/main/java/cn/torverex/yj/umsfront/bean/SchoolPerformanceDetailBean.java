/*
 * Holds one detail record: a comment and two replies with their own times, the teacher, assistant,
 * class, curriculum and classroom names, the class start time, an attendance state, an evaluation,
 * a star count and attachments. Every member is a plain getter or setter with no checks, so any
 * field may still be null or 0 if it was never set. Times are kept as long values and are not
 * converted here.
 */
package cn.torverex.yj.umsfront.bean;

import java.util.List;

public class SchoolPerformanceDetailBean {

    private String id;
    private String comment;
    private String replyComment;
    /**
     * The two reply texts and the two reply times are separate fields, and setting one leaves the
     * others unchanged.
     */
    private String replyCommentTeacher;
    private long replyTime;
    private long replyTimeTeacher;
    private String teacherName;
    private String assistantName;
    private String className;
    private String curriculumName;
    private long classTimeStart;
    private String classroomName;
    private int attendanceState;
    private String evaluation;
    private int starToastNum;
    /**
     * Uses the same AttachmentsBean element type as the homework submission bean.
     */
    private List<AttachmentsBean> attachments;

    public int getStarToastNum() {
        return starToastNum;
    }

    public void setStarToastNum(int starToastNum) {
        this.starToastNum = starToastNum;
    }

    public String getReplyCommentTeacher() {
        return replyCommentTeacher;
    }

    public void setReplyCommentTeacher(String replyCommentTeacher) {
        this.replyCommentTeacher = replyCommentTeacher;
    }

    public long getReplyTimeTeacher() {
        return replyTimeTeacher;
    }

    public void setReplyTimeTeacher(long replyTimeTeacher) {
        this.replyTimeTeacher = replyTimeTeacher;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }



    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getReplyComment() {
        return replyComment;
    }

    public void setReplyComment(String replyComment) {
        this.replyComment = replyComment;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getAssistantName() {
        return assistantName;
    }

    public void setAssistantName(String assistantName) {
        this.assistantName = assistantName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public long getClassTimeStart() {
        return classTimeStart;
    }

    public void setClassTimeStart(long classTimeStart) {
        this.classTimeStart = classTimeStart;
    }

    public String getClassroomName() {
        return classroomName;
    }

    public void setClassroomName(String classroomName) {
        this.classroomName = classroomName;
    }

    public int getAttendanceState() {
        return attendanceState;
    }

    public void setAttendanceState(int attendanceState) {
        this.attendanceState = attendanceState;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean.
     */
    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    /**
     * Stores the caller's list reference as given, and a null is accepted and kept.
     */
    public void setAttachments(List<AttachmentsBean> attachments) {
        this.attachments = attachments;
    }
}
