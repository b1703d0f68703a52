/*
 * Bottom-anchored, full-width dialog offering four playback speeds (0.8, 1.0, 1.25 and 1.5) as
 * radio buttons. newInstance puts the current speed into the arguments and the listener into a
 * field. initData pre-checks the matching button. Tapping any button reports the new speed only
 * when it differs, then closes the dialog.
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

class ChangeMusicSpeedDialog : BaseDialogFragment<BasePresenter<*>>() {

    companion object {
        /**
         * Only the speed goes through the Bundle; the listener is set directly on the new
         * instance.
         */
        fun newInstance(speed: Float, listener: OnSpeedChangedListener): ChangeMusicSpeedDialog {
            val args = Bundle()
            args.putFloat("speed", speed)
            val frag = ChangeMusicSpeedDialog()
            frag.mListener = listener
            frag.arguments = args
            return frag
        }
    }

    /**
     * Falls back to 1.0 when no arguments are set, which pre-checks the second button.
     */
    private val mSpeed by lazy { arguments?.getFloat("speed") ?: 1.0f }

    private val mRgGroup by lazy { mRootView.findViewById<RadioGroup>(R.id.rg_group) }

    private var mListener: OnSpeedChangedListener? = null

    override fun attachLayoutRes(): Int {
        return R.layout.dialog_change_music_speed
    }

    override fun initGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        mRootView.findViewById<RadioButton>(R.id.rb_1).setOnClickListener { select(it.id) }
        mRootView.findViewById<RadioButton>(R.id.rb_2).setOnClickListener { select(it.id) }
        mRootView.findViewById<RadioButton>(R.id.rb_3).setOnClickListener { select(it.id) }
        mRootView.findViewById<RadioButton>(R.id.rb_4).setOnClickListener { select(it.id) }
        mRootView.findViewById<View>(R.id.btn_cancel).setOnClickListener { finishSelf() }
    }

    override fun initData() {
        // Floats are compared exactly, so a speed outside the four listed values, e.g. 1.1, leaves
        // every button unchecked.
        when(mSpeed) {
            0.8f -> mRgGroup.check(R.id.rb_1)
            1.0f -> mRgGroup.check(R.id.rb_2)
            1.25f -> mRgGroup.check(R.id.rb_3)
            1.5f -> mRgGroup.check(R.id.rb_4)
        }
    }

    private fun select(id: Int) {
        var newSpeed = when(id) {
            R.id.rb_1 -> 0.8f
            R.id.rb_2 -> 1.0f
            R.id.rb_3 -> 1.25f
            R.id.rb_4 -> 1.5f
            else -> mSpeed
        }
        // Choosing the speed already in use, e.g. 1.0 when mSpeed is 1.0, skips the callback but
        // still closes the dialog.
        if (newSpeed != mSpeed) {
            mListener?.onSpeedChanged(newSpeed)
        }
        finishSelf()
    }

    interface OnSpeedChangedListener {
        fun onSpeedChanged(speed: Float)
    }
}
