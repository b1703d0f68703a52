/*
 * Holds the home page banner list. It only exposes getters, so its fields are populated by
 * whatever constructs or deserializes it.
 */
package cn.torverex.yj.umsfront.bean;

import java.util.List;

/**
 * Home page advertising.
 */
public class AdBean {

    private List<BannerBean> bannerList;

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    /**
     * One banner: its image, and where a tap leads (see BaseUtils.innerMessageJump).
     */
    public static class BannerBean {

        private String id;
        private String imageUrl;
        /**
         * Read together with linkTo to decide where a tap leads.
         */
        private int linkType;
        private String linkTo;

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getLinkType() {
            return linkType;
        }

        public String getLinkTo() {
            return linkTo;
        }
    }
}
