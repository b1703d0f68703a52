/*
 * Plain data holder for one class's details. It carries the class identity and course name and
 * type, a class-hour flag, four class-hour amounts, the teacher and assistant names, and the start
 * and end timestamps. Every field has a matching getter and setter, and no logic runs here.
 */
package cn.torverex.yj.umsfront.bean;

public class ClassesDetailBean {

    /**
     * Because the boolean getter is named isHasClassHour, JavaBeans-style tools read the property
     * as hasClassHour.
     */
    private boolean hasClassHour;
    private int curriculumType;
    private String classId;
    private String className;
    private String classNo;
    private String curriculumName;
    /**
     * The four amounts are doubles, so they can hold fractional values. Nothing here checks that
     * they are non-negative or that buy, refund, consume and remain agree with each other.
     */
    private double buy;
    private double refund;
    private double consume;
    private double remain;
    private String defaultTeacher;
    private String assistant;
    /**
     * Both dates are raw long values; no conversion or ordering check between start and end
     * happens in this class.
     */
    private long classStartDate;
    private long classEndDate;

    public boolean isHasClassHour() {
        return hasClassHour;
    }

    public void setHasClassHour(boolean hasClassHour) {
        this.hasClassHour = hasClassHour;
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

    public String getClassNo() {
        return classNo;
    }

    public void setClassNo(String classNo) {
        this.classNo = classNo;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public double getBuy() {
        return buy;
    }

    public void setBuy(double buy) {
        this.buy = buy;
    }

    public double getRefund() {
        return refund;
    }

    public void setRefund(double refund) {
        this.refund = refund;
    }

    public double getConsume() {
        return consume;
    }

    public void setConsume(double consume) {
        this.consume = consume;
    }

    public double getRemain() {
        return remain;
    }

    public void setRemain(double remain) {
        this.remain = remain;
    }

    public String getDefaultTeacher() {
        return defaultTeacher;
    }

    public void setDefaultTeacher(String defaultTeacher) {
        this.defaultTeacher = defaultTeacher;
    }

    public String getAssistant() {
        return assistant;
    }

    public void setAssistant(String assistant) {
        this.assistant = assistant;
    }

    public long getClassStartDate() {
        return classStartDate;
    }

    public void setClassStartDate(long classStartDate) {
        this.classStartDate = classStartDate;
    }

    public long getClassEndDate() {
        return classEndDate;
    }

    public void setClassEndDate(long classEndDate) {
        this.classEndDate = classEndDate;
    }

}
