/*
 * Runs one question page in an answer flow. newInstance picks a subclass by question type and
 * stores the question and its index in the arguments, which the lazy properties read back.
 * enableSubmit gates moving on and recolours the submit button. startNextQuestion() stores the
 * subclass's saveAnswer() result on the bean and asks AnswerActivity for the next page, but only
 * when submit is enabled and no sound is playing. A right answer plays a sound and moves on after
 * 500 ms; a wrong one shows the analysis dialog and enables submit after 500 ms.
 */
package cn.torverex.yj.umsfront.module.question

import android.os.Bundle
import android.view.View

import cn.torverex.yj.common.Global
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.QuestionBean
import cn.torverex.yj.umsfront.bean.request.AnswerParam
import cn.torverex.yj.umsfront.module.base.BaseFragment
import cn.torverex.yj.umsfront.utils.MediaPlayerHelper

import kotlinx.android.synthetic.main.fragment_answer.*

abstract class AnswerFragment : BaseFragment<QuestionContract.Presenter>(), QuestionContract.View {

    /**
     * 是否已加载过
     */
    private var isLoaded = false
    // True during the 500 ms right-answer delay; startNextQuestion() refuses to move on while it
    // is set.
    private var isPlaying = false
    // Throws when the arguments lack the bean, so the fragment has to be created through
    // newInstance.
    protected val mDataBean by lazy { arguments?.getParcelable<QuestionBean>("data") ?: throw NullPointerException() }
    val position by lazy { arguments?.getInt("position") ?: throw NullPointerException() }
    // The setter touches btn_submit, so it may only be set once the view exists; true paints the
    // primary colour, false paints it grey.
    protected var enableSubmit = false
        set(value) {
            if(value) btn_submit.delegate.backgroundColor = ResourcesUtils.getColor(R.color.colorPrimary)
            else btn_submit.delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_E1E1E1)
            field = value
        }

    companion object {
        fun newInstance(data: QuestionBean, position: Int): AnswerFragment {
            // Types 1 and 2 share the choice page; any other type outside 1–7, including 8, gets
            // the follow-read page.
            val fragment = when(data.type) {
                1, 2 -> ChoiceQuestionFragment.newInstance()
                3 -> FillQuestionFragment.newInstance()
                4 -> JudgmentQuestionFragment.newInstance()
                5 -> SortQuestionFragment.newInstance()
                6 -> ConnectLineQuestionFragment.newInstance()
                7 -> ShortAnswerQuestionFragment.newInstance()
                else -> FollowReadQuestionFragment.newInstance()
            }
            // Replaces the Bundle that the subclass's own newInstance set.
            fragment.arguments = Bundle().apply {
                putParcelable("data", data)
                putInt("position", position)
            }
            return fragment
        }
    }

    override fun attachLayoutRes() = R.layout.fragment_answer

    override fun initData() {
    }

    override fun initPresenter() {
        mPresenter = QuestionPresenter(null, this)
    }

    override fun initView() {
        // The displayed number is position + 1, so position 0 shows as 1.
        qv_view.initView(mDataBean.content.text, mDataBean.type, position + 1)
        // Other types get a button listener only through setLastQuestion().
        if(mDataBean.type == 7 || mDataBean.type == 2 || mDataBean.type == 3 || mDataBean.type == 8) { //这些题型通过按钮进入下一题
            btn_submit.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
                override fun onClicked(view: View?) {
                    startNextQuestion()
                }
            })
        }
    }

    abstract fun saveAnswer(): AnswerParam

    /**
     * 延迟开启下一题
     */
    fun startNextQuestion(playRightMusic: Boolean) {
        setPageDisable()
        if(playRightMusic) {    //答对了，播放音乐后进入下一题
            isPlaying = true
            MediaPlayerHelper.getInstance().playResource(mActivity, R.raw.right)
            // After 500 ms the flag clears and submit is forced on, so the nested call passes the
            // gate in startNextQuestion().
            Global.getHandler().postDelayed({
                isPlaying = false
                enableSubmit = true
                startNextQuestion()
            }, 500)
        } else {    //其他情况不播放音乐，直接进入下一题
            startNextQuestion()
        }

    }

    /**
     * 开始下一题
     */
    fun startNextQuestion(): Boolean {
        // A tap made during the 500 ms delay, or while submit is off, returns false and changes
        // nothing.
        return if(!enableSubmit || isPlaying) {
            false
        } else {
            // Cleared first, so a repeated call cannot save and switch twice.
            enableSubmit = false
            qv_view.pause()
            mDataBean.answerParam = saveAnswer()
            (activity as AnswerActivity).switchNext()
            true
        }
    }

    /**
     * 禁用页面（暂时不需要）
     */
    private fun setPageDisable() {
    }

    /**
     * 问题解析
     */
    protected fun showAnalysisDialog() {
        setPageDisable()
        MediaPlayerHelper.getInstance().playResource(mActivity, R.raw.incorrect)
        // Type 6 needs the left and right types and match items, which are asserted non-null here.
        if(mDataBean.type == 6) mActivity.addFragment(QuestionAnalysisDialog.newInstance(mDataBean.content.leftType!!, mDataBean.content.rightType!!, mDataBean.content.matchItem!!.lefts, mDataBean.content.matchItem!!.rights, mDataBean.answer, mDataBean.analysis))
        else mActivity.addFragment(QuestionAnalysisDialog.newInstance(mDataBean.type, mDataBean.answer, mDataBean.analysis))
        Global.getHandler().postDelayed({
            enableSubmit = true
        }, 500)
    }

    fun setLastQuestion() {
        enableSubmit = true
        // Replaces any listener set in initView, so the last question can be submitted by button
        // whatever its type.
        btn_submit.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(view: View?) {
                startNextQuestion()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // isLoaded limits the label, autoplay and reveal to the first resume of each view.
        if(!isLoaded) {
            if(activity is AnswerActivity) {
                val activity = activity as AnswerActivity
                if(activity.isEndPage()) btn_submit.text = "提交"
                else btn_submit.text = "下一题"
            }
            qv_view.autoPlay()
            isLoaded = true
            ll_container.visibility = View.VISIBLE
        }
    }

    override fun onStop() {
        super.onStop()
        qv_view.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The reset lets a recreated view run the first-resume setup again.
        isLoaded = false
    }
}
