/*
 * Bundles one dub's ids, title, cover and video URLs with its timeline and dub settings so it can
 * pass between Android components as a Parcelable. Unparcelling reads the six strings in the order
 * they were written, then gives the rest of the parcel to the nested timeline creator and then the
 * settings creator.
 */
package cn.torverex.yj.umsfront.bean

import android.os.Parcel
import android.os.Parcelable

data class DubDetailBean(
    val id: String,
    val contentId: String,
    val title: String,
    val coverUrl: String,
    var videoUrl: String,
    val videoId: String,
    val ugcTimelineVo: UgcTimeline,
    var dubSetting: DubSettingBean
) : Parcelable {
    /**
     * Each readString()!! throws a NullPointerException if that slot holds null, and the read
     * order must match writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        UgcTimeline.CREATOR.createFromParcel(parcel),
        DubSettingBean.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(contentId)
        dest.writeString(title)
        dest.writeString(coverUrl)
        dest.writeString(videoUrl)
        dest.writeString(videoId)
        // The nested objects are written inline with no length or marker, so each must read back
        // exactly what it wrote here or every later field shifts.
        ugcTimelineVo.writeToParcel(dest, flags)
        dubSetting.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DubDetailBean> {
        override fun createFromParcel(parcel: Parcel): DubDetailBean {
            return DubDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<DubDetailBean?> {
            return arrayOfNulls(size)
        }
    }


}
