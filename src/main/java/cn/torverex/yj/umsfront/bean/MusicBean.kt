/*
 * Carries one audio track and its album as a Parcelable, so it can pass between Android
 * components; the title it builds depends on the type flag.
 */
package cn.torverex.yj.umsfront.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MusicBean(val audio: String,
                     val displayPlayCount: Int,
                     val duration: Int,
                     val id: String,
                     val picture: String,
                     val position: Int,
                     val presentation: String,
                     val storyName: String,
                     var albumId: String,
                     var albumName: String,
                     var type: Int? = null) : Parcelable {  //没有type属性的是普通音频，type == 2是同步音频

    val isSyncAudio: Boolean get() {
        return type != null && type == 2
    }

    fun getTitle(): String {
        // Album A, position 3 and story S give "A | 第3集 S", while type 2 gives "A | S" without the
        // episode part.
        return if (isSyncAudio) "$albumName | $storyName" else "$albumName | 第${position}集 $storyName"
    }
}
