package cn.torverex.yj.umsfront.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The dubbing timeline: the sentences to dub and the background audio. backgroundAudioUrl is
 * filled in after backgroundAudioId has been resolved.
 */
class UgcTimeline(
    val items: List<DubItem>,
    val backgroundAudioId: String?,
    var backgroundAudioUrl: String?
) : Parcelable {

    /**
     * Reads the fields in writeToParcel order. DubDetailBean reads this bean inline from its own
     * parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(DubItem.CREATOR) ?: ArrayList(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(items)
        parcel.writeString(backgroundAudioId)
        parcel.writeString(backgroundAudioUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UgcTimeline> {
        override fun createFromParcel(parcel: Parcel): UgcTimeline {
            return UgcTimeline(parcel)
        }

        override fun newArray(size: Int): Array<UgcTimeline?> {
            return arrayOfNulls(size)
        }
    }
}
