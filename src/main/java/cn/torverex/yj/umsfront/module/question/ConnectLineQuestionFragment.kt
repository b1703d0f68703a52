/*
 * Shows a matching question in which the learner draws lines between a left column and a right
 * column. Setup runs only when the question content passes a shape check. The line view is then
 * added to the content layout and given both columns. Its completion callback either moves on to
 * the next question or shows the analysis dialog. The saved answer is the view's answer serialized
 * to JSON. Audio focus is requested in onStop and released in onDestroyView, and the line view is
 * torn down at the same time.
 */
package cn.torverex.yj.umsfront.module.question

import android.media.AudioManager
import android.os.Bundle
import android.widget.LinearLayout

import cn.torverex.yj.common.utils.GsonUtils
import cn.torverex.yj.common.utils.LogUtils
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.request.AnswerParam
import cn.torverex.yj.umsfront.utils.AudioFocusManager
import cn.torverex.yj.umsfront.utils.QuestionUtils
import cn.torverex.yj.umsfront.widget.ConnectLineView

/**
 * 连线题
 * 两侧连线
 */
class ConnectLineQuestionFragment : AnswerFragment() {

    companion object {
        fun newInstance() = ConnectLineQuestionFragment().apply {
            val bundle = Bundle()
            arguments = bundle
        }
    }

    private val mAudioFocusManager by lazy { AudioFocusManager() }
    private var mLineView: ConnectLineView? = null

    override fun initView() {
        super.initView()
        val matchItem = mDataBean.content.matchItem
        // Both side types must be set, and both item lists must be non-empty and equal in length.
        // For example, 3 lefts against 2 rights goes to the log branch, and mLineView stays null.
        if (mDataBean.content.leftType != null
            && mDataBean.content.rightType != null
            && matchItem != null
            && matchItem.lefts.isNotEmpty()
            && matchItem.rights.isNotEmpty()
            && matchItem.lefts.size == matchItem.rights.size
        ) {
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = ResourcesUtils.getDimens(R.dimen.dp_16)
                marginEnd = ResourcesUtils.getDimens(R.dimen.dp_16)
                topMargin = ResourcesUtils.getDimens(R.dimen.dp_30)
            }
            mLineView = ConnectLineView(mActivity).apply {
                // Uses view!!, so this relies on the fragment's view already existing when
                // initView runs.
                view!!.findViewById<LinearLayout>(R.id.ll_content)
                    .addView(this, layoutParams)
                //设置连线完成监听
                this.onConnectListener = object : ConnectLineView.OnConnectListener {
                    override fun onConnectFinished(result: Boolean) {
                        if (result) {
                            //连线成功
                            startNextQuestion(true)
                        } else {
                            //连线失败
                            showAnalysisDialog()
                        }
                    }
                }
                // The left column is built from both item lists plus mDataBean.answer, so the
                // expected pairing travels with the left data. The right column uses only the
                // rights, with the flag false.
                this.setData(
                    QuestionUtils.getLeftDataList(
                        mDataBean.content.leftType!!,
                        matchItem.lefts,
                        matchItem.rights,
                        mDataBean.answer
                    ),
                    QuestionUtils.getRightDataList(
                        mDataBean.content.rightType!!,
                        matchItem.rights,
                        false
                    )
                )
            }
        } else {
            LogUtils.d("连线的选项有问题！！！！！")
        }
    }

    override fun onStop() {
        super.onStop()
        mAudioFocusManager.reqAudioFocus(AudioManager.OnAudioFocusChangeListener { })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mAudioFocusManager.releaseAudioFocus()
        // Uses a safe call because mLineView is null whenever the shape check failed.
        mLineView?.onDestroy()
    }

    override fun saveAnswer(): AnswerParam {
        // If no line view was built, the answer string is whatever GsonUtils produces for null.
        return AnswerParam(mDataBean.id, GsonUtils.jsonString(mLineView?.getAnswer()))
    }
}
