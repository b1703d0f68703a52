/*
 * Shows a fixed-width dialog with an optional reason line and a close button; the text reaches it
 * only through the arguments bundle set in newInstance.
 */
package cn.torverex.yj.umsfront.module.question

import android.os.Bundle
import android.view.View
import android.widget.TextView

import cn.torverex.yj.common.base.IPresenter
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment

class QuestionReasonDialog : BaseDialogFragment<IPresenter>() {

    companion object {
        /**
         * Storing the text in the arguments bundle rather than in a field lets it survive when the
         * system recreates the fragment.
         */
        fun newInstance(text: String): QuestionReasonDialog {
            val bundle = Bundle()
            bundle.putString("text", text)

            val dialog = QuestionReasonDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.dialog_question_reason
    }

    override fun initData() {

    }

    override fun initView() {
        setWidth(ResourcesUtils.getDimens(R.dimen.dp_300))

        // The empty default covers a missing key. An empty text hides the line instead of showing
        // the prefix alone.
        val text = arguments!!.getString("text", "")
        val tvText = mRootView.findViewById<TextView>(R.id.tv_reason_text)
        if (text.isNotEmpty()) {
            tvText.visibility = View.VISIBLE
            tvText.text = "理由：$text"
        } else {
            tvText.visibility = View.GONE
        }

        mRootView.findViewById<View>(R.id.iv_close).setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View?) {
                finishSelf()
            }
        })
    }
}
