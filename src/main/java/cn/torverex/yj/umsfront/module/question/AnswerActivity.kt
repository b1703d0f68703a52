/*
 * Runs a timed answering session for the questions passed in the launching intent. Each question
 * with a positive type becomes an AnswerFragment page in a ViewPager, and a one-second interval
 * updates the elapsed-time label. switchNext moves forward a page at a time, and on the last page
 * it flags that page and shows the submit dialog. postAnswer collects each question's stored
 * answer and hands it, with the elapsed seconds, to the presenter. On success, postAnswerSucc
 * posts a homework-change event, opens the result screen and finishes.
 */
package cn.torverex.yj.umsfront.module.question

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import cn.torverex.yj.common.utils.KeyboardUtils
import cn.torverex.yj.common.utils.TimeUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.QuestionBean
import cn.torverex.yj.umsfront.bean.request.AnswerParam
import cn.torverex.yj.umsfront.dialog.AnswerSubmitDialog
import cn.torverex.yj.umsfront.event.HomeworkStateChangeEvent
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.utils.AudioFocusManager
import cn.torverex.yj.umsfront.utils.DialogUtils

import com.gyf.barlibrary.ImmersionBar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_answer.*

import org.greenrobot.eventbus.EventBus

class AnswerActivity : BaseActivity<QuestionContract.Presenter>(), QuestionContract.View {

    private val mFragmentList: MutableList<AnswerFragment> = ArrayList()
    /**
     * The non-null assertion throws on first access if the activity was launched without the
     * question extra; start always supplies it.
     */
    val questionList by lazy { intent.getParcelableArrayListExtra<QuestionBean>("question")!! }
    private val mStatus by lazy { intent.getIntExtra("status", 0) }
    private val mId by lazy { intent.getStringExtra("id") ?: "" }
    private val mAudioFocusManager by lazy { AudioFocusManager() }

    private var mSubscribe: Disposable? = null
    /**
     * Counted in milliseconds and raised by 1000 on each timer tick; postAnswer divides it by 1000
     * to send whole seconds.
     */
    private var mDuration = 0L  // 作业用时

    override fun initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).init()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_answer
    }

    override fun initPresenter() {
        mPresenter = QuestionPresenter(null, this)
    }

    override fun initView() {
        // 设置fragmentlist
        mFragmentList.clear()
        // Questions whose type is zero or below get no page, so page positions can differ from
        // list indices. For example, types [0,2,1] give two pages, which receive list indices 1
        // and 2.
        for ((index, questionBean) in questionList.withIndex()) {
            if (questionBean.type > 0) {
                mFragmentList.add(AnswerFragment.newInstance(questionBean, index))
            }
        }
        // The title counts from page 1. With no qualifying questions it reads 1/0.
        tv_toolbar_title.text = "1/${mFragmentList.size}"
        tv_time.text = "00:00:00"

        vp_pager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return mFragmentList[position]
            }

            // instantiateItem may return a fragment restored by the FragmentManager rather than
            // the one from getItem. The list slot is overwritten with that instance so
            // getCurFragment and switchNext act on the fragment actually shown.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position) as AnswerFragment
                mFragmentList[position] = fragment
                return fragment
            }

            override fun getCount(): Int {
                return mFragmentList.size
            }
        }
        vp_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                tv_toolbar_title.text = "${position + 1}/${mFragmentList.size}"
            }

        })
    }

    /**
     * Returns null when the current position is not inside the page list, for example when there
     * are no pages.
     */
    fun getCurFragment(): AnswerFragment? {
        return if (vp_pager.currentItem < mFragmentList.size)
            mFragmentList[vp_pager.currentItem]
        else
            null
    }

    override fun initData() {
        mDuration = 0L
        startTime()
    }

    /**
     * 开始计时
     */
    private fun startTime() {
        mSubscribe?.dispose()
        // First emits after one second and then every second. Ticks are observed on the main
        // thread so the label can be updated.
        mSubscribe = Observable.interval(1000, 1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Long> {
                override fun accept(t: Long?) {
                    mDuration += 1000
                    tv_time.text = TimeUtils.formatAnswerTime(mDuration)
                }
            }, object : Consumer<Throwable> {
                // On error the timer restarts; startTime disposes the old subscription first, and
                // mDuration keeps its accumulated value.
                override fun accept(t: Throwable?) {
                    startTime()
                }
            })
    }

    /**
     * 跳转到下一页
     */
    fun switchNext() {
        // The submit dialog's flag is true for retry launches or when the status is 4.
        if (isEndPage()) {
            mFragmentList[vp_pager.currentItem].setLastQuestion()
            addFragment(
                AnswerSubmitDialog.newInstance(
                    intent.getBooleanExtra("retry", false) || mStatus == 4
                )
            )
        } else {
            vp_pager.currentItem = vp_pager.currentItem + 1
        }
    }

    /**
     * Compares against the page list, not questionList, since questions with a non-positive type
     * have no page.
     */
    fun isEndPage(): Boolean {
        return vp_pager.currentItem == mFragmentList.size - 1
    }

    /**
     * Relaunches with the same id, questions and status but with retry set to true, so the next
     * submit dialog gets true, then closes this screen.
     */
    fun restart() {
        val list = intent.getParcelableArrayListExtra<QuestionBean>("question");
        AnswerActivity.start(this, mId, list, mStatus, true)
        finish()
    }

    /**
     * 提交答案
     */
    fun postAnswer() {
        // Truncated to whole seconds, so 65400 ms is sent as 65.
        val duration = mDuration / 1000
        val answerList = mutableListOf<AnswerParam>()
        // 获取所有题目的答案
        for ((index, question) in questionList.withIndex()) {
            if (question.answerParam != null) {
                answerList.add(question.answerParam!!)
            } else {
                toast("第${index+1}题缺少答案")
            }
        }
        (mPresenter as QuestionContract.Presenter).postAnswer(mId, duration.toString(), answerList)
    }

    override fun postAnswerSucc() {
        toast("提交成功")
        // 发送作业状态改变的通知
        EventBus.getDefault().post(HomeworkStateChangeEvent(null, -1, null, -1))
        // 跳转到作业结果界面
        HomeworkResultActivity.start(this, mId)
        finish()
    }

    override fun onStop() {
        super.onStop()
        // activity到后台时，请求音频焦点
        mAudioFocusManager.reqAudioFocus(AudioManager.OnAudioFocusChangeListener {
            //音频焦点改变后的回调
        })
    }

    override fun onDestroy() {
        // Releases the focus requested in onStop and stops the timer.
        mAudioFocusManager.releaseAudioFocus()
        mSubscribe?.dispose()
        KeyboardUtils.hideSoftInput(this)
        super.onDestroy()
    }

    /**
     * The activity closes only after the user confirms in the dialog, whose listener calls the
     * superclass back handling.
     */
    override fun onBackPressed() {
        DialogUtils.showDialog(this, "本次任务还未完成，确认退出？", DialogInterface.OnClickListener { dialog, which ->
            super.onBackPressed()
        })
    }

    companion object {
        @JvmStatic
        fun start(context: Context, id: String, question: ArrayList<QuestionBean>, status: Int, retry: Boolean) {
            val intent = Intent(context, AnswerActivity::class.java)
            intent.putExtra("id", id)
            intent.putParcelableArrayListExtra("question", question)
            intent.putExtra("status", status)
            intent.putExtra("retry", retry)
            // Starting an activity from a context that is not an Activity needs the new-task flag.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
