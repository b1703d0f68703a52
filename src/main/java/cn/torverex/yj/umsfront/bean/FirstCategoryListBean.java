/*
 * Holds one first-level word book category, with its row id separate from the category id and
 * name.
 */
package cn.torverex.yj.umsfront.bean;

/**
 * First-level word book category.
 */
public class FirstCategoryListBean {

    private String id;
    private String firstCategoryId;
    private String firstCategoryName;

    public String getId() {
        return id;
    }

    public String getFirstCategoryId() {
        return firstCategoryId;
    }

    public String getFirstCategoryName() {
        return firstCategoryName;
    }
}
