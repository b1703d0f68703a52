package cn.torverex.yj.umsfront.widget

import android.graphics.Rect

/**
 * 可编辑的输入框的位置信息
 */
data class EditPosInfo(var index: Int, var rect: Rect)
