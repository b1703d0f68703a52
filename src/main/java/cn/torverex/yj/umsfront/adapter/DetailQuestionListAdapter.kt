/*
 * Binds each QuestionBean of a finished exercise into a result row with three parts: a header
 * showing grading state and score, the question stem, and an option area built afresh for the
 * question type. convert sets the header from the user answer's result first, then sets the stem
 * through QuestionView. It then clears ll_option and fills it with new views for types 1 to 8,
 * comparing item.answer with the user answer. Unanswered items stop after the stem. When
 * reportScore is true the score text is hidden.
 */
package cn.torverex.yj.umsfront.adapter

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import cn.torverex.yj.common.utils.LogUtils
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.common.utils.SpanUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.ChoiceOptionBean
import cn.torverex.yj.umsfront.bean.QuestionBean
import cn.torverex.yj.umsfront.bean.SortOptionBean
import cn.torverex.yj.umsfront.utils.QuestionUtils
import cn.torverex.yj.umsfront.widget.ChoiceQuestionType
import cn.torverex.yj.umsfront.widget.ChoiceQuestionView
import cn.torverex.yj.umsfront.widget.ConnectLineView
import cn.torverex.yj.umsfront.widget.HomeworkAudioPlayView
import cn.torverex.yj.umsfront.widget.QuestionView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager

import java.util.UUID

/**
 * 练习详情-结果列表
 */
