/*
 * Holds a page code and four page ids; the id getters return null instead of an empty string, and
 * getDetailId picks one id according to the code.
 */
package cn.torverex.yj.umsfront.bean;

public class InnerJumpBean {

    private int pageUrlCode;
    private String firstPageUrlId;
    private String secondPageUrlId;
    private String thirdPageUrlId;
    private String forthPageUrlId;

    public int getPageUrlCode() {
        return pageUrlCode;
    }

    public String getFirstCategoryId() {
        return "".equals(firstPageUrlId) ? null : firstPageUrlId;
    }

    public String getSecondCategoryId() {
        return "".equals(secondPageUrlId) ? null : secondPageUrlId;
    }

    public String getThirdCategoryId() {
        return "".equals(thirdPageUrlId) ? null : thirdPageUrlId;
    }

    public String getForthPageUrlId() {
        return "".equals(forthPageUrlId) ? null : forthPageUrlId;
    }

    /**
     * Code 1 or 5 returns the second id, code 2 the fourth, and any other code null; an empty id
     * also comes back as null.
     */
    public String getDetailId() {
        if (pageUrlCode == 1) {
            return  getSecondCategoryId();
        } else if (pageUrlCode == 2) {
            return getForthPageUrlId();
        } else if (pageUrlCode == 5) {
            return getSecondCategoryId();
        } else {
            return null;
        }
    }
}
