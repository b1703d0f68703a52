/*
 * Shows a fill-in-the-blank question. Submission is enabled as soon as any blank contains text.
 * The saved answer joins every blank in order into one string.
 */
package cn.torverex.yj.umsfront.module.question

import android.os.Bundle

import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.request.AnswerParam
import cn.torverex.yj.umsfront.widget.QuestionView

/**
 * 填空题
 */
class FillQuestionFragment : AnswerFragment() {
    companion object {
        fun newInstance() = FillQuestionFragment().apply {
            val bundle = Bundle()
            arguments = bundle
        }
    }

    override fun initView() {
        super.initView()
        view!!.findViewById<QuestionView>(R.id.qv_view).fillInputListener = object : QuestionView.FillInputListener {
            override fun onFillChanged() {
                // 任一空已填写即可提交
                var b = false
                for (item in view!!.findViewById<QuestionView>(R.id.qv_view).getFillInputList()) {
                    if (item.isNotEmpty()) {
                        b = true
                        break
                    }
                }
                enableSubmit = b
            }
        }

    }

    override fun saveAnswer(): AnswerParam {
        // 各空答案以 "@@" 分隔，未填写的空用空格占位
        val builder = StringBuilder()
        view!!.findViewById<QuestionView>(R.id.qv_view).getFillInputList().forEachIndexed { index, s ->
            if (s.isNotEmpty()) {
                builder.append(s)
            } else {
                builder.append(" ")
            }
            // Adds the separator only after items that are not last. For example, inputs "a", "",
            // "c" produce "a@@ @@c".
            if (index != view!!.findViewById<QuestionView>(R.id.qv_view).getFillInputList().size - 1) {
                builder.append("@@")
            }
        }
        return AnswerParam(mDataBean.id, builder.toString())
    }
}
