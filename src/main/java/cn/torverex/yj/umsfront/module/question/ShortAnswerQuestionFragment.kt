/*
 * Adds a free-text answer box to the shared question layout and keeps the submit flag in step with
 * whether the box holds any non-blank text. The answer saved earlier is put back into the box, and
 * the box text is returned when the answer is saved. The input view is looked up lazily from
 * mRootView, so it must not be used before initView.
 */
package cn.torverex.yj.umsfront.module.question

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout

import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.request.AnswerParam

class ShortAnswerQuestionFragment : AnswerFragment() {

    companion object {
        fun newInstance(): ShortAnswerQuestionFragment {
            val bundle = Bundle()
            val fragment = ShortAnswerQuestionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mEtInput by lazy {
        mRootView.findViewById<EditText>(R.id.et_input)
    }

    override fun initView() {
        super.initView()
        val include = layoutInflater.inflate(R.layout.include_short_answer_question, null)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.topMargin = ResourcesUtils.getDimens(R.dimen.dp_22)
        params.marginStart = ResourcesUtils.getDimens(R.dimen.dp_16)
        params.marginEnd = ResourcesUtils.getDimens(R.dimen.dp_16)
        // Index 1 places the input directly after the first child of ll_content.
        requireView().findViewById<LinearLayout>(R.id.ll_content).addView(include,1, params)
        mEtInput.minHeight = ResourcesUtils.getDimens(R.dimen.dp_292)
        // The watcher is attached before the saved answer is restored, so setText below also fires
        // onTextChanged and sets enableSubmit for the restored text.
        mEtInput.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimming means input made only of spaces or newlines keeps submit disabled.
                enableSubmit = mEtInput.text.trim().isNotEmpty()
            }
        })

        mDataBean.userAnswer?.let {
            mEtInput.setText(it.answer)
        }
    }

    override fun saveAnswer(): AnswerParam {
        // The raw text is saved untrimmed, even though only the trimmed text decides whether
        // submit is enabled.
        val answer = mEtInput.text.toString()
        return AnswerParam(mDataBean.id, answer)
    }

}
