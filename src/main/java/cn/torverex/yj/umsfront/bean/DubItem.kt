/*
 * Holds one dubbing line's original and translated text and its in and out timeline strings, and
 * can be parcelled. Only those four constructor values cross a parcel. The recorded audio path and
 * the evaluation result are set afterwards, and the text to evaluate is recomputed from the
 * original text on each call.
 */
package cn.torverex.yj.umsfront.bean

import android.os.Parcel
import android.os.Parcelable
import cn.torverex.yj.umsfront.utils.EvaluationManager
import cn.torverex.yj.umsfront.xml.Result

data class DubItem(
    val orgText: String,
    val timelineIn: String,
    val timelineOut: String,
    val transText: String
) : Parcelable {
    /**
     * Being outside the primary constructor, this and result are left out of equals, hashCode,
     * copy and the parcel, so they are null after unparcelling.
     */
    var audioFilePath: String? = null
    var result: Result? = null

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Not cached: each call goes through EvaluationManager with orgText.
     */
    fun getContentText() = EvaluationManager.getContentText(orgText)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orgText)
        parcel.writeString(timelineIn)
        parcel.writeString(timelineOut)
        parcel.writeString(transText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DubItem> {
        override fun createFromParcel(parcel: Parcel): DubItem {
            return DubItem(parcel)
        }

        override fun newArray(size: Int): Array<DubItem?> {
            return arrayOfNulls(size)
        }
    }
}
