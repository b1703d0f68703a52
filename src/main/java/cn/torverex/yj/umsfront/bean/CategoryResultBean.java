/*
 * Pairs one first-level category with its list of second-level categories. It also remembers which
 * second-level entry is selected, as an index into that list.
 */
package cn.torverex.yj.umsfront.bean;

import java.util.List;

public class CategoryResultBean {

    private FirstCategoryListBean firstCategory;
    private List<SecondCategoryListBean> secondCategoryList;
    /**
     * Starts at 0, so the first entry is selected. The setter does no range check, so callers must
     * keep the index below the list size. A null or empty list has no valid index.
     */
    private int secondSelectPosition = 0;

    public FirstCategoryListBean getFirstCategory() {
        return firstCategory;
    }

    public void setFirstCategory(FirstCategoryListBean firstCategory) {
        this.firstCategory = firstCategory;
    }

    public List<SecondCategoryListBean> getSecondCategoryList() {
        return secondCategoryList;
    }

    public void setSecondCategoryList(List<SecondCategoryListBean> secondCategoryList) {
        this.secondCategoryList = secondCategoryList;
    }

    public int getSecondSelectPosition() {
        return secondSelectPosition;
    }

    public void setSecondSelectPosition(int secondSelectPosition) {
        this.secondSelectPosition = secondSelectPosition;
    }

}
