/*
 * Holds one picture book text item with its coordinate, start and end times and interpretation,
 * and lets it be passed through a Parcel. writeToParcel writes the ten constructor fields in a
 * fixed order, and CREATOR reads them back in that same order. The three mutable properties are
 * not written, so an unparcelled copy starts with their defaults.
 */
package cn.torverex.yj.umsfront.bean

import android.os.Parcel
import android.os.Parcelable
import cn.torverex.yj.umsfront.utils.EvaluationManager
import cn.torverex.yj.umsfront.xml.Result

/**
 * 字
 */
data class Pointreader(
    val coordinate: String,
    val endTime: Float,
    val id: String,
    val interpret: String,
    val picturebookId: String,
    val picturebookUnitId: String,
    val picturebookUnitSectionContentId: String,
    val picturebookUnitSectionId: String,
    val startTime: Float,
    val text: String
) : Parcelable {

    /**
     * These sit outside the constructor, so data class equals, hashCode and copy ignore them;
     * result starts null and index starts at -1.
     */
    var result: Result? = null
    var audioFilePath = ""
    var index = -1

    /**
     * Recomputed from text on every read; nothing is cached.
     */
    val contentText get() = EvaluationManager.getContentText(text)

    override fun describeContents() = 0

    /**
     * The order here must match createFromParcel; both times are floats, so swapping them would
     * pass silently with the values exchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coordinate)
        parcel.writeFloat(endTime)
        parcel.writeString(id)
        parcel.writeString(interpret)
        parcel.writeString(picturebookId)
        parcel.writeString(picturebookUnitId)
        parcel.writeString(picturebookUnitSectionContentId)
        parcel.writeString(picturebookUnitSectionId)
        parcel.writeFloat(startTime)
        parcel.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Pointreader> {
            override fun newArray(size: Int): Array<Pointreader?> = arrayOfNulls(size)
            // Each !! throws if the parcel holds a null string where a field is expected.
            override fun createFromParcel(source: Parcel): Pointreader {
                return Pointreader(
                    source.readString()!!,
                    source.readFloat(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readFloat(),
                    source.readString()!!
                )
            }
        }
    }
}
