/*
 * Holds one student's profile and organisation data and carries it between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so any change to one must be
 * mirrored in the other. The nested OrgListBean list is flattened by hand into a count followed by
 * each entry's orgId and orgName, because OrgListBean is not Parcelable itself. currentOrgId and
 * orgVos have no setters here; in this class only the Parcel constructor assigns them.
 */
package cn.torverex.yj.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StudentListBean implements Parcelable {
    private String studenNo;
    private String studentName;
    private String relationShip;
    private int currentState;
    private long birthday;
    private String headImageUrl;
    private String studentPhoneNo;
    /**
     * Parcelled with writeStringList and createStringArrayList, so a null list reads back as null
     * and a non-null list reads back as a new ArrayList holding the same strings in the same
     * order.
     */
    private List<String> bindPhone;
    private String studentId;
    private String englishName;
    /**
     * "orgId": "用户所属机构id",
     * "orgName": "用户所属机构名称",
     * "campusId": "用户所属校区id",
     * "campusName": "用户所属校区名称"
     */
    private String orgId;
    private String orgName;
    private String campusId;
    private String campusName;
    private String currentOrgId;
    /**
     * Each entry crosses a parcel as just its orgId and orgName, and list order is kept.
     */
    private List<OrgListBean> orgVos;

    private int appStopStatus;

    public String getCurrentOrgId() {
        return currentOrgId;
    }

    public List<OrgListBean> getOrgVos() {
        return orgVos;
    }

    public int getAppStopStatus() {
        return appStopStatus;
    }

    public void setAppStopStatus(int appStopStatus) {
        this.appStopStatus = appStopStatus;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public List<String> getBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(List<String> bindPhone) {
        this.bindPhone = bindPhone;
    }

    public String getStudenNo() {
        return studenNo;
    }

    public void setStudenNo(String studenNo) {
        this.studenNo = studenNo;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getRelationShip() {
        return relationShip;
    }

    public void setRelationShip(String relationShip) {
        this.relationShip = relationShip;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getStudentPhoneNo() {
        return studentPhoneNo;
    }

    public void setStudentPhoneNo(String studentPhoneNo) {
        this.studentPhoneNo = studentPhoneNo;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getCampusId() {
        return campusId;
    }

    public void setCampusId(String campusId) {
        this.campusId = campusId;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    @Override
    public int describeContents() {
        // Nothing here is a file descriptor, so no special contents flag is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes defines the parcel layout: each write pairs with the read at
        // the same position in StudentListBean(Parcel), and the value types must match too
        // (String, int, long, string list).
        dest.writeString(this.studenNo);
        dest.writeString(this.studentName);
        dest.writeString(this.relationShip);
        dest.writeInt(this.currentState);
        dest.writeLong(this.birthday);
        dest.writeString(this.headImageUrl);
        dest.writeString(this.studentPhoneNo);
        dest.writeStringList(this.bindPhone);
        dest.writeString(this.studentId);
        dest.writeString(this.englishName);
        dest.writeString(this.orgId);
        dest.writeString(this.orgName);
        dest.writeString(this.campusId);
        dest.writeString(this.campusName);
        // appStopStatus is followed only by currentOrgId and orgVos. New fields must go after them
        // here and after their reads in the constructor.
        dest.writeInt(this.appStopStatus);
        dest.writeString(this.currentOrgId);
        // orgVos is written as a count (-1 for null) followed by orgId and orgName of each entry.
        dest.writeInt(this.orgVos == null ? -1 : this.orgVos.size());
        if (this.orgVos != null) {
            for (OrgListBean org : this.orgVos) {
                // Reading OrgListBean's private fields directly is allowed because it is nested in
                // this class.
                dest.writeString(org.orgId);
                dest.writeString(org.orgName);
            }
        }
    }

    /**
     * Builds an empty instance to be filled through the setters.
     */
    public StudentListBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reading one value of the
     * wrong type or in the wrong position shifts every read after it and corrupts the rest of the
     * object.
     */
    protected StudentListBean(Parcel in) {
        this.studenNo = in.readString();
        this.studentName = in.readString();
        this.relationShip = in.readString();
        this.currentState = in.readInt();
        this.birthday = in.readLong();
        this.headImageUrl = in.readString();
        this.studentPhoneNo = in.readString();
        // Returns null when the writer recorded a null list, so bindPhone keeps its null state
        // across the parcel.
        this.bindPhone = in.createStringArrayList();
        this.studentId = in.readString();
        this.englishName = in.readString();
        this.orgId = in.readString();
        this.orgName = in.readString();
        this.campusId = in.readString();
        this.campusName = in.readString();
        this.appStopStatus = in.readInt();
        this.currentOrgId = in.readString();
        // A count of -1 leaves orgVos null, matching a null list on the write side, and 0 gives an
        // empty list. For example, a count of 2 is followed by four strings in the order id, name,
        // id, name.
        int orgCount = in.readInt();
        if (orgCount >= 0) {
            this.orgVos = new ArrayList<>(orgCount);
            for (int i = 0; i < orgCount; i++) {
                OrgListBean org = new OrgListBean();
                org.orgId = in.readString();
                org.orgName = in.readString();
                this.orgVos.add(org);
            }
        }
    }

    /**
     * Parcel and Intent extras use this to rebuild instances; newArray gives typed arrays of the
     * requested size.
     */
    public static final Parcelable.Creator<StudentListBean> CREATOR = new Parcelable.Creator<StudentListBean>() {
        @Override
        public StudentListBean createFromParcel(Parcel source) {
            return new StudentListBean(source);
        }

        @Override
        public StudentListBean[] newArray(int size) {
            return new StudentListBean[size];
        }
    };

    /**
     * One organisation the student belongs to.
     */
    public static class OrgListBean {
        /**
         * In this class only StudentListBean's Parcel constructor sets these fields; they have no
         * setters.
         */
        private String orgId;
        private String orgName;

        public String getOrgId() {
            return orgId;
        }

        public String getOrgName() {
            return orgName;
        }
    }
}
