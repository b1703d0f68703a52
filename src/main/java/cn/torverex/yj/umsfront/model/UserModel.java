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
     * Pass-through. Every argument, including the type, is forwarded unchanged.
     */
    @Override
    public Observable<BaseResultWrapper<Integer>> sendCode(String phone, String verifyCode, String verifyRandStr, int type) {
        return createService(Api.BaseApi.class).sendCode(phone, verifyCode, verifyRandStr, type)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<LoginBean>> login(String account, String pswd) {
        return createService(Api.BaseApi.class).login(account, pswd).compose(initNetworkThread());
    }

    /**
     * Records a login with the device description, OS release, and the location held in Global at
     * call time. For example, manufacturer "A" and model "B1" give "A B1".
     */
    @Override
    public Observable<BaseResultWrapper<String>> postLoginRecord() {
        // Written to the debug log before sending.
        String phoneModel = Build.MANUFACTURER + " " + Build.MODEL;
        LogUtils.d("手机型号：" + phoneModel);
        // The version string here is a literal that also appears in checkUpdate. Change both
        // together.
        return createService(Api.BaseApi.class).postLoginRecord(TimeUtils.getCurrentTimeMs(), 2, 1,
                Global.mProvince, Global.mCity, phoneModel, Build.VERSION.RELEASE, "1.8.4")
                .compose(initNetworkThread());
    }

    /**
     * The login id is read from LoginUtils when this runs, so call it while that id is still
     * stored.
     */
    @Override
    public Observable<BaseResultWrapper> loginOut(long trailId) {
        return createService(Api.BaseApi.class).loginOut(LoginUtils.getLoginId(), trailId).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<UpdateBean>> checkUpdate() {
        // These are fixed literals. The version string must match the one sent in postLoginRecord.
        return createService(Api.BaseApi.class).checkUpdate(2, 1, "1.8.4", 184)
                .compose(initNetworkThread());
    }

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
     * Takes an explicit student id, unlike getStarRecordList, which always uses the current
     * student.
     */
    public Observable<BaseResultWrapper<UserStarInfoBean>> getUserStarInfo(String studentId) {
        return createService(Api.UserApi.class).getUserStarInfo(studentId).compose(initNetworkThread());
    }

    /**
     * The birthday is a nullable Long and is passed through unchanged.
     */
    @Override
    public Observable<BaseResultWrapper> updateUserInfo(String nickname, String avatarUrl, Long birthday,
              String gender, String phoneNumber, String email, String department) {
        return createService(Api.UserApi.class).updateUserInfo(nickname, avatarUrl, birthday, gender,
                phoneNumber, email, department).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> updateStudentRelationship(String studentId, String relationship, String customRelationship) {
        return createService(Api.UserApi.class).updateStudentRelationship(studentId, relationship, customRelationship)
                .compose(initNetworkThread());
    }

    public Observable<BaseResultWrapper> switchOrg(String studentNo, String orgId, String orgName) {
        return createService(Api.UserApi.class).switchOrg(studentNo, orgId, orgName).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> changePhoneNumber(String newAccount, String verifyCode) {
        return createService(Api.UserApi.class).changePhoneNumber(newAccount, verifyCode).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> unBindStudent(String studentId, String pswd) {
        return createService(Api.UserApi.class).unBindStudent(studentId, pswd).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> addStudent(String schoolId, String classId) {
        return createService(Api.UserApi.class).addStudent(schoolId, classId).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper> switchStudent(String studentId) {
        return createService(Api.UserApi.class).switchStudent(studentId).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<ListWrapper<OrderListBean>>> getMyOrderList(String studentId, int pageNum, int pageSize) {
        return createService(Api.UserApi.class).getMyOrderList(studentId, pageNum, pageSize)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<OrderDetailBean>> getOrderDetail(String orderId) {
        return createService(Api.UserApi.class).getOrderDetail(orderId).compose(initNetworkThread());
    }

    @Override
    public Observable<BaseResultWrapper<LessonDetailBean>> getLessonDetail(String orderId, String lessonId, String studentId) {
        return createService(Api.UserApi.class).getLessonDetail(orderId, lessonId, studentId)
                .compose(initNetworkThread());
    }

    /**
     * The before value may be null and is forwarded as is. The first argument is fixed.
     */
    @Override
    public Observable<BaseResultListWrapper<FeedbackBean>> getFeedbackList(Long before, int pageSize) {
        return createService(Api.UserApi.class).getFeedbackList(1, before, pageSize).compose(initNetworkThread());
    }

    /**
     * Only one of text or image is sent. When content is non-null it wins and picUrl is dropped.
     * For example, ("hi", "u") gives {type:1, text:"hi", appType:1}, while (null, "u") gives
     * {type:2, imageUrl:"u", appType:1}.
     */
    @Override
    public Observable<BaseResultWrapper> submitFeedback(String content, String picUrl) {
        Map<String, Object> params = new HashMap<>();
        if (content != null || picUrl != null) {
            if (content != null) {
                params.put("type", 1);
                params.put("text", content);
            } else {
                params.put("type", 2);
                params.put("imageUrl", picUrl);
            }
        }
        // Added even when both inputs are null, so such a request carries only appType and no
        // type.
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
     * Goes through StudyApi even though it lives in the user model.
     */
    public Observable<BaseResultWrapper> postStudentStudyTime(String id) {
        return createService(Api.StudyApi.class).postStudentStudyTime(id).compose(initNetworkThread());
    }

    /**
     * The student id is read from LoginUtils at call time.
     */
    public Observable<BaseResultWrapper<ListWrapper<StarRecordListBean>>> getStarRecordList(int pageNum, int pageSize) {
        return createService(Api.UserApi.class).getStarRecordList(LoginUtils.getStudentId(), pageNum, pageSize)
                .compose(initNetworkThread());
    }

    /**
     * Uses ClassesApi and yields CheckVersionBean directly, not wrapped in BaseResultWrapper, so
     * callers get no wrapper fields.
     */
    public Observable<CheckVersionBean> getCheckVersion() {
        return createService(Api.ClassesApi.class).getCheckVersion().compose(initNetworkThread());
    }
}
