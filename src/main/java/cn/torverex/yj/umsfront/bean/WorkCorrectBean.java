/*
 * Carries one correction record for a piece of student work (grade, score, comment text, creator,
 * creation time, star count and attachments) as plain get/set fields. It implements Parcelable so
 * instances can be passed in an Intent or Bundle: writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, and CREATOR connects them for the framework. It also
 * implements MultiItemEntity and reports a fixed item type to a multi-type list adapter.
 */
package cn.torverex.yj.umsfront.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class WorkCorrectBean implements Parcelable, MultiItemEntity {

    private String id;
    private String grade;//等级
    private String studentWorkId;//作业Id
    private String studentDaysWorkId;//每日作业Id
    private String studentWorkCommitId;//作业上传Id
    private String score;//分数
    private String content;//评语
    private long createTime;//时间
    private String createBy;//创建人
    private String createByName;//创建人名字
    private List<AttachmentsBean> attachments;//附件

    /**
     * Unlike the fields above it has no note, but it is still parcelled, as the last value, after
     * attachments.
     */
    private int correctStar;

    public int getCorrectStar() {
        return correctStar;
    }

    public void setCorrectStar(int correctStar) {
        this.correctStar = correctStar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getStudentWorkId() {
        return studentWorkId;
    }

    public void setStudentWorkId(String studentWorkId) {
        this.studentWorkId = studentWorkId;
    }

    public String getStudentDaysWorkId() {
        return studentDaysWorkId;
    }

    public void setStudentDaysWorkId(String studentDaysWorkId) {
        this.studentDaysWorkId = studentDaysWorkId;
    }

    public String getStudentWorkCommitId() {
        return studentWorkCommitId;
    }

    public void setStudentWorkCommitId(String studentWorkCommitId) {
        this.studentWorkCommitId = studentWorkCommitId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateByName() {
        return createByName;
    }

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentsBean> attachments) {
        this.attachments = attachments;
    }


    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order (score comes before grade here), and
        // the Parcel constructor reads the identical sequence. Any added or moved field must
        // change both methods together, or every later value is read into the wrong field.
        dest.writeString(this.id);
        dest.writeString(this.studentWorkId);
        dest.writeString(this.studentDaysWorkId);
        dest.writeString(this.studentWorkCommitId);
        dest.writeString(this.score);
        dest.writeString(this.grade);
        dest.writeString(this.content);
        dest.writeLong(this.createTime);
        dest.writeString(this.createBy);
        dest.writeString(this.createByName);
        // Writes a count and then each element through its own writeToParcel, so AttachmentsBean
        // must be Parcelable. A null list is written as a marker and comes back as null, not as an
        // empty list.
        dest.writeTypedList(this.attachments);
        dest.writeInt(this.correctStar);
    }

    /**
     * Leaves every field at its default: references are null, and createTime and correctStar are
     * zero.
     */
    public WorkCorrectBean() {
    }

    protected WorkCorrectBean(Parcel in) {
        this.id = in.readString();
        this.studentWorkId = in.readString();
        this.studentDaysWorkId = in.readString();
        this.studentWorkCommitId = in.readString();
        this.score = in.readString();
        this.grade = in.readString();
        this.content = in.readString();
        this.createTime = in.readLong();
        this.createBy = in.readString();
        this.createByName = in.readString();
        // Rebuilds the list with AttachmentsBean.CREATOR, mirroring writeTypedList above.
        this.attachments = in.createTypedArrayList(AttachmentsBean.CREATOR);
        this.correctStar = in.readInt();
    }

    /**
     * The framework finds this static field by name to recreate instances. newArray only allocates
     * the array, and every slot starts as null.
     */
    public static final Creator<WorkCorrectBean> CREATOR = new Creator<WorkCorrectBean>() {
        @Override
        public WorkCorrectBean createFromParcel(Parcel source) {
            return new WorkCorrectBean(source);
        }

        @Override
        public WorkCorrectBean[] newArray(int size) {
            return new WorkCorrectBean[size];
        }
    };

    /**
     * Every instance returns 1, so a multi-type adapter puts all of these under one view type.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
