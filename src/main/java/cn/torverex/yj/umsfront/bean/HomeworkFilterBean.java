/*
 * Filter node for homework lists. filterType puts the node in the type, state or class group.
 * getTitle builds the label from the item type and filterType, using workType, workState or
 * className as the value for a second-level entry.
 */
package cn.torverex.yj.umsfront.bean;

public class HomeworkFilterBean extends FilterBean {

    private int filterType; // 1-类型、2-状态、3-班级
    private String classId;
    private String className;
    private int workType; // 作业类型 1-普通 其他-分天
    private int workState; // 作业状态 1-待点评 2-已超时 3-待完成 5-已完成 其他-需重新提交

    public int getFilterType() {
        return filterType;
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

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public int getWorkState() {
        return workState;
    }

    public void setWorkState(int workState) {
        this.workState = workState;
    }

    @Override
    public String getTitle() {
        // For example, item type 1 with filterType 2 gives "状态". Item type 2 with filterType 2 and
        // workState 4 gives "需重新提交". Item type 3 gives "全部" whatever the filterType. Any unmatched
        // pair, such as item type 1 with filterType 4, falls through to the empty string.
        if (getItemType() == 1) {
            switch (filterType) {
                case 1:
                    return "类型";
                case 2:
                    return "状态";
                case 3:
                    return "班级";
            }
        } else if (getItemType() == 2) {
            switch (filterType) {
                case 1:
                    // Any workType other than 1, including an unset 0, is labelled "分天".
                    return workType == 1 ? "普通" : "分天";
                case 2:
                    switch (workState) {
                        case 1:
                            return "待点评";
                        case 2:
                            return "已超时";
                        case 3:
                            return "待完成";
                        case 5:
                            return "已完成";
                        default:
                            return "需重新提交";
                    }
                case 3:
                    // Returns className as stored, so the label is null when it was never set.
                    return className;
            }
        } else if (getItemType() == 3) {
            return "全部";
        }
        return "";
    }

}
