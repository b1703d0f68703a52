/*
 * Plain data holder for one row of a class list. It carries the class and course identifiers and
 * names, the student name and an integer course type, each with a getter and setter.
 */
package cn.torverex.yj.umsfront.bean;

public class ClassesListBean {

    private String classId;
    private String className;
    private String curriculumName;
    private String curriculumId;
    private String studentName;
    /**
     * An int rather than a wrapper, so it reads 0 when never set instead of null.
     */
    private int curriculumType;

    public String getCurriculumId() {
        return curriculumId;
    }

    public void setCurriculumId(String curriculumId) {
        this.curriculumId = curriculumId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public int getCurriculumType() {
        return curriculumType;
    }

    public void setCurriculumType(int curriculumType) {
        this.curriculumType = curriculumType;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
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

}
