/*
 * A bottom-anchored dialog that shows a question's correct answer and its HTML analysis, then
 * hands control back to the answering activity. The factories put the type, answer and analysis
 * into the arguments bundle, and the match factory also keeps the left and right option lists on
 * the instance. initView closes any instance not made by a factory and formats the answer text by
 * type. For match questions it draws connecting lines, and it wires the next button to the current
 * fragment of the hosting AnswerActivity.
 */
package cn.torverex.yj.umsfront.module.question

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import cn.torverex.yj.common.base.IPresenter
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment
import cn.torverex.yj.umsfront.utils.QuestionUtils
import cn.torverex.yj.umsfront.widget.ConnectLineView
import cn.torverex.yj.umsfront.widget.CustomWebView

import com.flyco.roundview.RoundTextView

class QuestionAnalysisDialog : BaseDialogFragment<IPresenter>() {

    companion object {
        /**
         * This factory serves the non-match types: types 1, 4 and 5 get formatted answers, and any
         * other type shows a blank answer.
         */
        fun newInstance(type: Int, answer: String, analysis: String): QuestionAnalysisDialog {
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("analysis", analysis)
            bundle.putString("answer", answer)
            val fragment = QuestionAnalysisDialog()
            fragment.mNew = true
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The option lists are kept only on this instance, not in the arguments bundle; a
         * recreated dialog closes before the type 6 branch of initView needs them.
         */
        fun newInstance(
            leftType: Int,
            rightType: Int,
            lefts: List<String>,
            rights: List<String>,
            answer: String,
            analysis: String
        ): QuestionAnalysisDialog {
            val bundle = Bundle()
            // Type 6 is fixed here, and it is the only branch of initView that reads mLefts,
            // mRights and the two side types.
            bundle.putInt("type", 6)
            bundle.putInt("leftType", leftType)
            bundle.putInt("rightType", rightType)
            bundle.putString("analysis", analysis)
            bundle.putString("answer", answer)
            val fragment = QuestionAnalysisDialog()
            fragment.mNew = true
            fragment.mLefts = lefts
            fragment.mRights = rights
            fragment.arguments = bundle
            return fragment
        }
    }

    // Set by newInstance, so false in a dialog that the system recreates.
    private var mNew = false
    private var mLefts: List<String>? = null
    private var mRights: List<String>? = null

    override fun initDialog(dialog: Dialog?) {
        prohibitCancel(dialog)
    }

    override fun initView() {
        // The question's answer went with the old screen, so a recreated dialog closes and the
        // question is answered again.
        if (!mNew) {
            finishSelf()
            return
        }
        setWidth(-1)
        // The same dp_566 height also caps the content at the end of initView.
        setHeight(ResourcesUtils.getDimens(R.dimen.dp_566))
        var answer = arguments!!.getString("answer")!!
        val btnAnswer = mRootView.findViewById<TextView>(R.id.tv_answer)
        val connectLineView = mRootView.findViewById<ConnectLineView>(R.id.cv_connect)
        connectLineView.isEnabled = false
        when (arguments!!.getInt("type")) {
            // sort: the order is separated by "@@"
            5 -> {
                // For example "b@@a@@c" becomes "b;a;c".
                answer = answer.replace("@@", ";")
                btnAnswer.visibility = View.VISIBLE
                connectLineView.visibility = View.GONE
            }

            // match: the answer is drawn as connecting lines
            6 -> {
                btnAnswer.visibility = View.GONE
                connectLineView.visibility = View.VISIBLE
                val leftType = arguments!!.getInt("leftType")
                val rightType = arguments!!.getInt("rightType")
                val leftDataList =
                    QuestionUtils.getLeftCorrectConnectList(leftType, mLefts!!, mRights!!, answer)
                val rightDataList = QuestionUtils.getRightDataList(rightType, mRights!!, true)
                connectLineView.drawAll(leftDataList, rightDataList)
            }

            // judgment: "T" is shown as a check mark, anything else as a cross
            4 -> {
                btnAnswer.visibility = View.VISIBLE
                connectLineView.visibility = View.GONE
                // Uppercasing makes "t" and "T" show a check mark; "F", "" or anything else shows
                // a cross.
                answer = if (answer.uppercase() == "T") "✔" else "✘"
            }

            // the answer text is shown unchanged
            1 -> {
                btnAnswer.visibility = View.VISIBLE
                connectLineView.visibility = View.GONE
            }

            else -> {
                btnAnswer.visibility = View.VISIBLE
                connectLineView.visibility = View.GONE
                // Unknown types keep the text view visible but blank it.
                answer = ""
            }
        }
        btnAnswer.text = answer

        val wbAnalysis = mRootView.findViewById<CustomWebView>(R.id.wv_analysis)
        // The analysis string is loaded as HTML declared as UTF-8, so non-ASCII text displays; a
        // missing analysis throws on the !!.
        wbAnalysis.loadData(arguments!!.getString("analysis")!!, "text/html;charset=UTF-8", null)

        val btnNext = mRootView.findViewById<RoundTextView>(R.id.btn_next)
        // The label switches to the submit text when the activity reports the last page.
        btnNext.text = if ((mActivity as AnswerActivity).isEndPage()) "提交" else "下一题"
        btnNext.setOnClickListener {
            if (activity is AnswerActivity) {
                val activity = activity as AnswerActivity
                val nextFragment = activity.getCurFragment()
                // Only an explicit false keeps the dialog open. A true result closes it, and so
                // does a null current fragment, since null != false.
                if (nextFragment?.startNextQuestion() != false) {
                    finishSelf()
                }
            }
        }

        val llContent = mRootView.findViewById<View>(R.id.ll_content)
        // post runs after layout, when measuredHeight is known; taller content is clamped to the
        // same dp_566 used for the dialog height.
        llContent.post {
            if (llContent.measuredHeight > ResourcesUtils.getDimens(R.dimen.dp_566)) {
                llContent.layoutParams.height = ResourcesUtils.getDimens(R.dimen.dp_566)
            }
        }
    }

    override fun initGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun attachLayoutRes(): Int {
        return R.layout.dialog_question_analysis
    }

    /**
     * Nothing is loaded here; all data comes from the arguments and fields.
     */
    override fun initData() {

    }
}
