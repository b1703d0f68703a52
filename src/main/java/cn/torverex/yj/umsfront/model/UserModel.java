/*
 * Implements the user-side model contract as thin pass-throughs that pick an endpoint interface
 * (Api.BaseApi, Api.UserApi, Api.StudyApi or Api.ClassesApi) from BaseModel.createService and
 * apply initNetworkThread to the returned Observable. Login, logout, update and ad calls go
 * through BaseApi, and profile, student, order, feedback and help-center calls go through UserApi.
 * Some methods fill in request values from shared sources at call time: LoginUtils for the login
 * and student ids, Global for the province and city, Build for the device and BuildConfig for the
 * app version. Callers must subscribe to the returned Observable themselves.
 */
package cn.torverex.yj.umsfront.model;

import android.os.Build;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.bean.BaseResultListWrapper;
import cn.torverex.yj.common.bean.BaseResultWrapper;
import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.common.bean.LoginBean;
import cn.torverex.yj.common.bean.UserInfoBean;
import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.bean.AdBean;
import cn.torverex.yj.umsfront.bean.CheckVersionBean;
import cn.torverex.yj.umsfront.bean.FeedbackBean;
import cn.torverex.yj.umsfront.bean.HelpCenterBean;
import cn.torverex.yj.umsfront.bean.HelpCenterDetailBean;
import cn.torverex.yj.umsfront.bean.LessonDetailBean;
import cn.torverex.yj.umsfront.bean.OrderDetailBean;
import cn.torverex.yj.umsfront.bean.OrderListBean;
import cn.torverex.yj.umsfront.bean.StarRecordListBean;
import cn.torverex.yj.umsfront.bean.UpdateBean;
import cn.torverex.yj.umsfront.bean.UserStarInfoBean;
import cn.torverex.yj.umsfront.common.BuildConfig;
import cn.torverex.yj.umsfront.http.Api;
import cn.torverex.yj.umsfront.module.base.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * MVP Model 层：用户
 */

public class UserModel extends BaseModel implements ModelContract.User {

