/*
 * Caches a lesson's files under a per-type, per-lesson directory and shows progress on the given
 * view. startDownload counts files already cached and downloads the rest through BaseModel. Once
 * every URL is accounted for, it hides the loading state and calls onSuccess after one second.
 * getCacheFilePath gives readers of the cache the same paths.
 */
package cn.torverex.yj.umsfront.utils

import cn.torverex.yj.common.Global
import cn.torverex.yj.common.base.IView
import cn.torverex.yj.common.http.listener.DownloadListener
import cn.torverex.yj.common.utils.EncryptUtils
import cn.torverex.yj.common.utils.FileUtils
import cn.torverex.yj.umsfront.module.base.BaseModel
import java.io.File

/**
 * 课程缓存管理类
 */

object LessonCacheManager {
    const val TYPE_BOOK = 1
    const val TYPE_DUB = 2

    private val mModel by lazy { BaseModel() }

    fun startDownload(type: Int, view: IView, dirName: String, urlList: List<String>, onSuccess: () -> Unit) {
        if (urlList.isEmpty()) return
        view.startLoading(false)
        // index counts files that are present or finished. failed is shared by all callbacks, so
        // after one error later successes are ignored and onSuccess never runs.
        var index = 0
        var failed = false
        for (it in urlList) {
            val filePath = getCacheFilePath(type, dirName, it)
            if (!File(filePath).exists()) {
                var url = it
                val fileType = FileUtils.getFileType(url)
                // 1 为图片类型，下载时限制尺寸
                if (fileType == 1) {
                    // OSS image-processing query that scales the image to fit within 2048 by 2048.
                    url += "?x-oss-process=image/resize,w_2048,h_2048"
                }
                mModel.download(url, filePath, object : DownloadListener {
                    override fun onSuccess(filePath: String?) {
                        if (failed) return
                        index++
                        downloadSuccessful(view, index, urlList, onSuccess)
                    }

                    override fun onProgress(progress: Int) {

                    }

                    override fun onError(error: String?) {
                        failed = true
                        view.loadingFinished(false)
                        Global.toast("网络错误")
                        // Removes the partial file so that the exists check on a later call does
                        // not treat it as cached.
                        FileUtils.deleteFile(filePath)
                    }

                })
            } else {
                index++
                downloadSuccessful(view, index, urlList, onSuccess)
            }
        }
    }

    private fun downloadSuccessful(view: IView, index: Int, urlList: List<String>, onSuccess: () -> Unit) {
        // Uses integer division, so 2 of 3 files shows 66%.
        view.startLoading(false, "${index * 100 / urlList.size}%")
        if (index == urlList.size) {
            Global.handler.postDelayed({
                view.loadingFinished(false)
                onSuccess()
            }, 1000)
        }
    }

    fun getCacheFilePath(type: Int, dirName: String, url: String): String {
        return getParentDirPath(type, dirName).absolutePath + File.separator + FileUtils.getFileNameWithoutSuffix(url)
    }

    private fun getParentDirPath(type: Int, dirName: String): File {
        val dirKind = when (type) {
            TYPE_BOOK -> "PictureBook"
            TYPE_DUB -> "Dub"
            else -> "Unknow"
        }
        val parentDir = FileUtils.getDownloadPath() + File.separator + dirKind

        // A nonempty dirName is hashed with EncryptUtils.encryptMD5ToString into a subfolder of
        // PictureBook, Dub or Unknow; an empty one uses the type folder itself.
        return FileUtils.createFile(if (dirName.isNotEmpty())
            parentDir + File.separator + EncryptUtils.encryptMD5ToString(dirName) else parentDir)
    }
}
