/*
 * Shows a summary of one work and leads either to answering it or to its result. In onStart, the
 * id from the start intent is used to ask QuestionPresenter for the detail. getQuestionDetailSucc
 * then fills the fields, pairs saved answers with questions, may open QuestionReasonDialog and
 * binds the action button. The activity also finishes itself when an ActCloseEvent carrying its
 * TAG arrives, which QuestionPresenter posts when a submit reports the work finished or deleted.
 */
package cn.torverex.yj.umsfront.module.question

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import cn.torverex.yj.common.annotation.BindEventBus
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.common.utils.TimeUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.QuestionDetailBean
import cn.torverex.yj.umsfront.event.ActCloseEvent
import cn.torverex.yj.umsfront.module.base.BaseActivity

import com.flyco.roundview.RoundTextView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class QuestionStartActivity : BaseActivity<QuestionContract.Presenter>(), QuestionContract.View {

    companion object {
        @JvmStatic
        fun start(context: Context, id: String) {
            val intent = Intent(context, QuestionStartActivity::class.java)
            intent.putExtra("id", id)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun setToolbarTitle(): String {
        return ResourcesUtils.getString(R.string.homework_detail)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_question_start
    }

    override fun initPresenter() {
        mPresenter = QuestionPresenter(null, this)
    }

    override fun initView() {

    }

    override fun onStart() {
        super.onStart()
        // Loading in onStart reloads the detail each time the screen becomes visible again, such
        // as on return from AnswerActivity; the id extra must be present or this line throws.
        val id = intent.getStringExtra("id")!!
        mPresenter.getQuestionDetail(id)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun initData() {

    }

    override fun getQuestionDetailSucc(data: QuestionDetailBean) {
        val answers = data.answers
        if (answers != null) {
            // Answers are matched to questions by index: with 3 questions and 2 answers, questions
            // 0 and 1 get answers and question 2 keeps its current userAnswer; surplus answers are
            // ignored.
            var i = 0
            data.questions.forEach {
                if (i < answers.size) {
                    it.userAnswer = answers[i]
                }
                i++
            }
        }

        // Status 4 opens the reason dialog with rejectNote, but only when no fragment tagged with
        // the dialog's simple name is attached, since onStart can deliver the detail more than
        // once.
        if (data.status == 4 && mFragmentManager.findFragmentByTag(QuestionReasonDialog::class.java.simpleName) == null) {
            addFragment(QuestionReasonDialog.newInstance(data.rejectNote))
        }

        findViewById<TextView>(R.id.tv_title).text = data.workTitle
        if (data.scheduleType == 1) {
            findViewById<TextView>(R.id.tv_class_name).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_class_name).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_class_name).text = "班级名称：${data.className}"
        }
        findViewById<TextView>(R.id.tv_teacher).text = "教师：${data.createByName}"
        findViewById<TextView>(R.id.tv_publish_date).text = "发布时间：${TimeUtils.formatTime(data.createTime, "yyyy-MM-dd HH:mm")}"
        findViewById<TextView>(R.id.tv_finished_date).text = "截止时间：${TimeUtils.formatTime(data.endTime, "yyyy-MM-dd HH:mm")}"
        findViewById<RoundTextView>(R.id.tv_total_score).text = "满分:${data.score}分"
        findViewById<RoundTextView>(R.id.tv_question_count).text = "共计${data.questionsCount}题"

        // Statuses 2, 3 and 4 lead to AnswerActivity and every other status leads to the result
        // screen; the click handler repeats the same test on the data captured here.
        findViewById<RoundTextView>(R.id.btn_submit).text = if (data.status == 3 || data.status == 2 || data.status == 4) "立即开始" else "查看结果"
        findViewById<RoundTextView>(R.id.btn_submit).setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View?) {
                if (data.status == 3 || data.status == 2 || data.status == 4) {
                    AnswerActivity.start(this@QuestionStartActivity, data.id, data.questions, data.status, false)
                } else {
                    HomeworkResultActivity.start(mContext, data.id)
                }
            }
        })
    }

    /**
     * Delivered on the main thread; every posted event arrives here, but only an ActCloseEvent
     * whose actName equals TAG closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any?) {
        when (event) {
            is ActCloseEvent -> {
                if (event.actName == TAG) {
                    finish()
                }
            }
        }
    }
}
