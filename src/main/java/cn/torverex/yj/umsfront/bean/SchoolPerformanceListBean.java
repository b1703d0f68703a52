package cn.torverex.yj.umsfront.bean;

/**
 * One entry of the school performance list.
 */
public class SchoolPerformanceListBean {
}
