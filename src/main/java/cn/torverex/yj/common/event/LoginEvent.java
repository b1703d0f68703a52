package cn.torverex.yj.common.event;

/**
 * 登录状态改变（登录或退出登录）
 */
public class LoginEvent {
}
