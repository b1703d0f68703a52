/*
 * Shows a fixed-width answer-submit dialog whose buttons call back into a hosting AnswerActivity:
 * commit calls postAnswer, retry calls restart, and the next button only closes the dialog. The
 * retry flag passed to newInstance is read from the arguments in initView and decides whether the
 * retry button appears.
 */
package cn.torverex.yj.umsfront.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View

import cn.torverex.yj.common.base.IPresenter
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment
import cn.torverex.yj.umsfront.module.question.AnswerActivity

class AnswerSubmitDialog : BaseDialogFragment<IPresenter>() {

    companion object {
        /**
         * The flag goes into the arguments Bundle, which Android restores when it recreates the
         * fragment, so the choice outlives a configuration change.
         */
        fun newInstance(retry: Boolean): AnswerSubmitDialog {
            val bundle = Bundle()
            bundle.putBoolean("retry", retry)

            val dialog = AnswerSubmitDialog()
            dialog.arguments = bundle

            return dialog
        }
    }

    override fun initDialog(dialog: Dialog?) {
        super.initDialog(dialog)
        // Called after the base setup so its restriction is applied last.
        prohibitCancel(dialog)
    }

    override fun initView() {
        setWidth(ResourcesUtils.getDimens(R.dimen.dp_300))

        mRootView.findViewById<View>(R.id.btn_commit).setOnClickListener(object: DoubleClickHelper.OnClickListener() {
            override fun onClicked(view: View?) {
                // The type check makes the click do nothing when the dialog sits in any other
                // activity.
                if (mActivity is AnswerActivity) {
                    (mActivity as AnswerActivity).postAnswer()
                }
            }
        })

        // 重试时不再显示“重新作答”按钮
        val btnRetry = mRootView.findViewById<View>(R.id.btn_retry)
        // The non-null assertion assumes creation through newInstance; a dialog built without
        // arguments throws here.
        if (arguments!!.getBoolean("retry", false)) {
            btnRetry.visibility = View.GONE

        } else {
            btnRetry.visibility = View.VISIBLE

            btnRetry.setOnClickListener(object: DoubleClickHelper.OnClickListener() {
                override fun onClicked(view: View?) {
                    if (mActivity is AnswerActivity) {
                        (mActivity as AnswerActivity).restart()
                    }
                }
            })
        }

        mRootView.findViewById<View>(R.id.btn_answer_next).setOnClickListener(object: DoubleClickHelper.OnClickListener() {
            override fun onClicked(view: View?) {
                finishSelf()
            }
        })
    }

    override fun attachLayoutRes(): Int {
        return R.layout.dialog_answer_submit
    }

    override fun initData() {
    }
}
