/*
 * A repeat-after-me reading question: the student records themselves reading the question's text,
 * an evaluator scores each attempt, and up to three accepted attempts can be selected, replayed
 * and submitted. Pressing record asks for the microphone permission, then startEvaluation starts
 * the evaluator and a 40-second countdown. Tapping the progress ring, or the countdown running
 * out, calls stopRecordVoice, after which the evaluator reports back through handleResult, which
 * stores the attempt and selects it. The shared mIsRecording flag makes every other button ignore
 * taps until recording ends. saveAnswer submits the best-scoring attempt.
 */
package cn.torverex.yj.umsfront.module.question

import android.Manifest
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity

import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.LogUtils
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.FollowReadItemBean
import cn.torverex.yj.umsfront.bean.request.AnswerParam
import cn.torverex.yj.umsfront.utils.EvaluationManager
import cn.torverex.yj.umsfront.utils.MediaPlayerListener
import cn.torverex.yj.umsfront.utils.MediaPlayerManager
import cn.torverex.yj.umsfront.utils.PermissionUtils
import cn.torverex.yj.umsfront.widget.QuestionView
import cn.torverex.yj.umsfront.xml.Result

import com.dinuscxj.progressbar.CircleProgressBar
import com.flyco.roundview.RoundFrameLayout
import com.flyco.roundview.RoundTextView

import io.reactivex.functions.Consumer

import kotlin.math.roundToInt

/**
 * Adds the follow-read controls to the inherited answer layout and supplies the answer through
 * saveAnswer.
 */
class FollowReadQuestionFragment: AnswerFragment() {

