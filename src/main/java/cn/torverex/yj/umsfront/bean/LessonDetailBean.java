/*
 * Holds one purchased lesson package: order identity, campus and organization, purchase time, the
 * instalment schedule and the commodities bundled in it. Every field, in the outer class and both
 * nested classes, has a getter only, so all values come from whatever fills the object.
 */
package cn.torverex.yj.umsfront.bean;

import java.util.List;

/**
 * Detail of one ordered lesson package.
 */
public class LessonDetailBean {

    private long buyTime;
    private String campusName;
    private String commodityName;
    /**
     * Stored separately from installmentList; nothing here checks that the two agree.
     */
    private int installmentCount;
    private String orderNo;
    private String orgName;
    private List<InstallmentListBean> installmentList;
    private List<PackageCommodityBean> packageCommodity;

    public long getBuyTime() {
        return buyTime;
    }

    public String getCampusName() {
        return campusName;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public int getInstallmentCount() {
        return installmentCount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrgName() {
        return orgName;
    }

    public List<InstallmentListBean> getInstallmentList() {
        return installmentList;
    }

    public List<PackageCommodityBean> getPackageCommodity() {
        return packageCommodity;
    }

    /**
     * One instalment; createTime is 0 until it is paid.
     */
    public static class InstallmentListBean {

        private long createTime;
        /**
         * An ordering key for the instalment.
         */
        private int sort;

        public long getCreateTime() {
            return createTime;
        }

        public int getSort() {
            return sort;
        }
    }

    /**
     * One commodity in the package, with how many were bought.
     */
    public static class PackageCommodityBean {

        private String commodityName;
        private int buyCount;

        public String getCommodityName() {
            return commodityName;
        }

        public int getBuyCount() {
            return buyCount;
        }
    }
}
