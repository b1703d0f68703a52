package cn.torverex.yj.umsfront.cons

object QuestionAttachmentType {
    // 文字
    const val TEXT = 1
    // 图片
    const val IMAGE = 2
    // 音频
    const val AUDIO = 3
    // 视频
    const val VIDEO = 4
}
