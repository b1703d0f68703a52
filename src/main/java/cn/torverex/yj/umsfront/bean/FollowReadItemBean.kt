package cn.torverex.yj.umsfront.bean

import cn.torverex.yj.umsfront.xml.Result

/**
 *Function: 每行跟读内容.
 */
data class FollowReadItemBean(
    val text: String
) {
    /**
     * 语音文件地址
     */
    var audioFilePath: String? = null

    /**
     * 评测结果
     */
    var result: Result? = null
}
