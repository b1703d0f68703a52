/*
 * Keeps Activity request codes as compile-time constants; DUB_PREVIEW, 1001, is its one code.
 */
package cn.torverex.yj.umsfront.cons

/**
 * @describe Activity的请求码
 */
object ActReqCode {
    const val DUB_PREVIEW = 1001
}
