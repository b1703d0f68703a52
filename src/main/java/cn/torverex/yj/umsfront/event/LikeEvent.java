package cn.torverex.yj.umsfront.event;

/**
 * A like changed. type 1 is a class-circle post, 2 a comment; likeNum is the new count, or -1 when
 * the receiver counts it itself.
 */
public class LikeEvent {

    private int type;
    private String id;
    private boolean isLike;
    private int likeNum;

    public LikeEvent(int type, String id, boolean isLike, int likeNum) {
        this.type = type;
        this.id = id;
        this.isLike = isLike;
        this.likeNum = likeNum;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public boolean isLike() {
        return isLike;
    }

    public int getLikeNum() {
        return likeNum;
    }
}
