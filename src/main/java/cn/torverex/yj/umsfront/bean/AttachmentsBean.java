/*
 * Holds one attachment's metadata and implements Parcelable, so it can be passed through Intents
 * or Bundles. writeToParcel and the Parcel constructor handle the same eight fields in the same
 * order and with the same types. CREATOR is the static factory that Android looks up to rebuild
 * instances from a Parcel.
 */
package cn.torverex.yj.umsfront.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AttachmentsBean implements Parcelable {

    private String id;
    private String associatedId;
    private String attachmentName;
    private String attachmentUrl;
    private int sort;
    /**
     * MediaListAdapter treats the value 3 as a video.
     */
    private int attachmentType;
    private String attachmentExtended;
    /**
     * This is the only long field, so it is written with writeLong and read back with readLong.
     */
    private long attachmentSize;

    public long getAttachmentSize() {
        return attachmentSize;
    }

    public void setAttachmentSize(long attachmentSize) {
        this.attachmentSize = attachmentSize;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAssociatedId() {
        return associatedId;
    }

    public void setAssociatedId(String associatedId) {
        this.associatedId = associatedId;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(int attachmentType) {
        this.attachmentType = attachmentType;
    }

    public String getAttachmentExtended() {
        return attachmentExtended;
    }

    public void setAttachmentExtended(String attachmentExtended) {
        this.attachmentExtended = attachmentExtended;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is id, associatedId, attachmentName, attachmentUrl, sort, attachmentType,
        // attachmentExtended, attachmentSize. A new field must go in at the same position in both
        // this method and the Parcel constructor. Otherwise every later field is read from the
        // wrong offset.
        dest.writeString(this.id);
        dest.writeString(this.associatedId);
        dest.writeString(this.attachmentName);
        dest.writeString(this.attachmentUrl);
        dest.writeInt(this.sort);
        dest.writeInt(this.attachmentType);
        dest.writeString(this.attachmentExtended);
        dest.writeLong(this.attachmentSize);
    }

    /**
     * Leaves every string null and every number zero.
     */
    public AttachmentsBean() {}

    /**
     * Protected, so instances are normally rebuilt through CREATOR.
     */
    protected AttachmentsBean(Parcel in) {
        this.id = in.readString();
        this.associatedId = in.readString();
        this.attachmentName = in.readString();
        this.attachmentUrl = in.readString();
        this.sort = in.readInt();
        this.attachmentType = in.readInt();
        this.attachmentExtended = in.readString();
        this.attachmentSize = in.readLong();
    }

    /**
     * The field must be public, static and named CREATOR for Parcelable unmarshalling to find it.
     */
    public static final Creator<AttachmentsBean> CREATOR = new Creator<AttachmentsBean>() {
        @Override
        public AttachmentsBean createFromParcel(Parcel source) {
            return new AttachmentsBean(source);
        }

        @Override
        public AttachmentsBean[] newArray(int size) {
            // The returned array holds only nulls; callers fill it in.
            return new AttachmentsBean[size];
        }
    };

}
