/*
 * Holds the four strings of a temporary credential set, all read-only. Because expiration stays
 * text, a caller has to parse it before comparing it with the current time.
 */
package cn.torverex.yj.umsfront.bean;

/**
 * Temporary object store credentials. expiration is a time string.
 */
public class STSTokenBean {

    private String accessKeyId;
    /**
     * Secret half of the key pair, read alongside accessKeyId and securityToken.
     */
    private String accessKeySecret;
    private String securityToken;
    private String expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }
}
