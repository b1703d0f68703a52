/*
 * Holds the properties of one playback stream as read-only values. Measures such as bitrate,
 * duration and fps are strings, while height, width, size and encrypt are integers.
 */
package cn.torverex.yj.umsfront.bean

/**
 * Being a data class, equality, copy and toString cover every constructor property. Fields typed
 * Any take any non-null value, so callers must cast them.
 */
data class PlayInfo(
        val bitrate: String,
        val complexity: Any,
        val creationTime: String,
        val definition: String,
        val definitionName: String,
        val duration: String,
        val encrypt: Int,
        val encryptType: Any,
        val format: String,
        val fps: String,
        val height: Int,
        val jobId: String,
        val modificationTime: String,
        val narrowBandType: String,
        val plaintext: Any,
        val playURL: String,
        val preprocessStatus: String,
        val rand: Any,
        val size: Int,
        val specification: String,
        val status: String,
        val streamType: String,
        val watermarkId: Any,
        val width: Int
)
