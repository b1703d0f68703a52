/*
 * Carries one question's answer for Gson; filePath is marked to stay out of both directions, while
 * url carries the server's returned file address.
 */
package cn.torverex.yj.umsfront.bean.request

import com.google.gson.annotations.Expose

data class AnswerParam(
        // 问题 id
        @Expose
        val questionId: String,

        // 问题答案
        @Expose
        val answer: String
) {
    // 录音或视频内容的时候需要的参数，表示录音或视频的路径
    @Expose(serialize = false, deserialize = false)
    var filePath: String? = null

    // 表示服务器上返回的文件网络地址
    @Expose
    var url: String? = null
}
