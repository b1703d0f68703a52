/*
 * Holds one class-circle post with its author, text, attachments and counters. Most fields have
 * getters only. The like count, the current user's like flag and the review count also have
 * setters, so those can change after the post is loaded.
 */
package cn.torverex.yj.umsfront.bean;

import java.util.List;

/**
 * One class-circle post. dynamicType 2 is a class announcement; contentExtend is a JSON string.
 */
public class ClassesCircleListBean {

    private String id;
    private List<AttachmentsBean> attachments;
    private String contentExtend;
    /**
     * Kept as a raw int; no value is interpreted here.
     */
    private int contentType;
    private String createBy;
    private String createByName;
    private String createByImageUrl;
    /**
     * A long timestamp; no unit or zone is applied here.
     */
    private long createTime;
    private String dynamicTitle;
    private String dynamicContent;
    private int dynamicType;
    private int likes;
    private boolean isMyLike;
    /**
     * Changed through setReviews as well as read.
     */
    private int reviews;

    public String getId() {
        return id;
    }

    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    public String getContentExtend() {
        return contentExtend;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateByName() {
        return createByName;
    }

    public String getCreateByImageUrl() {
        return createByImageUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDynamicTitle() {
        return dynamicTitle;
    }

    public String getDynamicContent() {
        return dynamicContent;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public boolean isMyLike() {
        return isMyLike;
    }

    public void setMyLike(boolean myLike) {
        this.isMyLike = myLike;
    }

    public int getReviews() {
        return reviews;
    }

    public void setReviews(int reviews) {
        this.reviews = reviews;
    }
}
