package cn.torverex.yj.umsfront.bean;

/**
 * One level of the word game. status 0 is locked, 1 done and 2 the current level.
 */
public class WordGameBean {

    private String id;
    private int unit;
    private int status;
    private int stars;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStars() {
        return stars;
    }
}
