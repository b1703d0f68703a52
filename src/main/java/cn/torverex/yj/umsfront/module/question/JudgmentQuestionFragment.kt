/*
 * A true/false question screen built on AnswerFragment. initView adds the two-button option layout
 * to the shared content layout. Each button's click records "T" or "F", checks it against the
 * question's answer and swaps in a right or wrong image, then either calls startNextQuestion(true)
 * or opens the analysis. Only the first tap counts, and saveAnswer later reports the recorded
 * choice.
 */
package cn.torverex.yj.umsfront.module.question

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.request.AnswerParam

class JudgmentQuestionFragment : AnswerFragment() {
    private val mBtnPositive by lazy { mRootView.findViewById<ImageView>(R.id.btn_positive) }
    private val mBtnNegative by lazy { mRootView.findViewById<ImageView>(R.id.btn_negative) }
    private var mUserAnswer = ""
    /**
     * Set by the first tap on either button and never cleared here, so later taps are ignored and
     * the image and answer stay fixed.
     */
    private var isSelect = false

    companion object {
        fun newInstance(): JudgmentQuestionFragment {
            val bundle = Bundle()
            val fragment = JudgmentQuestionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        super.initView()
        val view = layoutInflater.inflate(R.layout.include_option_judgment_question, null)
        // Index 1 puts the options right after the first child of ll_content; -1 and -2 are
        // MATCH_PARENT width and WRAP_CONTENT height.
        requireView().findViewById<LinearLayout>(R.id.ll_content).addView(view, 1, LinearLayout.LayoutParams(-1, -2))
        mBtnPositive.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(view: View?) {
                if (!isSelect) {
                    isSelect = true
                    mUserAnswer = "T"
                    if (mDataBean.answer.uppercase() == "T") {
                        mBtnPositive.setImageResource(R.drawable.option_positive_true)
                        startNextQuestion(true)
                    } else {
                        mBtnPositive.setImageResource(R.drawable.option_positive_false)
                        showAnalysisDialog()
                    }
                }
            }
        })
        mBtnNegative.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(view: View?) {
                if (!isSelect) {
                    isSelect = true
                    mUserAnswer = "F"
                    // Negative is right whenever the answer is not "T" after uppercasing, so "f",
                    // "F" or any other value counts as false.
                    if (mDataBean.answer.uppercase() == "T") {
                        mBtnNegative.setImageResource(R.drawable.option_negative_false)
                        showAnalysisDialog()
                    } else {
                        mBtnNegative.setImageResource(R.drawable.option_negative_true)
                        startNextQuestion(true)
                    }
                }
            }
        })
    }

    override fun saveAnswer(): AnswerParam {
        // The answer is an empty string if neither button was tapped.
        return AnswerParam(mDataBean.id, mUserAnswer)
    }
}
