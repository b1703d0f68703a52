package cn.torverex.yj.umsfront.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 连线题的答案.
 *
 * @param lefts 左栏的答案
 * @param rights 右栏的答案
 */
@Parcelize
data class MatchItem(
    val lefts: List<String>,
    val rights: List<String>
) : Parcelable
