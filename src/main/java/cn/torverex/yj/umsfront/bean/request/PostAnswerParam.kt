/*
 * Bundles a student work id with an answer time and answer string.
 */
package cn.torverex.yj.umsfront.bean.request

data class PostAnswerParam(
        val studentWorkId: String,
        val answerTime: String,
        val answer: String
        )
