/*
 * Holds one micro lesson's list data behind getters, plus a read flag that is the only mutable
 * field.
 */
package cn.torverex.yj.umsfront.bean;

/**
 * One micro lesson in a list.
 */
public class MicroLessonListBean {

    private String id;
    private String title;
    private String picture;
    private String category3Id;
    private String category2Name;
    /**
     * The boolean field is named isRead, with getter isRead() and setter setRead(), so a row can
     * be marked read in memory without reloading it.
     */
    private boolean isRead;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getCategory3Id() {
        return category3Id;
    }

    public String getCategory2Name() {
        return category2Name;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        this.isRead = read;
    }
}
