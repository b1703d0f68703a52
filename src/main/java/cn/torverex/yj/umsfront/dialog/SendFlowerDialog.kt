/*
 * A confirm dialog with a cancel and a submit button; submit runs the callback handed to
 * newInstance and then closes the dialog. Cancel closes it without calling anything.
 */
package cn.torverex.yj.umsfront.dialog

import android.view.View

import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment
import cn.torverex.yj.umsfront.module.base.BasePresenter

class SendFlowerDialog : BaseDialogFragment<BasePresenter<*>>() {

    /**
     * Set only by newInstance; if it is null, submit just closes the dialog.
     */
    private var onSucc: (() -> Unit)? = null

    override fun attachLayoutRes(): Int {
        return R.layout.dialog_send_flower
    }

    override fun initData() {

    }

    override fun initView() {
        setWidth(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_300))
        mRootView.findViewById<View>(R.id.btn_cancel)
            .setOnClickListener(object : DoubleClickHelper.OnClickListener() {
                override fun onClicked(view: View) {
                    finishSelf()
                }
            })
        mRootView.findViewById<View>(R.id.btn_submit)
            .setOnClickListener(object : DoubleClickHelper.OnClickListener() {
                override fun onClicked(view: View) {
                    // The callback runs before the dialog is dismissed.
                    onSucc?.invoke()
                    finishSelf()
                }
            })
    }

    companion object {
        /**
         * The callback is kept in a field rather than in the arguments bundle.
         */
        fun newInstance(onSucc: () -> Unit): SendFlowerDialog {
            val dialog = SendFlowerDialog()
            dialog.onSucc = onSucc
            return dialog
        }
    }
}
