/*
 * Builds a sorting question from two lists: a row of empty answer slots (mQuestionAdapter) and a
 * pool of option chips (mOptionAdapter). Tapping an unused option marks it used and copies its
 * text and id into the first empty slot. Tapping a filled slot empties it and frees the first used
 * option with the same text. Filling the last slot calls checkAnswer, which sets isEnd so both
 * lists ignore taps, then compares every slot with its expected text and either moves to the next
 * question or shows the analysis. saveAnswer joins the slot texts in slot order.
 */
package cn.torverex.yj.umsfront.module.question

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import cn.torverex.yj.common.utils.LogUtils
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.adapter.SortOptionAdapter
import cn.torverex.yj.umsfront.bean.SortOptionBean
import cn.torverex.yj.umsfront.bean.request.AnswerParam
import cn.torverex.yj.umsfront.widget.QuestionView

import com.google.android.flexbox.FlexboxLayoutManager

import java.util.UUID

/**
 * 排序题
 */
class SortQuestionFragment : AnswerFragment() {

    /**
     * Set only by checkAnswer, and never cleared here; both click listeners return at once when it
     * is true.
     */
    private var isEnd = false

    companion object {
        fun newInstance(): SortQuestionFragment {
            val bundle = Bundle()
            val fragment = SortQuestionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Answer-slot adapter; checkAnswer later switches its type to 3 to redraw the slots in the
     * result state.
     */
    private val mQuestionAdapter = SortOptionAdapter(2)

    private val mOptionAdapter = SortOptionAdapter(1)


    override fun initView() {
        super.initView()
        // Without rank data the fragment adds nothing beyond the base view.
        if (mDataBean.content.rank == null) {
            return
        }
        val questionRv = RecyclerView(activity!!)
        questionRv.overScrollMode = View.OVER_SCROLL_NEVER
        questionRv.layoutManager = FlexboxLayoutManager(activity)
        questionRv.isNestedScrollingEnabled = false
        questionRv.adapter = mQuestionAdapter
        val questionParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        questionParams.topMargin = ResourcesUtils.getDimens(R.dimen.dp_30)
        requireView().findViewById<LinearLayout>(R.id.ll_content).addView(
            questionRv,
            1,
            questionParams
        )

        mQuestionAdapter.setOnItemClickListener { adapter, view, position ->
            if (isEnd) return@setOnItemClickListener
            val bean = mQuestionAdapter.data[position]
            if (bean.isSelect) {
                bean.isSelect = false
                val text = bean.text
                bean.text = ""
                bean.id = ""
                mQuestionAdapter.notifyItemChanged(position)

                mOptionAdapter.data.forEachIndexed { index, sortOptionBean ->
                    if (sortOptionBean.text == text && sortOptionBean.isSelect) {
                        sortOptionBean.isSelect = false
                        mOptionAdapter.notifyItemChanged(index)
                        return@setOnItemClickListener
                    }
                }
            }
        }

        // Both strings are split on "@@". For example, rank "A@@B@@C" with answer "B@@A@@C" gives
        // three empty slots expecting B, A, C and three options shown as A, B, C.
        val rank = mDataBean.content.rank!!.split("@@")
        val answer = mDataBean.answer.split("@@")
        // On a count mismatch the slot list is already added but stays empty, and no options are
        // built.
        if (rank.size != answer.size) {
            LogUtils.d("题目和答案的size不一样！！")
            return
        }
        val questions: MutableList<SortOptionBean> = mutableListOf()
        val options: MutableList<SortOptionBean> = mutableListOf()
        for (i in rank.indices) {
            questions.add(SortOptionBean(text = "", answer = answer[i]))
            // Each option gets a random UUID, which is copied into whichever slot it fills.
            options.add(SortOptionBean(text = rank[i], id = UUID.randomUUID().toString()))
        }

        mQuestionAdapter.replaceData(questions)

        val optionRv = RecyclerView(activity!!)
        optionRv.setPadding(
            ResourcesUtils.getDimens(R.dimen.dp_15),
            ResourcesUtils.getDimens(R.dimen.dp_5),
            ResourcesUtils.getDimens(R.dimen.dp_15),
            ResourcesUtils.getDimens(R.dimen.dp_30)
        )
        optionRv.overScrollMode = View.OVER_SCROLL_NEVER
        optionRv.isNestedScrollingEnabled = false
        optionRv.layoutManager = FlexboxLayoutManager(activity)
        optionRv.adapter = mOptionAdapter
        val optionParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        requireView().findViewById<LinearLayout>(R.id.ll_container).addView(optionRv, 1, optionParams)
        // Runs after layout so the measured height is known, then caps the option list at the
        // dp_300 height.
        optionRv.post {
            if (optionRv.measuredHeight > ResourcesUtils.getDimens(R.dimen.dp_300)) {
                val lp = optionRv.layoutParams
                lp.height = ResourcesUtils.getDimens(R.dimen.dp_300)
                optionRv.layoutParams = lp
            }
        }

        mOptionAdapter.setOnItemClickListener { adapter, view, position ->
            if (isEnd) {
                return@setOnItemClickListener
            }
            val bean = mOptionAdapter.data[position]
            if (bean.isSelect) return@setOnItemClickListener
            bean.isSelect = true
            mOptionAdapter.notifyItemChanged(position)

            mQuestionAdapter.data.forEachIndexed { index, sortOptionBean ->
                if (!sortOptionBean.isSelect) {
                    // Scroll target is the QuestionView height plus one dp_35 step per slot up to
                    // and including this one (index 0 gives one step).
                    val scrollV = requireView().findViewById<QuestionView>(R.id.qv_view).measuredHeight + ResourcesUtils.getDimens(R.dimen.dp_35) * (index + 1)
                    requireView().findViewById<NestedScrollView>(R.id.nsv_scroll).smoothScrollTo(0, scrollV)
                    sortOptionBean.isSelect = true
                    sortOptionBean.text = bean.text
                    sortOptionBean.id = bean.id
                    // Slots fill from the first empty one, so the last index can only be picked
                    // when every earlier slot is filled, and the check runs exactly once all slots
                    // hold an option.
                    if (index == mQuestionAdapter.data.size - 1) {
                        checkAnswer()
                    }
                    mQuestionAdapter.notifyItemChanged(index)
                    return@setOnItemClickListener
                }
            }
        }
        mOptionAdapter.replaceData(options)

        // This 1-pixel divider is inserted at index 1 after optionRv, which pushes optionRv to
        // index 2 and leaves the divider above it.
        val view = View(activity)
        view.setBackgroundColor(ResourcesUtils.getColor("#D8D8D8"))
        val p = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            1
        )
        requireView().findViewById<LinearLayout>(R.id.ll_container).addView(view, 1, p)
    }

    private fun checkAnswer() {
        isEnd = true
        mQuestionAdapter.type = 3
        mQuestionAdapter.notifyDataSetChanged()
        var isCorrect = true
        // Returning from the lambda only skips the rest of the current element, but once isCorrect
        // is false it stays false, so the result is the same.
        mQuestionAdapter.data.forEach {
            if (it.text != it.answer) {
                isCorrect = false
                return@forEach
            }
        }
        if (isCorrect) {
            startNextQuestion(true)
        } else {
            showAnalysisDialog()
        }
    }

    override fun saveAnswer(): AnswerParam {
        val sb = StringBuilder()
        mQuestionAdapter.data.forEachIndexed { index, sortOptionBean ->
            sb.append(sortOptionBean.text)
            // No separator is written after the last slot, and empty slots add empty strings, so
            // filled slots B and C around an empty middle give "B@@@@C".
            if (index != mQuestionAdapter.data.size - 1) {
                sb.append("@@")
            }
        }
        return AnswerParam(mDataBean.id, sb.toString())
    }

}
