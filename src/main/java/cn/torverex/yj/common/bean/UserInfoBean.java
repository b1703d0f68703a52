/*
 * User profile together with the list of bound students and the index of the current one. The
 * index starts at -1 and only points into relList after initCurStudentPosition or
 * setCurStudentPosition has run, so callers must compare it with -1 before indexing.
 */
package cn.torverex.yj.common.bean;

import java.util.List;

/**
 * 功能:用户信息，relList 为绑定的学员，curStudentPosition 为当前学员下标（-1 为没有学员）
 */
public class UserInfoBean {
    private String userId;
    private String userName;
    private String phoneNo;
    private String country;
    private String provine;
    private String city;
    private String district;
    private List<StudentListBean> relList;
    private int curStudentPosition = -1;

    /**
     * 当前学员为 currentState 为 1 的学员，没有时取第一个
     */
    public void initCurStudentPosition() {
        // Resetting first means a null or empty list leaves -1, not a stale index left over from
        // an earlier list.
        curStudentPosition = -1;
        if (relList == null || relList.isEmpty()) {
            return;
        }
        // Defaulting to 0 selects the first student when none has state 1; for example states [0,
        // 0] give 0 and states [0, 1, 1] give 1.
        curStudentPosition = 0;
        for (int i = 0; i < relList.size(); i++) {
            if (relList.get(i).getCurrentState() == 1) {
                curStudentPosition = i;
                // Stopping here keeps the first student with state 1 when several have it.
                break;
            }
        }
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvine() {
        return provine;
    }

    public void setProvine(String provine) {
        this.provine = provine;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public List<StudentListBean> getRelList() {
        return relList;
    }

    public void setRelList(List<StudentListBean> relList) {
        this.relList = relList;
    }

    public int getCurStudentPosition() {
        return curStudentPosition;
    }

    /**
     * The value is not checked against the size of relList.
     */
    public void setCurStudentPosition(int curStudentPosition) {
        this.curStudentPosition = curStudentPosition;
    }
}
