/*
 * Declares integer codes 0 to 21, each distinct and each naming a kind of empty page, together
 * with the setEmptyView method that implementers use to show their empty state.
 */
package cn.torverex.yj.umsfront.interfaces;

/*******************************************************************
 * <p>
 * 类 名：IEmptyView
 * <p>
 * 类 描 述：空页面接口
 * <p>
 *******************************************************************/
public interface IEmptyView {
    int DEFAULT = 0;
    int HOMEWORK = 1;
    int PERFORMANCE = 2;
    int MATERIAL = 3;
    int MY_CIRCLE = 4;
    int NOTIFY = 5;
    int MESSAGE_COMMENT = 6;
    int STAR = 7;
    int SCHEDULE = 8;
    int MY_ORDER = 9;
    int CLASS_CIRCLE = 10;
    int CIRCLE_COMMENT = 11;
    int USER_CIRCLE = 12;
    int MICRO_LESSON = 13;
    int MICRO_COLLECT = 14;
    int USER_WORD_BOOK = 15;
    int USER_ADD_WORD_BOOK = 16;
    int EMPTY_CONTENT = 17;
    int EMPTY_USER_RANK = 18;
    int CIRCLE_REPLY = 19;
    int MICRO_RECOMMEND = 20;
    int EMPTY_PICTURE_BOOK = 21;

    void setEmptyView();
}
