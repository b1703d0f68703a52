/*
 * Holds four integer dub settings and a student id, and parcels only the four integers. An
 * instance read from a parcel gets its values in constructor order, while studentId starts empty
 * again.
 */
package cn.torverex.yj.umsfront.bean

import android.os.Parcel
import android.os.Parcelable

class DubSettingBean(var hideScore: Int, var hideChineseTranslation: Int, var autoNextWord: Int, var autoPlayRecording: Int) :
    Parcelable {
    /**
     * Not written by writeToParcel, so an unparcelled copy always has an empty studentId until it
     * is set.
     */
    var studentId = ""

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * This write order must match the read order of the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(hideScore)
        parcel.writeInt(hideChineseTranslation)
        parcel.writeInt(autoNextWord)
        parcel.writeInt(autoPlayRecording)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DubSettingBean> {
        override fun createFromParcel(parcel: Parcel): DubSettingBean {
            return DubSettingBean(parcel)
        }

        override fun newArray(size: Int): Array<DubSettingBean?> {
            return arrayOfNulls(size)
        }
    }

}