class DetailQuestionListAdapter(private val reportScore: Boolean) :
    BaseQuickAdapter<QuestionBean, BaseViewHolder>(R.layout.item_detail_question_list) {
    /**
     * Registers tv_analysis so that taps on it reach the listener set with
     * setOnItemChildClickListener; convert itself never handles the tap.
     */
    init {
        addChildClickViewIds(R.id.tv_analysis)
    }

    /**
     * Items without a user answer show only the question stem, with no result or options.
     */
    override fun convert(helper: BaseViewHolder, item: QuestionBean) {
        // answer is the user's answer and may be null, and result is its grading, null while
        // ungraded. This gives the header three states: unanswered, answered but ungraded, and
        // graded.
        val answer = item.userAnswer
        val result = answer?.result
        // A null result means the answer has not been graded. setVisible(false) keeps the view's
        // space. setGone takes "isGone", so iv_tag is shown only for an answer not yet graded.
        if (result == null) {
            helper.setVisible(R.id.tv_result, false)
                .setVisible(R.id.iv_result, false)
                .setGone(R.id.iv_tag, answer == null)
                .setVisible(R.id.tv_score, false)
        } else {
            // For a graded answer, the score text reads 得分： followed by answer.score and 分, so a
            // score of 5 gives 得分：5分.
            helper.setVisible(R.id.tv_result, true)
                .setVisible(R.id.iv_result, true)
                .setVisible(R.id.tv_score, !reportScore)
                .setGone(R.id.iv_tag, true)
                .setText(
                    R.id.tv_score,
                    SpanUtils()
                        .append("得分：")
                        .append("${answer.score}分")
                        .setForegroundColor(ResourcesUtils.getColor(R.color.C_FF7429))
                        .setBold()
                        .create()
                )
            if (result) {
                helper.setText(R.id.tv_result, "正确")
                    .setImageResource(R.id.iv_result, R.drawable.detail_list_true)
            } else {
                helper.setText(R.id.tv_result, "错误")
                    .setImageResource(R.id.iv_result, R.drawable.detail_list_false)
            }
        }

        //填空题的题干在下方连同答案单独初始化
        if (item.type != 3 || answer == null) {
            // Fill-in questions (type 3) set up the stem in their own branch, together with the
            // answers; an unanswered one shows its stem here. index is zero-based, so the
            // displayed number is index + 1.
            helper.getView<QuestionView>(R.id.view_question)
                .initView(
                    item.content.text,
                    item.type,
                    item.index + 1,
                    true
                )
        }


        //根据题目类型显示选项
        val ll_option = helper.getView<LinearLayout>(R.id.ll_option)
        // Rows are recycled, so the views added for an earlier item must be removed first. Without
        // this, the options of several questions would pile up in one row, because every branch
        // below adds new views.
        ll_option.removeAllViews()
        // Everything below this line reads answer as non-null.
        if (answer == null) return

        // Types outside 1 to 8 match no branch and add nothing, so their option area stays empty.
        when (item.type) {
            //单选和多选
            1, 2 -> {
                val optionView = ChoiceQuestionView(context)
                ll_option.addView(
                    optionView,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )
                val isSingle = item.type == 1

                val optionList = arrayListOf<ChoiceOptionBean>()
                // An option is selected when the user answer string contains the option number
                // that QuestionUtils.getOptionNo returns for its index; this is a substring test
                // on the whole answer. For types 1 and 2, options and optionsType must be
                // non-null, or the !! throws NullPointerException.
                item.content.options!!.forEachIndexed { index, bean ->
                    val select = answer.answer.contains(QuestionUtils.getOptionNo(index))
                    optionList.add(
                        ChoiceOptionBean(
                            item.content.optionsType!!,
                            bean.text,
                            select
                        )
                    )
                }

                // The correct answer item.answer is passed together with the user's selections,
                // and isSingle is true only for type 1.
                optionView.initData(
                    ChoiceQuestionType.QUESTION_LIST,
                    item.content.optionsType!!,
                    isSingle,
                    item.answer,
                    optionList
                )

            }
            //填空题
            3 -> {
                // This is the only place a fill-in stem is set. The correct and user answers are
                // each split on @@ into blanks, so a@@b gives [a, b]. The two lists are passed
                // without any size check.
                helper.getView<QuestionView>(R.id.view_question)
                    .initView(
                        item.content.text,
                        3,
                        item.index + 1,
                        true,
                        item.answer.split("@@"),
                        answer.answer.split("@@")
                    )
            }
            //判断题
            4 -> {
                val view = View.inflate(context, R.layout.include_option_judgment_question, null)
                ll_option.addView(
                    view,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )
                val btnPositive = view.findViewById<ImageView>(R.id.btn_positive)
                val btnNegative = view.findViewById<ImageView>(R.id.btn_negative)
                // Any user answer other than T, including F or an empty string, marks the negative
                // button. The marked button shows a true or false icon depending on whether
                // item.answer matches, and the other button stays default. For example, user F
                // with correct T gives option_negative_false and option_positive_default.
                if (answer.answer == "T") {
                    if (item.answer == "T") {
                        btnPositive.setImageResource(R.drawable.option_positive_true)
                    } else {
                        btnPositive.setImageResource(R.drawable.option_positive_false)
                    }
                    btnNegative.setImageResource(R.drawable.option_negative_default)
                } else {
                    if (item.answer == "F") {
                        btnNegative.setImageResource(R.drawable.option_negative_true)
                    } else {
                        btnNegative.setImageResource(R.drawable.option_negative_false)
                    }
                    btnPositive.setImageResource(R.drawable.option_positive_default)
                }
            }
            //排序题
            5 -> {
                // content.rank must be non-null for type 5, or the !! below throws
                // NullPointerException.
                val rightSortOptionList = arrayListOf<SortOptionBean>()
                val leftSortOptionList = arrayListOf<SortOptionBean>()
                // rank, the correct answer and the user answer are all "@@"-joined lists. Only
                // rank and the correct answer are compared for size. The user list is read at the
                // same indexes; missing parts are shown as empty text.
                val questionAnswerList = item.content.rank!!.split("@@")
                val correctAnswerList = item.answer.split("@@")
                val userAnswerList = answer.answer.split("@@")
                //用户答案配正确答案作为答案栏位，题目选项配随机id作为选项栏位
                if (questionAnswerList.size != correctAnswerList.size) {
                    LogUtils.d("题目和答案的size不一样！！")
                    // On a size mismatch the row keeps the stem but shows an empty option area,
                    // because ll_option was already cleared.
                    return
                }
                // Example: rank A@@B@@C, answer B@@A@@C and user B@@C give answer chips (B,B),
                // (C,A) and (empty,C), plus option chips A, B and C. Only the first answer chip
                // matches its answer, and the empty one also gets the wider padding.
                questionAnswerList.forEachIndexed { index, _ ->
                    val userAnswerText = userAnswerList.getOrElse(index) { "" }
                    val correctAnswerText = correctAnswerList[index]
                    rightSortOptionList.add(
                        SortOptionBean(
                            text = userAnswerText,
                            answer = correctAnswerText
                        )
                    )
                    // Option chips get a new random id on every bind, so these ids do not
                    // stay the same across bindings.
                    leftSortOptionList.add(
                        SortOptionBean(
                            text = questionAnswerList[index],
                            id = UUID.randomUUID().toString()
                        )
                    )
                }

                //答案栏位
                RecyclerView(context).apply {
                    // A new RecyclerView with a FlexboxLayoutManager is created on each bind, so
                    // the chips wrap across lines. With type 3, SortOptionAdapter colours each
                    // chip by whether its text equals its answer.
                    this.overScrollMode = View.OVER_SCROLL_NEVER
                    val flexboxLayoutManager = FlexboxLayoutManager(context)
                    layoutManager = flexboxLayoutManager
                    val answerAdapter = SortOptionAdapter(3)
                    adapter = answerAdapter
                    answerAdapter.replaceData(rightSortOptionList)
                }.let {
                    ll_option.addView(
                        it,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).also { params ->
                            params.marginStart = ResourcesUtils.getDimens(R.dimen.dp_16)
                            params.marginEnd = ResourcesUtils.getDimens(R.dimen.dp_16)
                            params.topMargin = ResourcesUtils.getDimens(R.dimen.dp_16)
                        }
                    )
                }
                //选项栏位

                RecyclerView(context).apply {
                    // The option row uses type 1, which colours chips by isSelect. These beans
                    // never set isSelect, so it keeps SortOptionBean's own default.
                    this.overScrollMode = View.OVER_SCROLL_NEVER
                    val flexboxLayoutManager = FlexboxLayoutManager(context)
                    layoutManager = flexboxLayoutManager
                    val optionAdapter = SortOptionAdapter(1)
                    adapter = optionAdapter
                    optionAdapter.replaceData(leftSortOptionList)
                }.let {
                    ll_option.addView(
                        it,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).also { params ->
                            params.marginStart = ResourcesUtils.getDimens(R.dimen.dp_16)
                            params.marginEnd = ResourcesUtils.getDimens(R.dimen.dp_16)
                            params.topMargin = ResourcesUtils.getDimens(R.dimen.dp_32)
                        }
                    )
                }
            }
            //连线题
            6 -> {
                // The ConnectLineView is added to ll_option before its data is built and passed to
                // drawAll. For type 6, leftType, rightType and matchItem must be non-null, or the
                // !! throws.
                ConnectLineView(context).let {
                    ll_option.addView(
                        it,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).also { params ->
                            params.marginStart = ResourcesUtils.getDimens(R.dimen.dp_16)
                            params.marginEnd = ResourcesUtils.getDimens(R.dimen.dp_16)
                            params.topMargin = ResourcesUtils.getDimens(R.dimen.dp_30)
                        }
                    )

                    // Each left item gets a state that QuestionUtils builds from the lefts, the
                    // rights, the correct answer and the user answer. The right list is built from
                    // the rights alone.
                    val leftDataList = QuestionUtils.getLeftConnectListWithState(
                        item.content.leftType!!,
                        item.content.matchItem!!.lefts,
                        item.content.matchItem!!.rights,
                        item.answer,
                        answer.answer
                    )
                    val rightDataList =
                        QuestionUtils.getRightDataList(
                            item.content.rightType!!,
                            item.content.matchItem!!.rights,
                            true
                        )
                    it.drawAll(
                        leftDataList,
                        rightDataList
                    )
                }
            }
            //简答题
            7 -> {
                //用户答案显示在选项区域
                View.inflate(context, R.layout.include_short_answer_question, null).let {
                    ll_option.addView(
                        it,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).also { params ->
                            params.topMargin = ResourcesUtils.getDimens(R.dimen.dp_22)
                            params.marginStart = ResourcesUtils.getDimens(R.dimen.dp_16)
                            params.marginEnd = ResourcesUtils.getDimens(R.dimen.dp_16)
                        }
                    )
                    // The EditText is disabled, so the user's answer is shown read-only.
                    val editText = it.findViewById<EditText>(R.id.et_input)
                    editText.isEnabled = false
                    editText.setText(answer.answer)
                }
            }
            //语音题
            8 -> {
                // Without a non-empty url nothing is added, so an answer with no recording leaves
                // the option area empty.
                if (answer.url != null && answer.url!!.isNotEmpty()) {

                    HomeworkAudioPlayView(context).let {
                        ll_option.addView(
                            it,
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).also { params ->
                                params.marginStart = ResourcesUtils.getDimens(R.dimen.dp_16)
                                params.marginEnd = ResourcesUtils.getDimens(R.dimen.dp_16)
                                params.topMargin = ResourcesUtils.getDimens(R.dimen.dp_16)
                            }
                        )
                        // A new player view is created on each bind; its cancel button is hidden
                        // and its url is set before initMediaPlayer runs.
                        it.setShowCancelButton(false)
                        it.setUrl(answer.url ?: "")
                        it.initMediaPlayer()
                    }
                }
            }
        }
    }
}