    companion object {

        /**
         * The arguments bundle stays empty, because all question data comes from the inherited
         * mDataBean.
         */
        fun newInstance(): FollowReadQuestionFragment {
            val args = Bundle()
            val fragment = FollowReadQuestionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val mTvScore by lazy { mRootView.findViewById<RoundTextView>(R.id.tv_score) }
    private val mBtnRecord by lazy { mRootView.findViewById<View>(R.id.btn_record) }
    private val mIvRecording by lazy { mRootView.findViewById<ImageView>(R.id.iv_recording) }
    private val mCpbProgress by lazy { mRootView.findViewById<CircleProgressBar>(R.id.cpb_progress) }
    private val mBtnListener by lazy { mRootView.findViewById<RoundFrameLayout>(R.id.btn_listener) }
    private val mIvListener by lazy { mRootView.findViewById<ImageView>(R.id.iv_listener) }

    private val mItemViewList = mutableListOf<RoundTextView>()
    private val mMediaPlayerManager = MediaPlayerManager()
    /**
     * The evaluator reports to handleResult on success; on error the attempt is aborted with
     * stopRecordVoice(true), which clears the recording state at once because no result will
     * follow.
     */
    private val mEvaluationManager by lazy { EvaluationManager(mActivity, 2, object : EvaluationManager.ResultListener {
        override fun onResult(result: Result) {
            handleResult(result)
        }

        override fun onError(code: Int, message: String) {
            stopRecordVoice(true)
            enableSubmit = true
        }
    }) }

    private var mIsRecording = false
    /**
     * Index into mItemList of the selected attempt; -1 means nothing is selected yet, so
     * updateItemView and playRecordAudio do nothing.
     */
    private var mCurItem = -1
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Holds only accepted attempts, in recording order; button i in mItemViewList shows attempt i.
     */
    internal val mItemList = mutableListOf<FollowReadItemBean>()
    /**
     * The attempt currently being recorded; it joins mItemList only once a non-rejected result
     * arrives.
     */
    private var mFollowReadItemBean: FollowReadItemBean? = null

    override fun initView() {
        super.initView()
        val view = layoutInflater.inflate(R.layout.include_follow_read_question, null)
        // Inserted at index 1, so the follow-read controls sit right after the container's first
        // child.
        requireView().findViewById<LinearLayout>(R.id.ll_container).addView(view, 1, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

        mItemViewList.apply {
            add(mRootView.findViewById(R.id.btn_record1))
            add(mRootView.findViewById(R.id.btn_record2))
            add(mRootView.findViewById(R.id.btn_record3))
        }

        // Selecting an attempt is blocked while recording, so mCurItem cannot change under an
        // evaluation in progress.
        for (i in mItemViewList.indices) {
            mItemViewList[i].setOnClickListener(object : DoubleClickHelper.OnClickListener() {
                override fun onClicked(v: View?) {
                    if (mIsRecording) {
                        return
                    }
                    mCurItem = i
                    updateEvaluationText(mItemList[mCurItem].result)
                    updateItemView()
                }
            })
        }

        mBtnRecord.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View?) {
                // Nothing to read, or a recording already running, means the tap is ignored.
                if (mDataBean.content.audioOrgText == null || mIsRecording) {
                    return
                }
                // Three is the number of attempt buttons, so a fourth accepted attempt would have
                // no button to show it.
                if (mItemList.size >= 3) {
                    toast("录音次数已达上限")
                    return
                }
                // Only a granted permission starts a recording: the question view's own playback
                // is paused and the replay icon is reset before the evaluator starts.
                PermissionUtils.takePermission(mActivity as FragmentActivity, Manifest.permission.RECORD_AUDIO).subscribe(object : Consumer<Boolean> {
                    override fun accept(t: Boolean) {
                        if (t) {
                            setRecording(true)
                            requireView().findViewById<QuestionView>(R.id.qv_view).pause()
                            mIvListener.setImageResource(R.drawable.picture_book_detail_point_read_listener)
                            startEvaluation(mDataBean.content.audioOrgText!!)
                        } else {
                            toast("权限被拒绝")
                        }
                    }
                })
            }
        })

        mBtnListener.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View?) {
                if (mIsRecording) {
                    return
                }
                playRecordAudio()
            }
        })

        // stopRecordVoice without the flag asks the evaluator to finish normally, so the recording
        // so far is still scored and handed to handleResult.
        mCpbProgress.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View?) {
                if (mIsRecording) {
                    stopRecordVoice()
                    mCountDownTimer?.cancel()
                }
            }
        })

        // Each way playback can end puts the static replay icon back in place of the animated one.
        mMediaPlayerManager.mListener = object : MediaPlayerListener {
            override fun onStartPrepare() {
                startLoading(false)
            }

            override fun onPrepared(mMediaPlayer: MediaPlayer) {
                loadingFinished(false)
            }

            override fun onOnCompletion(mMediaPlayer: MediaPlayer) {
                mIvListener.setImageResource(R.drawable.picture_book_detail_point_read_listener)
            }

            override fun onError() {
                LogUtils.d("播放出错")
                mIvListener.setImageResource(R.drawable.picture_book_detail_point_read_listener)
            }

            override fun onPause() {
                mIvListener.setImageResource(R.drawable.picture_book_detail_point_read_listener)
            }

            override fun onSeekComplete(mMediaPlayer: MediaPlayer) {
            }
        }
    }

    /**
     * 播放朗读录音
     */
    private fun playRecordAudio() {
        // An index of -1, or one past the list, means no attempt is selected.
        if (mCurItem < 0 || mCurItem >= mItemList.size) {
            return
        }
        // A null path is treated as empty, so an attempt without a file plays nothing.
        val audioFilePath = mItemList[mCurItem].audioFilePath ?: ""
        if (audioFilePath.isNotEmpty()) {
            mIvListener.apply {
                setImageResource(R.drawable.anim_picture_book_detail_listening)
                (drawable as AnimationDrawable).start()
            }
            // Resetting first stops any earlier playback before the new file starts.
            mMediaPlayerManager.reset()
            mMediaPlayerManager.start(audioFilePath)
        }
    }

    /**
     * 更新录音项目
     */
    private fun updateItemView() {
        if (mCurItem < 0) {
            return
        }
        mBtnListener.visibility = View.VISIBLE
        for (index in mItemViewList.indices) {
            // Buttons appear only for recorded attempts; with two attempts, buttons 0 and 1 show
            // and button 2 stays invisible but keeps its space.
            mItemViewList[index].visibility = if (index < mItemList.size) View.VISIBLE else View.INVISIBLE
            // The selected attempt is drawn in the primary color with wider padding; the others
            // are grey.
            if (index == mCurItem) {
                mItemViewList[index].apply {
                    delegate.backgroundColor = ResourcesUtils.getColor(R.color.colorPrimary)
                    setTextColor(ResourcesUtils.getColor(R.color.white))
                    setPadding(ResourcesUtils.getDimens(R.dimen.dp_17), 0, ResourcesUtils.getDimens(R.dimen.dp_17), 0)
                }
            } else {
                mItemViewList[index].apply {
                    delegate.backgroundColor = ResourcesUtils.getColor(R.color.C_EAEAEA)
                    setTextColor(ResourcesUtils.getColor(R.color.C_787878))
                    setPadding(ResourcesUtils.getDimens(R.dimen.dp_8), 0, ResourcesUtils.getDimens(R.dimen.dp_8), 0)
                }
            }
        }
    }

    /**
     * 更新打分项
     */
    private fun updateEvaluationText(result: Result?) {
        // A rejected result leaves the previous score on screen.
        if (result == null || result.is_rejected) return
        mTvScore.visibility = View.VISIBLE
        // otherScore is scaled as a percentage of the question's score: 85 with a question worth
        // 10 gives 8.5, which rounds to 9.
        mTvScore.text = ((result.otherScore / 100 * mDataBean.score).roundToInt()).toString() + "分"
    }

    internal fun handleResult(result: Result) {
        // With no attempt started there is nothing to store, and only the recording state is
        // cleared.
        mFollowReadItemBean?.let {
            if (it.text.isNotEmpty()) {
                it.result = result
                // A rejected attempt keeps its result but is not added, so it takes no button and
                // cannot be submitted.
                if (result.is_rejected) {
                    toast(ResourcesUtils.getString(R.string.question_follow_read_hint))
                } else {
                    mItemList.add(it)
                    // The new attempt becomes the selection, so the replay button plays it
                    // straight away.
                    mCurItem = mItemList.size - 1
                    updateItemView()
                    enableSubmit = true
                    mBtnListener.delegate.backgroundColor = ResourcesUtils.getColor(R.color.colorPrimary)
                }
                updateEvaluationText(result)
            } else {
                toast(ResourcesUtils.getString(R.string.question_follow_read_hint))
            }
        }
        // Runs on every path, so the buttons accept taps again after any result.
        setRecording(false)
    }

    internal fun startEvaluation(text: String) {
        mFollowReadItemBean = FollowReadItemBean(text)
        // The evaluator returns the recording's file path; an empty path means it did not start,
        // so no timer or recording UI is shown.
        mEvaluationManager.startEvaluating(text).let {
            if (it.isNotEmpty()) {
                mFollowReadItemBean!!.audioFilePath = it
                mCountDownTimer?.cancel()
                // The progress ring counts elapsed milliseconds against a 40 000 ms limit.
                mCpbProgress.max = 40 * 1000
                mCpbProgress.visibility = View.VISIBLE
                mIvRecording.setImageResource(R.drawable.anim_dub_detail_speaking)
                (mIvRecording.drawable as AnimationDrawable).start()
                mBtnRecord.visibility = View.INVISIBLE
                // Ticks every 50 ms; with 10 000 ms left the progress is 30 000, three quarters of
                // the ring.
                mCountDownTimer = object : CountDownTimer(40 * 1000, 50) {
                    override fun onFinish() {
                        stopRecordVoice()
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        mCpbProgress.progress = (40 * 1000 - millisUntilFinished).toInt()
                    }
                }
                mCountDownTimer?.start()
            }
        }
    }

    /**
     * canFinished true aborts: the evaluator is cancelled and the recording flag cleared here;
     * false lets the evaluator finish, and handleResult clears the flag.
     */
    internal fun stopRecordVoice(canFinished: Boolean = false) {
        mCountDownTimer?.cancel()
        mCpbProgress.visibility = View.INVISIBLE
        (mIvRecording.drawable as AnimationDrawable).stop()
        mBtnRecord.visibility = View.VISIBLE
        if (canFinished) {
            setRecording(false)
            mEvaluationManager.cancel()
        } else {
            mEvaluationManager.stopEvaluating()
        }
    }

    /**
     * The question view also stops taking touches while recording, so it cannot start playback
     * over the microphone.
     */
    internal fun setRecording(isRecording: Boolean) {
        mIsRecording = isRecording
        requireView().findViewById<QuestionView>(R.id.qv_view).interceptTouchEvent = isRecording
    }

    /**
     * The best attempt wins; with >= a tie goes to the later attempt, so scores 70, 85, 85 submit
     * attempt 2. With no attempts the score is 0 and no file is attached.
     */
    override fun saveAnswer(): AnswerParam {
        var maxScore = 0f
        var maxIndex = 0
        for (i in mItemList.indices) {
            val result = mItemList[i].result
            if (result != null && result.otherScore >= maxScore) {
                maxScore = result.otherScore
                maxIndex = i
            }
        }
        val score = (maxScore / 100 * mDataBean.score).roundToInt()
        val answerParam = AnswerParam(mDataBean.id, score.toString())
        if (!mItemList.isNullOrEmpty() && maxIndex < mItemList.size) {
            answerParam.filePath = mItemList[maxIndex].audioFilePath
        }
        return answerParam
    }

    /**
     * The evaluator, timer and player are stopped before the views go away, so no tick, finish or
     * playback callback touches released views.
     */
    override fun onDestroyView() {
        mEvaluationManager.destroy()
        mMediaPlayerManager.reset()
        mCountDownTimer?.cancel()
        super.onDestroyView()
    }
}
