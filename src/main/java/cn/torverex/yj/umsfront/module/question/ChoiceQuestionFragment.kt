/*
 * Shows a choice question of type 1 (single) or 2 (multiple). initView builds a ChoiceQuestionView
 * from the bean's options and inserts it into ll_content, and its chooseListener marks selections
 * in the adapter. A single-choice question locks after the first pick, then either moves on with
 * the right-answer sound or shows the analysis. A multiple-choice question toggles options and
 * keeps submit enabled while any option is selected. saveAnswer turns the selected adapter items
 * back into option numbers.
 */
package cn.torverex.yj.umsfront.module.question

import android.os.Bundle
import android.widget.LinearLayout

import cn.torverex.yj.umsfront.bean.ChoiceOptionBean
import cn.torverex.yj.umsfront.bean.request.AnswerParam
import cn.torverex.yj.umsfront.utils.QuestionUtils
import cn.torverex.yj.umsfront.widget.ChoiceQuestionType
import cn.torverex.yj.umsfront.widget.ChoiceQuestionView
import cn.torverex.yj.umsfront.widget.OnChooseListener

import kotlinx.android.synthetic.main.fragment_answer.*

class ChoiceQuestionFragment : AnswerFragment() {

    // Once true, later picks on a single-choice question are ignored.
    private var isSelect = false    //单选题已经选择过了
    private var rvList: ChoiceQuestionView? = null

    companion object {
        fun newInstance(): ChoiceQuestionFragment {
            val args = Bundle().apply {
            }

            return ChoiceQuestionFragment().apply {
                arguments = args
            }
        }
    }

    override fun initView() {
        super.initView()
        // With no option type or no options, no view is built; rvList stays null and saveAnswer
        // returns an empty answer.
        if(mDataBean.content.optionsType == null || mDataBean.content.options == null || mDataBean.content.options!!.isEmpty()) return
        val isSingle = mDataBean.type == 1  //选择题类型：1单选2多选
        rvList = ChoiceQuestionView(activity!!)
        rvList?.apply {
            // Index 1 places the options right after the first child of ll_content.
            ll_content.addView(this, 1, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            val data = mutableListOf<ChoiceOptionBean>().apply {
                mDataBean.content.options!!.forEach {
                    // Every option shares the question's optionsType and carries its own text.
                    add(ChoiceOptionBean(mDataBean.content.optionsType!!, it.text))
                }
            }
            initData(ChoiceQuestionType.SIMPLE, mDataBean.content.optionsType!!, isSingle, mDataBean.answer, data)
            chooseListener = object : OnChooseListener {
                override fun onChoose(choosePosition: Int) {
                    //如果是单选，选择完成之后即可进入下一题
                    if(isSingle) {
                        if(!isSelect) {
                            rvList?.mOptionAdapter?.let {
                                it.data[choosePosition].select = true
                                it.notifyItemChanged(choosePosition, "update")
                            }

                            //单选题答对则进入下一题，答错则显示解析
                            if(QuestionUtils.isOptionCorrect(choosePosition, mDataBean.answer)) startNextQuestion(true)
                            else showAnalysisDialog()
                            // Set after the outcome is handled, so only the first pick counts.
                            isSelect = true
                        }
                    } else {
                        //多选题点击后切换选择状态，有选中项时才可提交
                        enableSubmit = false
                        rvList?.mOptionAdapter?.let {
                            it.data[choosePosition].run { select = !select }
                            it.notifyItemChanged(choosePosition, "update")
                            for(bean in it.data) {
                                if(bean.select) {
                                    enableSubmit = true
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun saveAnswer(): AnswerParam {
        //保存用户的答案(多选题需要保存)
        val answer = StringBuilder()
        rvList?.apply {
            mOptionAdapter?.let {
                // Selected indexes are mapped through QuestionUtils.getOptionNo and joined in
                // adapter order with no separator; for example, indexes 0 and 2 give those two
                // option numbers back to back.
                for((index, value) in it.data.withIndex()) {
                    if(value.select) answer.append(QuestionUtils.getOptionNo(index))
                }
            }
        }
        return AnswerParam(mDataBean.id, answer.toString())
    }
}
