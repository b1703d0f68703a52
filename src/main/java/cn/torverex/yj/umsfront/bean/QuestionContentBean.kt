/*
 * Holds a question's content as a Parcelable value generated by @Parcelize, so it can pass through
 * an Intent or Bundle; only text is non-null.
 */
package cn.torverex.yj.umsfront.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class QuestionContentBean(
    val audioOrgText: String?,
    val matchItem: MatchItem?,
    val options: List<Option>?,
    val optionsType: Int?,
    val rank: String?,
    val schema: Int?,
    val leftType: Int?,
    val rightType: Int?,
    val text: String
): Parcelable
