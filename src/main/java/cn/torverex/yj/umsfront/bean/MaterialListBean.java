/*
 * Carries one material's list fields and, through FilterBean, also serves as a row of the material
 * filter, where getTitle picks the displayed text from the inherited item type and from
 * filterType. Only classId, className and filterType have setters, so a filter row can be filled
 * after construction from a class or from the type alone, while the other fields keep what they
 * were loaded with.
 */
package cn.torverex.yj.umsfront.bean;

/**
 * A study material, and also a node of the material filter: filterType 1 groups classes, 2
 * groups the teachers who uploaded (createBy, createByName).
 */
public class MaterialListBean extends FilterBean {

    private String id;
    private String classId;
    private String className;
    private String createBy;
    private String createByName;
    private long createTime;
    private String curriculumName;
    private String introduction;
    private String subject;
    private String updateByName;
    private int virtualStatus;
    /**
     * Read only by getTitle; any value other than 1 takes the uploader branch there, so 0 behaves
     * the same as 2.
     */
    private int filterType;

    public String getId() {
        return id;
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

    public String getCreateBy() {
        return createBy;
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

    public String getSubject() {
        return subject;
    }

    public String getUpdateByName() {
        return updateByName;
    }

    public int getVirtualStatus() {
        return virtualStatus;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    @Override
    public String getTitle() {
        // getItemType comes from FilterBean; values 1, 2 and 3 each pick their own text, and any
        // other value falls through to the empty string at the end.
        if (getItemType() == 1) {
            // Group heading: a fixed label chosen by filterType, not taken from the data.
            return filterType == 1 ? "班级" : "上传人";
        } else if (getItemType() == 2) {
            // Group member row: className when filterType is 1, otherwise createByName; either may
            // be null, and then the title is null.
            return filterType == 1 ? className : createByName;
        } else if (getItemType() == 3) {
            // Fixed label for item type 3, the same for both filter types.
            return "全部";
        }
        // Unknown item types give an empty title rather than null.
        return "";
    }
}
