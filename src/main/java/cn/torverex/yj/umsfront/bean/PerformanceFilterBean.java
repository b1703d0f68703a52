/*
 * A filter entry whose display title is built from its inherited item type and its own fields. In
 * one case the title also uses the current student from LoginUtils. Every other member is a plain
 * getter or setter.
 */
package cn.torverex.yj.umsfront.bean;

import cn.torverex.yj.common.utils.LoginUtils;

public class PerformanceFilterBean extends FilterBean {
    private String curriculumId;
    private String curriculumName;
    private int filterType;

    private String classId;
    private String className;
    private String classNo;

    /**
     * Starts at -1 rather than 0, so until it is set to 1 the item-type-2 title for filter type 1
     * falls back to the assistant label.
     */
    private int inputType=-1;

    private int virtualStatus;

    public String getCurriculumId() {
        return curriculumId;
    }

    public void setCurriculumId(String curriculumId) {
        this.curriculumId = curriculumId;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public int getVirtualStatus() {
        return virtualStatus;
    }

    public void setVirtualStatus(int virtualStatus) {
        this.virtualStatus = virtualStatus;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public int getFilterType() {
        return filterType;
    }

    public PerformanceFilterBean() {
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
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

    /**
     * Item type 1 gives 填写人 (filled in by) for filter type 1 or 班级 (class) for filter type 2. Item
     * type 2 gives 教师 (teacher) or 助教 (assistant) by inputType for filter type 1. For filter type
     * 2 it gives the class name when virtualStatus is 0, otherwise the student name, a space and
     * the curriculum name. Item type 3 gives 全部 (all). Every other combination, including a null
     * current student, ends in the empty string.
     */
    @Override
    public String getTitle() {
        if (getItemType() == 1) {
            if (filterType == 1) {
                return "填写人";
            } else if(filterType==2){
                return "班级";
            }
        } else if (getItemType() == 2) {
            if (filterType == 1) {
                return inputType == 1 ? "教师" : "助教";
            } else if(filterType==2){
                if(getVirtualStatus()==0){
                    return className;
                }else {
                    if(LoginUtils.getCurStudent()!=null){
                        return LoginUtils.getCurStudent().getStudentName() + " " + curriculumName;
                    }
                }

            }
        }else if(getItemType() == 3){
            return "全部";
        }
        return "";
    }
}
