/*
 * Shows a piece of text passed in through the fragment arguments in a fixed-width dialog. The text
 * scrolls inside its view when it is too long, and the submit button closes the dialog.
 */
package cn.torverex.yj.umsfront.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView

import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment
import cn.torverex.yj.umsfront.module.base.BasePresenter

class TaskCheckOpinionDialog : BaseDialogFragment<BasePresenter<*>>() {

    companion object {
        fun newInstance(text: String): TaskCheckOpinionDialog {
            val bundle = Bundle()
            // The text travels in the arguments bundle under the key "text", which initView reads
            // back.
            bundle.putString("text", text)
            val dialog = TaskCheckOpinionDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.dialog_task_check_opinion
    }

    override fun initData() {

    }

    override fun initView() {
        setWidth(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_300))
        // A missing argument falls back to an empty string, so the view is left blank instead of
        // failing.
        val text = arguments?.getString("text") ?: ""
        val view = mRootView.findViewById<TextView>(R.id.tv_text)
        view.text = text
        // The scrolling movement method lets long text scroll inside the TextView instead of
        // stretching the dialog.
        view.movementMethod = ScrollingMovementMethod.getInstance()
        mRootView.findViewById<View>(R.id.btn_submit)
            .setOnClickListener(object : DoubleClickHelper.OnClickListener() {
                override fun onClicked(view: View) {
                    finishSelf()
                }
            })
    }
}
