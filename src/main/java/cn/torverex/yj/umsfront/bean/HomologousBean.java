/*
 * Pairs a type string with a value string, set together by the constructor or one at a time by the
 * setters.
 */
package cn.torverex.yj.umsfront.bean;

public class HomologousBean {
    private String homologousType;
    private String Homologous;

    public HomologousBean(String homologousType, String homologous) {
        this.homologousType = homologousType;
        // The field name starts with a capital letter, so it differs from the parameter and needs
        // no this prefix.
        Homologous = homologous;
    }

    public String getHomologousType() {
        return homologousType;
    }

    public void setHomologousType(String homologousType) {
        this.homologousType = homologousType;
    }

    public String getHomologous() {
        return Homologous;
    }

    public void setHomologous(String homologous) {
        Homologous = homologous;
    }
}
