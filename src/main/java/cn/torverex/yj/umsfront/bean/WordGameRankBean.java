/*
 * Maps one row of a word game ranking to fields, with Gson annotations for the snake_case JSON
 * keys.
 */
package cn.torverex.yj.umsfront.bean;

import com.google.gson.annotations.SerializedName;

public class WordGameRankBean {

    private String name;
    /**
     * Gson reads avatar_url, total_stars and update_time into these camel-case fields; the other
     * fields use their own names unless a naming policy is configured.
     */
    @SerializedName("avatar_url")
    private String avatarUrl;
    private int round;
    @SerializedName("total_stars")
    private int totalStars;
    /**
     * The update time stays a string and is not parsed into a time value here.
     */
    @SerializedName("update_time")
    private String updateTime;
    private int placing;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public int getTotalStars() {
        return totalStars;
    }

    public void setTotalStars(int totalStars) {
        this.totalStars = totalStars;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getPlacing() {
        return placing;
    }

    public void setPlacing(int placing) {
        this.placing = placing;
    }
}
