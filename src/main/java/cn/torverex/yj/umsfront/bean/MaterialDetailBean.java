/*
 * Holds the fields of one material's detail behind getters only; with no setters and no
 * constructor arguments, every field keeps its default (null, 0) unless something writes the
 * private fields directly.
 */
package cn.torverex.yj.umsfront.bean;

import java.util.List;

/**
 * Detail of one study material.
 */
public class MaterialDetailBean {

    private String id;
    /**
     * May be null when the material came without attachments, so check it before iterating.
     */
    private List<AttachmentsBean> attachments;
    private String classId;
    private String className;
    private String createByName;
    /**
     * Kept as a long number; nothing in this class fixes its unit.
     */
    private long createTime;
    private String curriculumName;
    private String introduction;
    private String studentName;
    private String subject;
    /**
     * An int that reads as 0 when the value was never filled.
     */
    private int virtualStatus;

    public String getId() {
        return id;
    }

    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getCreateByName() {
        return createByName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getSubject() {
        return subject;
    }

    public int getVirtualStatus() {
        return virtualStatus;
    }
}
