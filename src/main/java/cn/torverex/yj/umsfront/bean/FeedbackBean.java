/*
 * Holds one message in a feedback conversation, either text or an image, with the sender's avatar
 * and time. Most fields have setters so a message can be built locally. replyId and displayName
 * have getters only.
 */
package cn.torverex.yj.umsfront.bean;

/**
 * One feedback message. type 1 is text, 2 an image; a reply carries replyId.
 */
public class FeedbackBean {

    private String id;
    private int type;
    private String text;
    /**
     * Used when type is 2; text is used when type is 1.
     */
    private String imageUrl;
    private String avatarUrl;
    private long createTime;
    /**
     * Only has a getter, so it is set only when the object is filled from outside this class.
     */
    private String replyId;
    private String displayName;

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getDisplayName() {
        return displayName;
    }
}
