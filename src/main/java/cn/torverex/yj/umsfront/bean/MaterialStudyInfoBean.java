package cn.torverex.yj.umsfront.bean;

/**
 * Study record of a material; its id keys the reading time posts.
 */
public class MaterialStudyInfoBean {

    private String id;

    public String getId() {
        return id;
    }
}
