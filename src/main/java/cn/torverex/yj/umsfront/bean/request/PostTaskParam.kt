package cn.torverex.yj.umsfront.bean.request

/**
 * 发表作业到课堂请求参数
 *
 * @property attachmentIds 作业提交的附件
 */
data class PostTaskParam(
    val id:String,
    val taskResultId:String?,
    val attachmentIds: String,
)
