package cn.torverex.yj.umsfront.event;

/*******************************************************************
 * <p>
 * 类 名：GameListChangeEvent
 * <p>
 * 类 描 述：游戏列表发生变化
 * <p>
 *******************************************************************/
public class GameListChangeEvent {
}
