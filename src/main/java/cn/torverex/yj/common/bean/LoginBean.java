/*
 * Login result holding the token and user id, with type marking the account kind; token and userId
 * are null and type is 0 until set.
 */
package cn.torverex.yj.common.bean;

/**
 * 功能:登录返回数据，type 为 1 时需绑定学员
 */
public class LoginBean {
    private String token;
    private String userId;
    private int type;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
