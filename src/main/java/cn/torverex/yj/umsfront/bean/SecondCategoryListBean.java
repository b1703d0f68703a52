/*
 * Holds one word book category row with two ids and a name; only the name can be changed after
 * loading.
 */
package cn.torverex.yj.umsfront.bean;

/**
 * Second-level word book category.
 */
public class SecondCategoryListBean {

    private String id;
    /**
     * A separate field from id; nothing in this class ties the two together.
     */
    private String secondCategoryId;
    private String secondCategoryName;

    public String getId() {
        return id;
    }

    public String getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    /**
     * The only setter, so the displayed name can be replaced in memory without touching the ids.
     */
    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }
}
