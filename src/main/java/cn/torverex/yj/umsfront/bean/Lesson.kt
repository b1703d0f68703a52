/*
 * Holds one lesson as an immutable record of media links, content flags and text lists, with no
 * behaviour beyond what a Kotlin data class generates.
 */
package cn.torverex.yj.umsfront.bean

/**
 * Every property is a non-null String or List, so flags such as hasAudio are text that callers
 * must compare or parse themselves; the generated equals, hashCode and copy cover all constructor
 * properties, including the lists.
 */
data class Lesson(
    val audioUrl: String,
    val bookTitle: String,
    val canShareOutside: String,
    val category: String,
    val categoryTitle: String,
    val chapterId: String,
    val code: String,
    val config: String,
    val contentId: String,
    val contentType: String,
    val dateCreated: String,
    val hasAudio: String,
    val hasDubbing: String,
    val hasExam: String,
    val hasGate: String,
    val hasPhoto: String,
    val hasPointReadText: String,
    val hasText: String,
    val hasVideo: String,
    val lessonId: String,
    val lessonVersion: String,
    val mediaId: String,
    val number: String,
    val photoUrls: List<String>,
    val pointRead: String,
    val pointReads: List<PointRead>,
    val showTexts: List<String>,
    val snapshotUrl: String,
    val srcCode: String,
    val texts: List<String>,
    val timeInterval: String,
    val title: String,
    val voiceAssess: String
)
