/*
 * Models two shapes in one class: an overview row per message type that uses type, count and
 * position, and a single message that uses the text, creator and link fields plus the nested post,
 * lesson and comment objects. count is the only field with a setter, so a badge count can be
 * changed locally after loading while everything else stays as loaded.
 */
package cn.torverex.yj.umsfront.bean;

/**
 * A message, or a message type in the overview (type, count, position). dynamicsType 1 refers to
 * a class-circle post, 2 to a micro lesson.
 */
public class MessageListBean {

    private int type;
    private String title;
    private String text;
    private String headline;
    private String iconUrl;
    private int count;
    /**
     * Kept as a long number; the unit is not fixed by this class.
     */
    private long createTime;
    private String createByName;
    private String createUserImageUrl;
    /**
     * Read with classDynamics for 1 and microlecture for 2; a caller should check this before
     * touching either nested object, since each stays null when it is not filled.
     */
    private int dynamicsType;
    private String linkTo;
    private int linkType;
    /**
     * Part of the overview shape, used together with type and count.
     */
    private int position;
    private String commentId;
    private ClassesCircleListBean classDynamics;
    private MicroLessonListBean microlecture;
    /**
     * The comment this message is about; replyComment below holds the reply to it, if any.
     */
    private CircleCommentListBean comment;
    private CircleCommentListBean replyComment;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getHeadline() {
        return headline;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getCount() {
        return count;
    }

    /**
     * Lets a screen clear or change a type's count without reloading; no range is checked, so a
     * negative value is kept as given.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateByName() {
        return createByName;
    }

    public String getCreateUserImageUrl() {
        return createUserImageUrl;
    }

    public int getDynamicsType() {
        return dynamicsType;
    }

    public String getLinkTo() {
        return linkTo;
    }

    public int getLinkType() {
        return linkType;
    }

    public int getPosition() {
        return position;
    }

    public String getCommentId() {
        return commentId;
    }

    public ClassesCircleListBean getClassDynamics() {
        return classDynamics;
    }

    public MicroLessonListBean getMicrolecture() {
        return microlecture;
    }

    public CircleCommentListBean getComment() {
        return comment;
    }

    public CircleCommentListBean getReplyComment() {
        return replyComment;
    }
}
