package cn.torverex.yj.umsfront.bean

import androidx.annotation.DrawableRes

/**
 * One entry of the study page. type -1 is a section title; color is the entry's background image.
 */
data class StudyListBean(
    val title: String,
    @DrawableRes val color: Int,
    val type: Int
)
