/*
 * Shows the analysis page for one question passed in through the intent. initView clears the two
 * containers, fills the question header and the HTML analysis, then branches on the numeric
 * question type to add type-specific views and work out an answer string. That string becomes a
 * TextView in ll_answer for every type except 6 and 7, which put their own views into ll_answer
 * instead. start packs the QuestionBean under "dataBean", the same key mDataBean reads lazily, and
 * a lazily created AudioFocusManager is released when the activity is destroyed.
 */
package cn.torverex.yj.umsfront.module.question

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.adapter.SortOptionAdapter
import cn.torverex.yj.umsfront.bean.ChoiceOptionBean
import cn.torverex.yj.umsfront.bean.QuestionBean
import cn.torverex.yj.umsfront.bean.SortOptionBean
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.utils.AudioFocusManager
import cn.torverex.yj.umsfront.utils.QuestionUtils
import cn.torverex.yj.umsfront.widget.ChoiceQuestionType
import cn.torverex.yj.umsfront.widget.ChoiceQuestionView
import cn.torverex.yj.umsfront.widget.ConnectLineView
import cn.torverex.yj.umsfront.widget.CustomWebView

import com.google.android.flexbox.FlexboxLayoutManager

import kotlinx.android.synthetic.main.activity_result_analyze.*

import java.util.UUID

/**
 * 查看解析.
 */
class ResultAnalyzeActivity : BaseActivity<QuestionContract.Presenter>(), QuestionContract.View {

    /**
     * Read only on first use; the !! throws if the activity was launched without the "dataBean"
     * extra, so any launch path other than start must supply it under that key.
     */
    private val mDataBean by lazy {
        intent.getParcelableExtra<QuestionBean>("dataBean")!!
    }

    /**
     * Created on first access, so the instance that onStop requests focus on is the same one
     * onDestroy releases.
     */
    private val mAudioFocusManager by lazy {
        AudioFocusManager()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_result_analyze
    }

    override fun initData() {

    }

    override fun initPresenter() {

    }

