/*
 * Holds the result of an update check: a return code and the nested details of the latest version.
 * The nested object is a plain field that stays null if never filled, so a caller should read it
 * only after checking returnCode.
 */
package cn.torverex.yj.umsfront.bean;

/**
 * Update check result; returnCode 1 means a newer version exists.
 */
public class UpdateBean {

    private int returnCode;
    private LastestVersionBean lastestVersion;

    public int getReturnCode() {
        return returnCode;
    }

    public LastestVersionBean getLastestVersion() {
        return lastestVersion;
    }

    /**
     * updateType 1 is a forced update.
     */
    public static class LastestVersionBean {

        /**
         * An int that can be compared numerically, unlike versionName, which is only text for
         * display.
         */
        private int versionCode;
        private String versionName;
        private String content;
        /**
         * Any value other than 1 is not the forced case.
         */
        private int updateType;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getContent() {
            return content;
        }

        public int getUpdateType() {
            return updateType;
        }
    }
}
