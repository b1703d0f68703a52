package cn.torverex.yj.umsfront.event

/**
 * 刷新微课任务事件
 */
class RefreshTaskEvent
