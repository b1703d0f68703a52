/*
 * Bottom-anchored, full-width dialog with eight radio buttons standing for countdown types 0 to 7,
 * which reports a newly chosen type through a callback. newInstance puts the current type into the
 * arguments and keeps the callback in a field. initData checks the button matching that type, and
 * initView wires every button to select, which maps the clicked id back to a type. select calls
 * the callback only when the type differs from the current one and closes the dialog in every
 * case.
 */
package cn.torverex.yj.umsfront.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment
import cn.torverex.yj.umsfront.module.base.BasePresenter

/**
 * description: （所有限时听）时长
 *
 */
class MusicPlayCountDownDialog : BaseDialogFragment<BasePresenter<*>>() {

    private val mRgGroup: RadioGroup by lazy {
        mRootView.findViewById<RadioGroup>(R.id.rg_group)
    }

    /**
     * Read once from the arguments, falling back to 0 when the key or the arguments are missing.
     */
    private val mCountDownType: Int by lazy {
        arguments?.getInt("countDownType") ?: 0
    }

    /**
     * Set only by newInstance. A dialog created another way leaves it unset, and select then
     * reports nothing.
     */
    private lateinit var mOnSelect: (Int) -> Unit


    override fun attachLayoutRes(): Int {
        return R.layout.dialog_music_play_count_down
    }

    override fun initData() {
        // A type outside 0 to 7 matches no branch, so no button starts checked.
        when (mCountDownType) {
            0 -> mRgGroup.check(R.id.rb_1)
            1 -> mRgGroup.check(R.id.rb_2)
            2 -> mRgGroup.check(R.id.rb_3)
            3 -> mRgGroup.check(R.id.rb_4)
            4 -> mRgGroup.check(R.id.rb_5)
            5 -> mRgGroup.check(R.id.rb_6)
            6 -> mRgGroup.check(R.id.rb_7)
            7 -> mRgGroup.check(R.id.rb_8)
        }
    }

    override fun initView() {

        // 设置宽度
       setWidth(ViewGroup.LayoutParams.MATCH_PARENT)

        // 选择
        mRootView.findViewById<RadioButton>(R.id.rb_1).setOnClickListener { select(it.id) }
        mRootView.findViewById<RadioButton>(R.id.rb_2).setOnClickListener { select(it.id) }
        mRootView.findViewById<RadioButton>(R.id.rb_3).setOnClickListener { select(it.id) }
        mRootView.findViewById<RadioButton>(R.id.rb_4).setOnClickListener { select(it.id) }
        mRootView.findViewById<RadioButton>(R.id.rb_5).setOnClickListener { select(it.id) }
        mRootView.findViewById<RadioButton>(R.id.rb_6).setOnClickListener { select(it.id) }
        mRootView.findViewById<RadioButton>(R.id.rb_7).setOnClickListener { select(it.id) }
        mRootView.findViewById<RadioButton>(R.id.rb_8).setOnClickListener { select(it.id) }

        // 放弃
        mRootView.findViewById<View>(R.id.btn_cancel).setOnClickListener { finishSelf() }
    }

    /**
     * Takes a clicked view id. An id other than rb_1 to rb_8 maps to the current type and so
     * counts as no change. With current type 2, tapping rb_5 yields 4 and the callback receives 4,
     * while tapping rb_3 yields 2 and only closes.
     */
    private fun select(i: Int) {
        val selectType = when (i) {
            R.id.rb_1 -> 0
            R.id.rb_2 -> 1
            R.id.rb_3 -> 2
            R.id.rb_4 -> 3
            R.id.rb_5 -> 4
            R.id.rb_6 -> 5
            R.id.rb_7 -> 6
            R.id.rb_8 -> 7
            else -> mCountDownType
        }
        if (selectType != mCountDownType && ::mOnSelect.isInitialized) {
            mOnSelect(selectType)
        }
        finishSelf()
    }

    override fun initGravity(): Int = Gravity.BOTTOM

    companion object {
        fun newInstance(
                countDownType: Int,
                onSelect: (Int) -> Unit
        ) = MusicPlayCountDownDialog().apply {
            arguments = Bundle().apply {
                // The type is kept in the Bundle, so it comes back when the fragment is recreated,
                // unlike the callback field.
                putInt("countDownType", countDownType)
            }
            mOnSelect = onSelect
        }

    }
}
