package cn.torverex.yj.umsfront.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 选择题的每个选项 {"A": "xx"}.
 */
@Parcelize
data class Option(
    val index: String,
    val text: String
) : Parcelable
