package cn.torverex.yj.umsfront.event;

/*******************************************************************
 * <p>
 * 类 名：RefreshClassCircleEvent
 * <p>
 * 类 描 述：刷新班级圈
 * <p>
 *******************************************************************/
public class RefreshClassCircleEvent {
}
