package cn.torverex.yj.umsfront.bean

/**
 * One row of the device information screen: a label and its value.
 */
data class DeviceInfo(
    val label: String,
    val value: String
)
