/*
 * Holds one homework and the per-day tasks in it, and packs itself into a Parcel. The
 * DaysDetailsBean and AttachmentsBean lists are written as typed lists, so both element types must
 * supply a CREATOR for reading. getItemType always returns 3, which places every instance in the
 * same row type of a multi-type adapter list. All top-level fields are read-only once built.
 * Within a day, only workState has a setter.
 */
package cn.torverex.yj.umsfront.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Homework detail. createTime is epoch milliseconds as text. It shows as view type 3 in the
 * homework detail list.
 */
public class HomeworkDetailBean implements MultiItemEntity, Parcelable {

    private String className;
    /**
     * Kept as a String, so callers must parse it before any date math.
     */
    private String createTime;
    private String teacherName;
    private String workTitle;
    /**
     * One entry per day of the homework. The list is parceled with DaysDetailsBean.CREATOR.
     */
    private List<DaysDetailsBean> daysDetails;
    private String classNo;
    private String curriculumName;
    private String studentName;
    private int workState;
    private int workType;
    private String remark;
    private List<AttachmentsBean> attachments;

    public HomeworkDetailBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected HomeworkDetailBean(Parcel in) {
        this.className = in.readString();
        this.createTime = in.readString();
        this.teacherName = in.readString();
        this.workTitle = in.readString();
        // Reads back null when a null list was written.
        this.daysDetails = in.createTypedArrayList(DaysDetailsBean.CREATOR);
        this.classNo = in.readString();
        this.curriculumName = in.readString();
        this.studentName = in.readString();
        this.workState = in.readInt();
        this.workType = in.readInt();
        this.remark = in.readString();
        // Needs AttachmentsBean to expose a static CREATOR; reading fails without it.
        this.attachments = in.createTypedArrayList(AttachmentsBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.className);
        dest.writeString(this.createTime);
        dest.writeString(this.teacherName);
        dest.writeString(this.workTitle);
        // A null daysDetails is written as a null marker and restored as null, not empty.
        dest.writeTypedList(this.daysDetails);
        dest.writeString(this.classNo);
        dest.writeString(this.curriculumName);
        dest.writeString(this.studentName);
        dest.writeInt(this.workState);
        dest.writeInt(this.workType);
        dest.writeString(this.remark);
        dest.writeTypedList(this.attachments);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeworkDetailBean> CREATOR = new Creator<HomeworkDetailBean>() {
        @Override
        public HomeworkDetailBean createFromParcel(Parcel source) {
            return new HomeworkDetailBean(source);
        }

        @Override
        public HomeworkDetailBean[] newArray(int size) {
            return new HomeworkDetailBean[size];
        }
    };

    public String getClassName() {
        return className;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getWorkTitle() {
        return workTitle;
    }

    public List<DaysDetailsBean> getDaysDetails() {
        return daysDetails;
    }

    public String getClassNo() {
        return classNo;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public String getStudentName() {
        return studentName;
    }

    public int getWorkState() {
        return workState;
    }

    public int getWorkType() {
        return workType;
    }

    public String getRemark() {
        return remark;
    }

    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    @Override
    public int getItemType() {
        // A constant, so every homework detail row uses the same layout in the adapter.
        return 3;
    }

    /**
     * One day of a homework. position is zero-based.
     */
    public static class DaysDetailsBean implements Parcelable {

        private String id;
        private int workState;
        /**
         * A long timestamp for the day's deadline.
         */
        private long endTime;
        private String workDescription;
        private int position;

        public DaysDetailsBean() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        protected DaysDetailsBean(Parcel in) {
            this.id = in.readString();
            this.workState = in.readInt();
            this.endTime = in.readLong();
            this.workDescription = in.readString();
            this.position = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeInt(this.workState);
            dest.writeLong(this.endTime);
            dest.writeString(this.workDescription);
            dest.writeInt(this.position);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DaysDetailsBean> CREATOR = new Creator<DaysDetailsBean>() {
            @Override
            public DaysDetailsBean createFromParcel(Parcel source) {
                return new DaysDetailsBean(source);
            }

            @Override
            public DaysDetailsBean[] newArray(int size) {
                return new DaysDetailsBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public int getWorkState() {
            return workState;
        }

        /**
         * The only setter, so a day's state can change without rebuilding the homework.
         */
        public void setWorkState(int workState) {
            this.workState = workState;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getWorkDescription() {
            return workDescription;
        }

        public int getPosition() {
            return position;
        }
    }
}
