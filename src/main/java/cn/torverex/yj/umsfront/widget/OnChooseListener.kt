/*
 * Callback reporting the index of the chosen option.
 */
package cn.torverex.yj.umsfront.widget

interface OnChooseListener {

    /**
     * 选择回调，返回选中项索引
     */
    fun onChoose(choosePosition: Int)
}
