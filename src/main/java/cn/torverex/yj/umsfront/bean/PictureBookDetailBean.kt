/*
 * Carries a picture book's detail record and flattens it into an Android Parcel so it can pass
 * between components. The secondary constructor reads fields in exactly the order writeToParcel
 * writes them, and the companion CREATOR rebuilds instances from that stream.
 */
package cn.torverex.yj.umsfront.bean

import android.os.Parcel
import android.os.Parcelable

data class PictureBookDetailBean(
    val pagingTime: Float,
    val id: String,
    val picture: Picture,
    val pictureId: String,
    val pointreaders: List<Pointreader>
)  : Parcelable {
    /**
     * The non-null assertions throw if a string or picture slot comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readParcelable(Picture::class.java.classLoader)!!,
        parcel.readString()!!,
        // element count followed by the elements themselves
        List(parcel.readInt()) { Pointreader.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeFloat(pagingTime)
            writeString(id)
            writeParcelable(picture, flags)
            writeString(pictureId)
            writeInt(pointreaders.size)
            // Each Pointreader is written inline without a type header, which matches the direct
            // CREATOR read in the constructor.
            pointreaders.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PictureBookDetailBean> {
        override fun createFromParcel(parcel: Parcel): PictureBookDetailBean {
            return PictureBookDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<PictureBookDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
