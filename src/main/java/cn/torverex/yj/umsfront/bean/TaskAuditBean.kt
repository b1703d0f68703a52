/*
 * Carries an audit state, reason and supplement, made Parcelable by hand so it can be passed
 * between Android components.
 */
package cn.torverex.yj.umsfront.bean

import android.os.Parcel
import android.os.Parcelable

data class TaskAuditBean(
    val auditState: Int,
    val reason: String,
    val supplement: String,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel's read order: the int first, then reason, then
     * supplement.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(auditState)
        parcel.writeString(reason)
        parcel.writeString(supplement)
    }

    class Creator : Parcelable.Creator<TaskAuditBean> {
        /**
         * The !! assertions throw if either string reads back as null.
         */
        override fun createFromParcel(parcel: Parcel) =
            TaskAuditBean(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<TaskAuditBean>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskAuditBean> = Creator()
    }
}
