/*
 * Describes one attachment linked to another record by associatedId, with its name, size, type,
 * URL and sort order; Parcelable so it can cross Android components.
 */
package cn.torverex.yj.umsfront.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Picture(val associatedId: String,
                   val attachmentExtended: String,
                   val attachmentName: String,
                   val attachmentSize: Int,
                   val attachmentType: Int,
                   val attachmentUrl: String,
                   val id: String,
                   val sort: Int) : Parcelable
