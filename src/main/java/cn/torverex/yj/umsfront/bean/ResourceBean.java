/*
 * Holds an uploaded resource's id and attachment url, both read-only.
 */
package cn.torverex.yj.umsfront.bean;

/**
 * An uploaded resource.
 */
public class ResourceBean {

    private String id;
    private String attachmentUrl;

    public String getId() {
        return id;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }
}
