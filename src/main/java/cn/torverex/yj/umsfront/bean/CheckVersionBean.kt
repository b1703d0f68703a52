/*
 * Holds a nullable version code that starts at 0 until set.
 */
package cn.torverex.yj.umsfront.bean

class CheckVersionBean {
    var versionCode: Int? = 0
}
