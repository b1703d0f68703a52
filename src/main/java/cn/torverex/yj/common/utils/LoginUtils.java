/*
 * Keeps the login session in SharedPreferences through SpUtils: token, user id, a JSON copy of the
 * user info bean, a login id and a class id per student. The bean is also cached in a static field
 * that getUserInfoBean fills lazily from the JSON copy. The current student comes from the bean's
 * relation list and current position, and the class id is looked up by that student's id. loginOut
 * clears the stored session and posts a LoginEvent on the default EventBus.
 */
package cn.torverex.yj.common.utils;

import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.bean.UserInfoBean;
import cn.torverex.yj.common.event.LoginEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 登录工具
 */
public class LoginUtils {

    private static UserInfoBean sUserInfoBean;

    private LoginUtils() {
    }

    public static void setToken(String token) {
        SpUtils.putString("token", token);
    }

    public static String getToken() {
        return SpUtils.getString("token", "");
    }

    public static void clearToken() {
        SpUtils.remove("token");
    }

    public static void setUserId(String userId){
        SpUtils.putString("userId",userId);
    }

    public static String getUserId(){
        return SpUtils.getString("userId","");
    }

    public static void clearUserId(){
        SpUtils.remove("userId");
    }

    /**
     * Updates the in-memory cache and the stored JSON together so that later reads agree.
     */
    public static void setUserInfoBean(UserInfoBean bean) {
        sUserInfoBean = bean;
        SpUtils.putString("userBean", GsonUtils.jsonString(bean));
    }

    public static UserInfoBean getUserInfoBean() {
        // The stored JSON is read only when the cache is empty; if nothing is stored, the result
        // stays null.
        if (sUserInfoBean == null) {
            String json = SpUtils.getString("userBean", "");
            if (!json.isEmpty()) {
                sUserInfoBean = GsonUtils.gsonToBean(json, UserInfoBean.class);
            }
        }

        return sUserInfoBean;
    }

    public static void clearUserInfoBean() {
        SpUtils.remove("userBean");
    }

    public static String getStudentId() {
        StudentListBean student = getCurStudent();
        return student != null ? student.getStudentId() : "";
    }

    public static StudentListBean getCurStudent() {
        UserInfoBean bean = LoginUtils.getUserInfoBean();
        StudentListBean student = null;
        // A position of -1 means no student is selected; any other value indexes getRelList
        // directly.
        if (bean != null && bean.getCurStudentPosition() != -1) {
            student = bean.getRelList().get(bean.getCurStudentPosition());
        }
        return student;
    }

    public static void saveClassId(String classId) {
        String studentId = getStudentId();
        if (studentId != null && !studentId.isEmpty()) {
            // Each save writes a new map that holds only the current student's entry, replacing
            // the whole stored JSON.
            Map<String, String> classIdMap = new HashMap<>();
            classIdMap.put(studentId, classId);
            SpUtils.putString("ClassIdJson", GsonUtils.jsonString(classIdMap));
        }

    }

    /**
     * Returns null when there is no current student, when the stored map has no entry for that
     * student, or when reading the map throws.
     */
    public static String getClassId() {
        String studentId = getStudentId();
        if (studentId != null && !studentId.isEmpty()) {
            try {
                String json = SpUtils.getString("ClassIdJson", "");
                Map<String, String> classIdMap = GsonUtils.jsonToMap(json);
                return classIdMap.get(studentId);
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }

    }

    /**
     * The user is logged in
     *
     * @return {@code true} yes<br>{@code false} no
     */
    public static boolean isLogin() {

        String uToken = getToken();
        String userId = getUserId();
        UserInfoBean infoBean = getUserInfoBean();

        // All three are required, and loginSucc stores only the token and user id, so this stays
        // false until setUserInfoBean has also been called.
        return !uToken.isEmpty() && !userId.isEmpty() && (infoBean != null);
    }

    public static void loginSucc(String uToken, String userId) {

        setToken(uToken);
        setUserId(userId);

    }

    /**
     * The user is out of the login
     */
    public static void loginOut() {


        clearToken();
        clearUserId();
        clearUserInfoBean();
        clearStudentCache();
        // clearUserInfoBean removes only the stored JSON, so the cached bean is dropped here as
        // well; without this, getUserInfoBean would keep returning the old user.
        sUserInfoBean = null;

        EventBus.getDefault().post(new LoginEvent());
    }

    public static void clearStudentCache() {
        SpUtils.remove("lesson_first_category_id");
        SpUtils.remove("ClassIdJson");
    }


    public static void setLoginId(String loginId){
        SpUtils.putString("login_id",loginId);
    }
    public static String getLoginId(){
        return SpUtils.getString("login_id","");

    }


}
