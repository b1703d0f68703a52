/*
 * Binds the options of a choice question as text, image or audio rows, picking the layout from
 * each bean's type. A data observer reruns checkAnswer on every change notification, so isAllRight
 * is up to date by the time rows are bound. Each bind first fills in the row content and then
 * calls showUpdateState. showUpdateState sets the stroke colour, and for audio rows the icon, from
 * four things: whether the option is selected, single versus multiple choice, the question type,
 * and whether the answer is correct.
 */
package cn.torverex.yj.umsfront.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.ChoiceOptionBean
import cn.torverex.yj.umsfront.utils.GlideUtils
import cn.torverex.yj.umsfront.utils.QuestionUtils
import cn.torverex.yj.umsfront.widget.ChoiceOptionAudioPlayView
import cn.torverex.yj.umsfront.widget.ChoiceQuestionType

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyco.roundview.RoundFrameLayout
import com.flyco.roundview.RoundTextView

/**
 * @desc 选择题选项适配器
 */
class ChoiceOptionAdapter(
    private val isSingle: Boolean,
    private val correctAnswer: String,
    private val type: ChoiceQuestionType
) : BaseDelegateMultiAdapter<ChoiceOptionBean, BaseViewHolder>() {

    // 是否全选正确
    private var isAllRight = false

    /**
     * All six change callbacks run checkAnswer before the base handling. Any notify call, whether
     * full or ranged and with or without a payload, therefore recomputes the shared isAllRight
     * flag that multi-select rows read for their colour.
     */
    init {
        // 数据变化时重新核对答案
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                checkAnswer()
                super.onChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                checkAnswer()
                super.onItemRangeRemoved(positionStart, itemCount)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                checkAnswer()
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                checkAnswer()
                super.onItemRangeInserted(positionStart, itemCount)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                checkAnswer()
                super.onItemRangeChanged(positionStart, itemCount)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                checkAnswer()
                super.onItemRangeChanged(positionStart, itemCount, payload)
            }
        })

        // 注册item类型：1 文本，2 图片，3 音频
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<ChoiceOptionBean>() {
            // The view type is the bean's own type field, so it must be 1, 2 or 3 to match a
            // layout registered below.
            override fun getItemType(data: List<ChoiceOptionBean>, position: Int): Int {
                return data[position].type
            }
        })
        // The safe calls only chain the registrations; nothing is registered if no delegate is
        // present.
        getMultiTypeDelegate()?.addItemType(1, R.layout.item_choice_text_option)
            ?.addItemType(2, R.layout.item_choice_image_option)
            ?.addItemType(3, R.layout.item_choice_audio_option)
    }

    /**
     * 核对答案是否正确（仅多选、且显示List样式下）
     */
    private fun checkAnswer() {
        // This only matters for multiple-choice questions shown as QUESTION_LIST. In every other
        // case isAllRight keeps its last value, which starts as false. The flag is reset to false
        // first, so a stale true cannot survive a change.
        if (!isSingle && type == ChoiceQuestionType.QUESTION_LIST) {
            isAllRight = false
            val selectIndexes = mutableListOf<Int>()
            data.forEachIndexed { index, bean ->
                if (bean.select) {
                    if (QuestionUtils.isOptionCorrect(index, correctAnswer)) {
                        selectIndexes.add(index)
                    } else {
                        // Because forEachIndexed is inline, this returns from checkAnswer itself.
                        // The first selected wrong option leaves isAllRight false, and later
                        // options are not checked.
                        return
                    }
                }
            }
            // Example: correctAnswer has length 2. If the two selected options both pass
            // isOptionCorrect, the count is 2 and isAllRight becomes true. With only one of them
            // selected the count is 1 and it stays false.
            if (correctAnswer.length == selectIndexes.size) {
                isAllRight = true
            }
        }
    }

    override fun convert(
        helper: BaseViewHolder,
        item: ChoiceOptionBean,
        payloads: List<Any>
    ) {
        // On a payload (partial) rebind, text and image rows skip their content and only refresh
        // the stroke through showUpdateState. Audio rows always reset their label and url.
        when (helper.itemViewType) {
            1 -> {
                if (payloads.isEmpty()) {
                    helper.setText(
                        R.id.tv_text,
                        QuestionUtils.getOptionNo(helper.layoutPosition)
                                + " . "
                                + item.text
                    )
                }
            }

            2 -> {
                if (payloads.isEmpty()) {
                    GlideUtils.display(context, item.text, helper.getView<ImageView>(R.id.iv_option))
                    helper.setText(R.id.tv_option, QuestionUtils.getOptionNo(helper.layoutPosition))
                }
            }

            3 -> {
                helper.setText(
                    R.id.tv_option,
                    QuestionUtils.getOptionNo(helper.layoutPosition)
                )
                val audioPlayView = helper.getView<ChoiceOptionAudioPlayView>(R.id.audio_player)
                audioPlayView.url = item.text
            }
        }
        // This runs for every bind, full or partial, so selection state is always reapplied.
        showUpdateState(helper, item)
    }

    override fun convert(helper: BaseViewHolder, item: ChoiceOptionBean) {
        // 无payloads时，交给带payloads的方法处理
        convert(helper, item, mutableListOf())
    }

    /**
     * 根据是否选择、选项正确情况，更新ui显示
     */
    private fun showUpdateState(helper: BaseViewHolder, item: ChoiceOptionBean) {
        // Selected options in QUESTION_ANALYSIS mode are drawn as unselected. For single choice,
        // the colour depends on whether this option alone is correct (C_4ECD1B if so, otherwise
        // C_FF5638). For multiple choice, SIMPLE gives every selected option C_3F93FF. Other types
        // colour every selected option the same way from isAllRight, so one wrong pick turns them
        // all to C_FF5638.
        when (helper.itemViewType) {
            1 -> {
                val tvOption = helper.getView<RoundTextView>(R.id.tv_text)

                val strokeColor = if (item.select &&
                    type != ChoiceQuestionType.QUESTION_ANALYSIS
                ) {
                    if (isSingle) {
                        if (QuestionUtils.isOptionCorrect(helper.layoutPosition, correctAnswer)) {
                            ResourcesUtils.getColor(R.color.C_4ECD1B)
                        } else {
                            ResourcesUtils.getColor(R.color.C_FF5638)
                        }
                    } else {
                        if (type == ChoiceQuestionType.SIMPLE) {
                            ResourcesUtils.getColor(R.color.C_3F93FF)
                        } else if (isAllRight) {
                            ResourcesUtils.getColor(R.color.C_4ECD1B)
                        } else {
                            ResourcesUtils.getColor(R.color.C_FF5638)
                        }
                    }
                } else {
                    ResourcesUtils.getColor(android.R.color.transparent)
                }

                tvOption.delegate.strokeColor = strokeColor
            }

            2 -> {
                val flImage = helper.getView<RoundFrameLayout>(R.id.fl_content)

                val strokeColor: Int

                // Image rows also change the stroke width: 3 when shown as selected, 1 otherwise.
                // The unselected border is C_E9E9E9 rather than transparent.
                if (item.select && type != ChoiceQuestionType.QUESTION_ANALYSIS) {
                    flImage.delegate.strokeWidth = 3
                    strokeColor = if (isSingle) {
                        if (QuestionUtils.isOptionCorrect(helper.layoutPosition, correctAnswer)) {
                            ResourcesUtils.getColor(R.color.C_4ECD1B)
                        } else {
                            ResourcesUtils.getColor(R.color.C_FF5638)
                        }
                    } else {
                        if (type == ChoiceQuestionType.SIMPLE) {
                            ResourcesUtils.getColor(R.color.C_3F93FF)
                        } else if (isAllRight) {
                            ResourcesUtils.getColor(R.color.C_4ECD1B)
                        } else {
                            ResourcesUtils.getColor(R.color.C_FF5638)
                        }
                    }
                } else {
                    flImage.delegate.strokeWidth = 1
                    strokeColor = ResourcesUtils.getColor(R.color.C_E9E9E9)
                }

                flImage.delegate.strokeColor = strokeColor
            }

            3 -> {
                val audioContent = helper.getView<RoundFrameLayout>(R.id.fl_content)

                val strokeColor: Int
                val audioImage: Int

                // Single choice uses audio_single_select whether the answer is right or wrong, and
                // only the stroke colour differs. Multiple choice uses audio_select.
                if (item.select && type != ChoiceQuestionType.QUESTION_ANALYSIS) {
                    if (isSingle) {
                        if (QuestionUtils.isOptionCorrect(helper.layoutPosition, correctAnswer)) {
                            audioImage = R.drawable.audio_single_select
                            strokeColor = ResourcesUtils.getColor(R.color.C_4ECD1B)
                        } else {
                            audioImage = R.drawable.audio_single_select
                            strokeColor = ResourcesUtils.getColor(R.color.C_FF5638)
                        }
                    } else {
                        audioImage = R.drawable.audio_select
                        if (type == ChoiceQuestionType.SIMPLE) {
                            strokeColor = ResourcesUtils.getColor(R.color.C_3F93FF)
                        } else if (isAllRight) {
                            strokeColor = ResourcesUtils.getColor(R.color.C_4ECD1B)
                        } else {
                            strokeColor = ResourcesUtils.getColor(R.color.C_FF5638)
                        }
                    }
                } else {
                    // Unselected audio rows get no visible stroke, and the icon depends only on
                    // single versus multiple choice.
                    audioImage = if (isSingle) {
                        R.drawable.connect_line_audio_unselect
                    } else {
                        R.drawable.audio_unselect
                    }
                    strokeColor = ResourcesUtils.getColor(android.R.color.transparent)
                }

                helper.setImageResource(R.id.iv_option, audioImage)

                audioContent.delegate.strokeColor = strokeColor
            }
        }
    }

}
