package cn.torverex.yj.umsfront.event;

/*******************************************************************
 * <p>
 * 类 名：StudentChangeEvent
 * <p>
 * 类 描 述：学生信息变化
 * <p>
 *******************************************************************/
public class StudentChangeEvent {
}
