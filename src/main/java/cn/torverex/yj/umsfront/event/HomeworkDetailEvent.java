package cn.torverex.yj.umsfront.event;

/*******************************************************************
 * <p>
 * 类 名：HomeworkDetailEvent
 * <p>
 * 类 描 述：作业结果详情Event
 * <p>
 *******************************************************************/
public class HomeworkDetailEvent {
}
