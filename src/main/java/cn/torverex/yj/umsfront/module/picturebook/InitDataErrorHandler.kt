/*
 * Throwable callback that ignores anything it receives.
 */
package cn.torverex.yj.umsfront.module.picturebook

/**
 * 初始化数据错误回调
 */
internal object InitDataErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {}
}