    /**
     * Forwards the phone number, the two verification strings and the type unchanged, and returns
     * an Integer payload.
     */
    @Override
    public Observable<BaseResultWrapper<Integer>> sendCode(String phone, String ticket, String randStr, int type) {
        return createService(Api.BaseApi.class).sendCode(phone, ticket, randStr, type)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<LoginBean>> login(String phone, String code) {
        return createService(Api.BaseApi.class).login(phone, code).compose(initNetworkThread());
    }

    /**
     * Builds a login-record request entirely from local state at call time; apart from the
     * constants 2 and 1, it gathers the current time, the Global province and city, the device
     * model, the OS release string and the app version name.
     */
    @Override
    public Observable<BaseResultWrapper<String>> postLoginRecord() {
        // Joins the manufacturer and model with one space, so a manufacturer "maker" and a model
        // "M1" give "maker M1".
        String phoneModel = Build.MANUFACTURER + " " + Build.MODEL;
        LogUtils.d("手机型号：" + phoneModel);
        return createService(Api.BaseApi.class).postLoginRecord(TimeUtils.getCurrentTimeMs(), 2, 1,
                Global.mProvince, Global.mCity, phoneModel, Build.VERSION.RELEASE, BuildConfig.VERSION_NAME)
                .compose(initNetworkThread());
    }

    /**
     * The login id comes from LoginUtils when this method is called, while the end time comes from
     * the caller, so this should be built before the login state is cleared.
     */
    @Override
    public Observable<BaseResultWrapper> loginOut(long endTime) {
        return createService(Api.BaseApi.class).loginOut(LoginUtils.getLoginId(), endTime).compose(initNetworkThread());
    }

    /**
     * Sends the constants 2 and 1 together with both the version name and the version code of the
     * running build.
     */
    @Override
    public Observable<BaseResultWrapper<UpdateBean>> checkUpdate() {
        return createService(Api.BaseApi.class).checkUpdate(2, 1, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE)
                .compose(initNetworkThread());
    }

    /**
     * Always passes the constant 1; the caller cannot choose another value.
     */
    public Observable<BaseResultWrapper<AdBean>> getAdList() {
        return createService(Api.BaseApi.class).getAdList(1).compose(initNetworkThread());
    }

    public Observable<BaseResultWrapper> postAdClick(String adId) {
        return createService(Api.BaseApi.class).postAdClick(adId).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<UserInfoBean>> getUserInfo() {
        return createService(Api.UserApi.class).getUserInfo().compose(initNetworkThread());
    }

    /**
     * Takes the student id from the caller, whereas getStarRecordList reads it from LoginUtils.
     */
    public Observable<BaseResultWrapper<UserStarInfoBean>> getUserStarInfo(String studentId) {
        return createService(Api.UserApi.class).getUserStarInfo(studentId).compose(initNetworkThread());
    }

    /**
     * The birthday is a boxed Long, so a null birthday is passed through to the endpoint as-is.
     */
    @Override
    public Observable<BaseResultWrapper> updateUserInfo(String userName, String headImageUrl, Long birthday,
              String country, String province, String city, String district) {
        return createService(Api.UserApi.class).updateUserInfo(userName, headImageUrl, birthday, country,
                province, city, district).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> updateStudentRelationship(String phoneNo, String studentNo, String relationship) {
        return createService(Api.UserApi.class).updateStudentRelationship(phoneNo, studentNo, relationship)
                .compose(initNetworkThread());
    }

    public Observable<BaseResultWrapper> switchOrg(String studentNo, String orgId, String orgName) {
        return createService(Api.UserApi.class).switchOrg(studentNo, orgId, orgName).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> changePhoneNumber(String newPhoneNo, String code) {
        return createService(Api.UserApi.class).changePhoneNumber(newPhoneNo, code).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> unBindStudent(String studentNo, String code) {
        return createService(Api.UserApi.class).unBindStudent(studentNo, code).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> addStudent(String studentNo, String studentName) {
        return createService(Api.UserApi.class).addStudent(studentNo, studentName).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> switchStudent(String studentNo) {
        return createService(Api.UserApi.class).switchStudent(studentNo).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<ListWrapper<OrderListBean>>> getMyOrderList(String studentNo, int pageNum, int pageSize) {
        return createService(Api.UserApi.class).getMyOrderList(studentNo, pageNum, pageSize)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<OrderDetailBean>> getOrderDetail(String orderId) {
        return createService(Api.UserApi.class).getOrderDetail(orderId).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<LessonDetailBean>> getLessonDetail(String orderId, String commodityId, String packageBid) {
        return createService(Api.UserApi.class).getLessonDetail(orderId, commodityId, packageBid)
                .compose(initNetworkThread());
    }

    /**
     * A constant 1 is prepended to the caller's cursor and page size, and a null before value is
     * forwarded unchanged.
     */
    @Override
    public Observable<BaseResultListWrapper<FeedbackBean>> getFeedbackList(Long before, int pageSize) {
        return createService(Api.UserApi.class).getFeedbackList(1, before, pageSize).compose(initNetworkThread());
    }

    /**
     * Builds a map holding at most one content kind plus appType.
     */
    @Override
    public Observable<BaseResultWrapper> submitFeedback(String content, String picUrl) {
        Map<String, Object> params = new HashMap<>();
        // When both content and picUrl are null, this block is skipped and only appType is sent.
        if (content != null || picUrl != null) {
            // Text takes precedence: when both are given, only type 1 and the text are put, and
            // picUrl is not sent. For example, content "hi" with picUrl "u" gives type 1 and text
            // "hi"; a null content with picUrl "u" gives type 2 and imageUrl "u".
            if (content != null) {
                params.put("type", 1);
                params.put("text", content);
            } else {
                params.put("type", 2);
                params.put("imageUrl", picUrl);
            }
        }
        // Added after the branch, so appType 1 is present in every request whichever branch ran.
        params.put("appType", 1);
        return createService(Api.UserApi.class).submitFeedback(params).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultListWrapper<HelpCenterBean>> getHelpCenterList() {
        return createService(Api.UserApi.class).getHelpCenterList().compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<HelpCenterDetailBean>> getHelpCenterDetail(String id) {
        return createService(Api.UserApi.class).getHelpCenterDetail(id).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> postSolved(String id) {
        return createService(Api.UserApi.class).postSolved(id).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> postNotResolved(String id) {
        return createService(Api.UserApi.class).postNotResolved(id).compose(initNetworkThread());
    }

    /**
     * Goes through Api.StudyApi, not UserApi, even though it lives in the user model.
     */
    public Observable<BaseResultWrapper> postStudentStudyTime(String studentId) {
        return createService(Api.StudyApi.class).postStudentStudyTime(studentId).compose(initNetworkThread());
    }

    /**
     * Pages through the star records of the student logged in when this method is called.
     */
    public Observable<BaseResultWrapper<ListWrapper<StarRecordListBean>>> getStarRecordList(int pageNum, int pageSize) {
        return createService(Api.UserApi.class).getStarRecordList(LoginUtils.getStudentId(), pageNum, pageSize)
                .compose(initNetworkThread());
    }

    /**
     * Uses Api.ClassesApi and returns CheckVersionBean directly rather than inside a
     * BaseResultWrapper, so callers read no result envelope here.
     */
    public Observable<CheckVersionBean> getCheckVersion() {
        return createService(Api.ClassesApi.class).getCheckVersion().compose(initNetworkThread());
    }
}
