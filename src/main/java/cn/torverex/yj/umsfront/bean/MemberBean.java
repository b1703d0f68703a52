/*
 * Holds one class member as three parallel groups of id, name and avatar for student, teacher and
 * assistant, with a phone number only in the teacher and assistant groups. No field records the
 * role, so a caller tells the kind of member by testing the ids for null, and every field is
 * read-only.
 */
package cn.torverex.yj.umsfront.bean;

/**
 * One class member: a student, teacher or assistant, whichever id is set.
 */
public class MemberBean {

    /**
     * Student fields have no phone counterpart, unlike the teacher and assistant groups below.
     */
    private String studentId;
    private String studentName;
    private String studentAvatar;
    private String teacherId;
    private String teacherName;
    private String teacherAvatar;
    /**
     * Only teachers and assistants carry a phone number here.
     */
    private String teacherPhone;
    private String assistantId;
    private String assistantName;
    private String assistantAvatar;
    private String assistantPhone;

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentAvatar() {
        return studentAvatar;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public String getTeacherPhone() {
        return teacherPhone;
    }

    public String getAssistantId() {
        return assistantId;
    }

    public String getAssistantName() {
        return assistantName;
    }

    public String getAssistantAvatar() {
        return assistantAvatar;
    }

    public String getAssistantPhone() {
        return assistantPhone;
    }
}