    override fun initView() {
        // Both containers are emptied first so that running initView again does not stack a second
        // set of views below the first.
        ll_question.removeAllViews()
        ll_answer.removeAllViews()
        qv_view.initView(mDataBean.content.text, mDataBean.type, mDataBean.index + 1, true)
        wv_view.loadData(mDataBean.analysis, "text/html;charset=UTF-8", null)
        // Each branch both adds the views it needs and yields the text for the answer TextView
        // built after the when; branches that show the answer through their own views yield an
        // empty string.
        val answer = when (mDataBean.type) {
            1, 2 -> { //单选、多选
                val choiceQuestionView = ChoiceQuestionView(this)
                val choiceLayoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                ll_question.addView(
                    choiceQuestionView,
                    choiceLayoutParams
                )
                val isMultiChoice = mDataBean.type == 1
                val dataList = arrayListOf<ChoiceOptionBean>()
                // An option is marked selected when the answer string contains getOptionNo(i) as a
                // substring; options and optionsType must be non-null for types 1 and 2 or the !!
                // throws.
                mDataBean.content.options!!.forEachIndexed { i, option ->
                    val optionSelect = mDataBean.answer.contains(QuestionUtils.getOptionNo(i))
                    dataList.add(
                        ChoiceOptionBean(
                            mDataBean.content.optionsType!!,
                            option.text,
                            optionSelect
                        )
                    )
                }
                choiceQuestionView.initData(
                    ChoiceQuestionType.QUESTION_ANALYSIS,
                    mDataBean.content.optionsType!!,
                    isMultiChoice,
                    mDataBean.answer,
                    dataList
                )
                // Choice questions show the raw answer string unchanged.
                mDataBean.answer
            }
            3 -> { //填空
                // Blank answers are stored joined by "@@" and shown with semicolons, so
                // "red@@blue" becomes "red;blue".
                mDataBean.answer.replace("@@", ";")
            }
            4 -> { //判断
                // Only the exact string "T" shows 对; any other value, including an empty answer,
                // shows 错.
                if (mDataBean.answer == "T") "对" else "错"
            }
            5 -> { //排序
                val optionRV = RecyclerView(this)
                optionRV.overScrollMode = View.OVER_SCROLL_NEVER
                optionRV.layoutManager =
                    FlexboxLayoutManager(this)
                val adapter = SortOptionAdapter(2)
                val list = arrayListOf<SortOptionBean>()
                // One empty SortOptionBean is added per "@@" segment of rank, so "A@@B@@C" gives
                // three blank items, matching the three entries of the second list.
                mDataBean.content.rank!!.split("@@").forEach { _ ->
                    list.add(SortOptionBean(""))
                }
                adapter.replaceData(list)
                optionRV.adapter = adapter
                val optionLayoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                optionLayoutParams.marginStart = ResourcesUtils.getDimens(R.dimen.dp_16)
                optionLayoutParams.marginEnd = ResourcesUtils.getDimens(R.dimen.dp_16)
                optionLayoutParams.topMargin = ResourcesUtils.getDimens(R.dimen.dp_16)
                ll_question.addView(optionRV, optionLayoutParams)

                val optionRV2 = RecyclerView(this)
                optionRV2.overScrollMode = View.OVER_SCROLL_NEVER
                optionRV2.layoutManager =
                    FlexboxLayoutManager(this)
                val adapter2 = SortOptionAdapter(1)
                val list2 = arrayListOf<SortOptionBean>()
                // The second list holds the actual rank segments, each paired with a fresh random
                // UUID string, so two segments with the same text still get different second
                // values.
                mDataBean.content.rank!!.split("@@").forEach { node ->
                    list2.add(SortOptionBean(node, UUID.randomUUID().toString()))
                }
                adapter2.replaceData(list2)
                optionRV2.adapter = adapter2
                val optionLayoutParams2 = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                optionLayoutParams2.marginStart = ResourcesUtils.getDimens(R.dimen.dp_16)
                optionLayoutParams2.marginEnd = ResourcesUtils.getDimens(R.dimen.dp_16)
                // This list sits further below the first one, with dp_32 above it instead of
                // dp_16.
                optionLayoutParams2.topMargin = ResourcesUtils.getDimens(R.dimen.dp_32)
                ll_question.addView(optionRV2, optionLayoutParams2)
                // The sort answer is shown with "@@" turned into semicolons, the same as
                // fill-in-the-blank.
                mDataBean.answer.replace("@@", ";")
            }
            6 -> { //连线
                val connectLineView = ConnectLineView(this)
                // This first view is marked finished and filled from lists built with the stored
                // answer, and it goes into ll_question above the answer area.
                connectLineView.isFinished = true
                val connectLineLayoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                connectLineLayoutParams.marginStart = ResourcesUtils.getDimens(R.dimen.dp_16)
                connectLineLayoutParams.marginEnd = ResourcesUtils.getDimens(R.dimen.dp_16)
                connectLineLayoutParams.topMargin = ResourcesUtils.getDimens(R.dimen.dp_30)
                ll_question.addView(connectLineView, connectLineLayoutParams)
                //自己选择的左边列表
                val leftDataList = QuestionUtils.getLeftDataList(
                    mDataBean.content.leftType!!,
                    mDataBean.content.matchItem!!.lefts,
                    mDataBean.content.matchItem!!.rights,
                    mDataBean.answer
                )
                // Passing false here and true for the second view is the only difference between
                // the two right-hand lists.
                val rightDataList = QuestionUtils.getRightDataList(
                    mDataBean.content.rightType!!,
                    mDataBean.content.matchItem!!.rights,
                    false
                )
                connectLineView.setData(
                    leftDataList,
                    rightDataList
                )

                // A second connect view goes into ll_answer and is drawn in one go with drawAll
                // from the correct-connection lists, so both sets of lines are on screen at once.
                val connectLineView2 = ConnectLineView(this)
                val connectLineLayoutParams2 = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                connectLineLayoutParams2.marginStart = ResourcesUtils.getDimens(R.dimen.dp_16)
                connectLineLayoutParams2.marginEnd = ResourcesUtils.getDimens(R.dimen.dp_16)
                connectLineLayoutParams2.topMargin = ResourcesUtils.getDimens(R.dimen.dp_30)
                ll_answer.addView(
                    connectLineView2,
                    connectLineLayoutParams
                )
                //正确答案的左边列表
                val correctLeftDataList = QuestionUtils.getLeftCorrectConnectList(
                    mDataBean.content.leftType!!,
                    mDataBean.content.matchItem!!.lefts,
                    mDataBean.content.matchItem!!.rights, mDataBean.answer
                )
                val correctRightDataList = QuestionUtils.getRightDataList(
                    mDataBean.content.rightType!!,
                    mDataBean.content.matchItem!!.rights,
                    true
                )
                // Type 6 yields an empty string because its answer is shown by this view, not by
                // the TextView below.
                connectLineView2.drawAll(correctLeftDataList, correctRightDataList)
                ""
            }
            7 -> { //简答
                // Short answers may contain HTML, so they are loaded into their own web view in
                // ll_answer rather than shown as plain text.
                val customWebView = CustomWebView(this)
                customWebView.loadData(mDataBean.answer, "text/html;charset=UTF-8", null)
                val customWebViewLayoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                customWebViewLayoutParams.marginStart = ResourcesUtils.getDimens(R.dimen.dp_16)
                customWebViewLayoutParams.marginEnd = ResourcesUtils.getDimens(R.dimen.dp_16)
                customWebViewLayoutParams.topMargin = ResourcesUtils.getDimens(R.dimen.dp_30)
                ll_answer.addView(
                    customWebView,
                    customWebViewLayoutParams
                )
                ""
            }
            8 -> { //听力
                // Listening questions show audioOrgText as the answer; the !! throws if it is
                // null.
                mDataBean.content.audioOrgText!!
            }
            else -> {
                ""
            }
        }
        // Types 6 and 7 have already put their answer views into ll_answer, so they skip this
        // TextView; any other type gets one, even unknown types whose answer is an empty string.
        if (mDataBean.type != 6 && mDataBean.type != 7) {
            val tvAnswer = TextView(this)
            tvAnswer.text = answer
            tvAnswer.textSize = 14f
            tvAnswer.setTextColor(ResourcesUtils.getColor(R.color.C_403835))
            // Padding is dp_16 on the start, top and end sides and zero at the bottom.
            tvAnswer.setPadding(
                ResourcesUtils.getDimens(R.dimen.dp_16),
                ResourcesUtils.getDimens(R.dimen.dp_16),
                ResourcesUtils.getDimens(R.dimen.dp_16),
                0
            )
            answer.also {
                ll_answer.addView(tvAnswer)
            }
        }
    }

    override fun setToolbarTitle(): String {
        return "查看解析"
    }

    override fun onStop() {
        super.onStop()
        // Focus is requested with a listener that does nothing, so focus changes are not acted on
        // here.
        mAudioFocusManager.reqAudioFocus(AudioManager.OnAudioFocusChangeListener {

        })
    }

    override fun onDestroy() {
        // Focus is given back before the superclass runs its own teardown.
        mAudioFocusManager.releaseAudioFocus()
        super.onDestroy()
    }

    companion object {

        /**
         * JvmStatic lets Java callers write ResultAnalyzeActivity.start directly; the bean goes
         * into the intent under "dataBean", the key mDataBean reads.
         */
        @JvmStatic
        fun start(context: Context, dataBean: QuestionBean) {
            context.startActivity(
                Intent(
                    context,
                    ResultAnalyzeActivity::class.java
                ).putExtra("dataBean", dataBean)
            )
        }
    }

}
