/*
 * Holds one comment and its nested replies. Parcelable packing writes the fields in a fixed order
 * and reads them back in the same order. replyComments is written as a typed list of the same
 * class, so each reply is packed recursively by this same writeToParcel. Only likes, isMyLike,
 * replyComments and count have setters; every other field is read-only once built.
 */
package cn.torverex.yj.umsfront.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A comment or reply on a class-circle post or a micro lesson. Parcelable, so the reply list can
 * be handed back through an Intent.
 */
public class CircleCommentListBean implements Parcelable {

    private String id;
    private String articleId;
    private String commentId;
    private String content;
    private String createBy;
    private String createByName;
    private String createByImageUrl;
    private long createTime;
    private String replyCommentId;
    private String replyUserName;
    private int likes;
    private boolean isMyLike;
    /**
     * Holds reply comments of the same type, so a comment can carry its own thread.
     */
    private List<CircleCommentListBean> replyComments;
    private int count;

    public CircleCommentListBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CircleCommentListBean(Parcel in) {
        this.id = in.readString();
        this.articleId = in.readString();
        this.commentId = in.readString();
        this.content = in.readString();
        this.createBy = in.readString();
        this.createByName = in.readString();
        this.createByImageUrl = in.readString();
        this.createTime = in.readLong();
        this.replyCommentId = in.readString();
        this.replyUserName = in.readString();
        this.likes = in.readInt();
        // The boolean travels as one byte: 1 for true, 0 for false, and any non-zero byte reads
        // back as true.
        this.isMyLike = in.readByte() != 0;
        // A null list written by writeTypedList reads back as null, not as an empty list.
        this.replyComments = in.createTypedArrayList(CircleCommentListBean.CREATOR);
        this.count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.articleId);
        dest.writeString(this.commentId);
        dest.writeString(this.content);
        dest.writeString(this.createBy);
        dest.writeString(this.createByName);
        dest.writeString(this.createByImageUrl);
        dest.writeLong(this.createTime);
        dest.writeString(this.replyCommentId);
        dest.writeString(this.replyUserName);
        dest.writeInt(this.likes);
        dest.writeByte(this.isMyLike ? (byte) 1 : (byte) 0);
        // Each reply is written with its own writeToParcel, so deeply nested threads make the
        // parcel grow with every level.
        dest.writeTypedList(this.replyComments);
        dest.writeInt(this.count);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Rebuilds instances through the Parcel constructor. The constructor also uses it to read
     * replyComments.
     */
    public static final Creator<CircleCommentListBean> CREATOR = new Creator<CircleCommentListBean>() {
        @Override
        public CircleCommentListBean createFromParcel(Parcel source) {
            return new CircleCommentListBean(source);
        }

        @Override
        public CircleCommentListBean[] newArray(int size) {
            return new CircleCommentListBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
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

    public String getReplyCommentId() {
        return replyCommentId;
    }

    public String getReplyUserName() {
        return replyUserName;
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

    public List<CircleCommentListBean> getReplyComments() {
        return replyComments;
    }

    public void setReplyComments(List<CircleCommentListBean> replyComments) {
        this.replyComments = replyComments;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
