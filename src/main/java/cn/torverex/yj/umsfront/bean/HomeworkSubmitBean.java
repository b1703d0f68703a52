/*
 * Holds one student's homework submission, moves it between Android components through Parcel, and
 * reports a fixed item type to a multi-type list adapter. writeToParcel and the Parcel constructor
 * must write and read the fields in the same order and with the same types, because a Parcel is
 * read back by position. The attachment and correction lists are written as typed lists and
 * rebuilt through the CREATOR fields of their element types. The platform uses CREATOR to turn a
 * Parcel back into this class.
 */
package cn.torverex.yj.umsfront.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeworkSubmitBean implements Parcelable, MultiItemEntity {

    private String id;
    private String studentName;
    private int workState;
    private String studentWorkId;
    private String studentDaysWordId;
    private String content;
    private long createTime;
    private List<AttachmentsBean> attachments;
    private List<WorkCorrectBean> workCorrect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public int getWorkState() {
        return workState;
    }

    public void setWorkState(int workState) {
        this.workState = workState;
    }

    public String getStudentWorkId() {
        return studentWorkId;
    }

    public void setStudentWorkId(String studentWorkId) {
        this.studentWorkId = studentWorkId;
    }

    public String getStudentDaysWordId() {
        return studentDaysWordId;
    }

    public void setStudentDaysWordId(String studentDaysWordId) {
        this.studentDaysWordId = studentDaysWordId;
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

    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentsBean> attachments) {
        this.attachments = attachments;
    }

    public List<WorkCorrectBean> getWorkCorrect() {
        return workCorrect;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.studentName);
        dest.writeInt(this.workState);
        dest.writeString(this.studentWorkId);
        dest.writeString(this.studentDaysWordId);
        dest.writeString(this.content);
        dest.writeLong(this.createTime);
        dest.writeTypedList(this.attachments);
        dest.writeTypedList(this.workCorrect);
    }

    public HomeworkSubmitBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; each list comes back as a new ArrayList
     * built with its element type's CREATOR, and a list written as null comes back as null.
     */
    protected HomeworkSubmitBean(Parcel in) {
        this.id = in.readString();
        this.studentName = in.readString();
        this.workState = in.readInt();
        this.studentWorkId = in.readString();
        this.studentDaysWordId = in.readString();
        this.content = in.readString();
        this.createTime = in.readLong();
        this.attachments = in.createTypedArrayList(AttachmentsBean.CREATOR);
        this.workCorrect = in.createTypedArrayList(WorkCorrectBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeworkSubmitBean> CREATOR = new Creator<HomeworkSubmitBean>() {
        @Override
        public HomeworkSubmitBean createFromParcel(Parcel source) {
            return new HomeworkSubmitBean(source);
        }

        @Override
        public HomeworkSubmitBean[] newArray(int size) {
            return new HomeworkSubmitBean[size];
        }
    };

    @Override
    public int getItemType() {
        return 2;
    }
}
