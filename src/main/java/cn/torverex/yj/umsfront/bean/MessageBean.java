package cn.torverex.yj.umsfront.bean;

/**
 * Request body of a sent message.
 */
public class MessageBean {
}
