package cn.torverex.yj.umsfront.event;

/**
 * A comment was added. type 1 sets the comment count to commentNum, type 2 adds one; commentType 1
 * is a class-circle post, 2 a micro lesson, and id is that post's or lesson's id.
 */
public class CommentEvent {

    private int type;
    private int commentType;
    private String id;
    private int commentNum;

    public CommentEvent(int type, int commentType, String id, int commentNum) {
        this.type = type;
        this.commentType = commentType;
        this.id = id;
        this.commentNum = commentNum;
    }

    public int getType() {
        return type;
    }

    public int getCommentTyp() {
        return commentType;
    }

    public String getId() {
        return id;
    }

    public int getCommentNum() {
        return commentNum;
    }
}
