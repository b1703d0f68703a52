package cn.torverex.yj.umsfront.event;

/*******************************************************************
 * <p>
 * 类 名：HomeworkNotFoundEvent
 * <p>
 * 类 描 述：作业已被删除Event
 * <p>
 *******************************************************************/
public class HomeworkNotFoundEvent {
}
