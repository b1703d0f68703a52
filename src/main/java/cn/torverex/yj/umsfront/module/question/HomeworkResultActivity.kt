/*
 * Shows a student's result for one homework practice, identified by the id passed in the launch
 * intent. initData asks the presenter for the result detail. On success, getResultDetailSucc
 * stores the bean, shows the time spent, switches between the reviewed and not-reviewed layouts,
 * and fills the classmate rank list. Each share button first asks the presenter for share data for
 * its platform. Its success callback, getWorkShareStarSucc, then opens the share and shows that
 * data as a toast when sharing finishes. The detail button only acts once a result has arrived.
 */
package cn.torverex.yj.umsfront.module.question

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import cn.torverex.yj.common.http.config.URLConfig
import cn.torverex.yj.common.utils.DoubleClickHelper.OnClickListener
import cn.torverex.yj.common.utils.GsonUtils
import cn.torverex.yj.common.utils.LogUtils
import cn.torverex.yj.common.utils.LoginUtils
import cn.torverex.yj.common.utils.SpanUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.adapter.ClassmateRankAdapter
import cn.torverex.yj.umsfront.bean.QuestionResultDetailBean
import cn.torverex.yj.umsfront.event.HomeworkStateChangeEvent
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.utils.DialogUtils
import cn.torverex.yj.umsfront.utils.GlideUtils
import cn.torverex.yj.umsfront.utils.ShareHelper

import com.umeng.socialize.bean.SHARE_MEDIA

import kotlinx.android.synthetic.main.activity_homework_result.*

import org.greenrobot.eventbus.EventBus

/**
 * 作品练习 -> 作业结果页面
 */
class HomeworkResultActivity : BaseActivity<QuestionContract.Presenter>(), QuestionContract.View {

    /**
     * Falls back to an empty string when the intent has no "id" extra, so the requests and the
     * share link always get a non-null id.
     */
    private val mId by lazy { intent.getStringExtra("id") ?: "" }
    /**
     * Stays null until the detail request succeeds, and is also left unset when the status closes
     * the page.
     */
    private var mDataBean: QuestionResultDetailBean? = null
    private val mAdapter by lazy {
        ClassmateRankAdapter()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, id: String) {
            val intent = Intent(context, HomeworkResultActivity::class.java)
            // The "id" key must match the one read by mId.
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        mPresenter.getResultDetail(mId)
    }

    override fun initPresenter() {
        mPresenter = QuestionPresenter(null, this)
    }

    override fun initView() {
        //头像
        LoginUtils.getCurStudent()?.let {
            GlideUtils.displayHeader(this, it.headImageUrl, civ_header)
        }

        btn_submit.setOnClickListener(object : OnClickListener() {
            override fun onClicked(v: View?) {
                mDataBean?.let {
                    // The detail page needs exactly one answer per question. On a size mismatch
                    // only a debug log is written and nothing opens.
                    if (it.questions.size == it.answers.size) {//检验数据完整性
                        //跳转答案详情页
                        ResultDetailActivity.start(this@HomeworkResultActivity, GsonUtils.jsonString(it))
                    } else {
                        LogUtils.d("数据错误:题目和答案不匹配")
                    }
                }
            }
        })
        //返回
        btn_cancel.setOnClickListener(object : OnClickListener() {
            override fun onClicked(v: View?) {
                onBackPressed()
            }
        })
        mRvList?.layoutManager = LinearLayoutManager(this)
        mRvList?.adapter = mAdapter

        //分享给微信好友
        btn_share_wx.setOnClickListener(object : OnClickListener() {
            override fun onClicked(v: View?) {
                // The platform goes along with the request and comes back in getWorkShareStarSucc,
                // which picks the share target from it.
                mPresenter.getWorkShareStar(mId, SHARE_MEDIA.WEIXIN)
            }
        })
        //分享到微信朋友圈
        btn_share_wx_circle.setOnClickListener(object : OnClickListener() {
            override fun onClicked(v: View?) {
                mPresenter.getWorkShareStar(mId, SHARE_MEDIA.WEIXIN_CIRCLE)
            }
        })
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_homework_result
    }

    override fun setToolbarTitle(): String {
        return "作品结果"
    }

    override fun getResultDetailSucc(bean: QuestionResultDetailBean) {
        when (bean.status) {
            // Statuses 2, 3 and 4 post a state-change event whose fields are all null or -1, then
            // close the page before any data is stored or shown. Any other status goes on to
            // render.
            2, 3, 4 -> {
                toast("作业状态已变更，请重新进入")
                EventBus.getDefault().post(HomeworkStateChangeEvent(null, -1, null, -1))
                finish()
                return
            }
        }
        mDataBean = bean
        //用时
        var duration = Math.ceil(bean.answerTime / 60.0).toInt().toString() + "分"
        tv_duration.text = SpanUtils()
            .append("本次用时:  ")
            .append(duration).setBold()
            .create()

        // Only status 5 gets the reviewed layout. Every other status that reaches here gets the
        // not-reviewed layout.
        updateReviewState(bean.status == 5, bean)
        //同学榜单
        mAdapter.replaceData(bean.manifestations)
    }

    /**
     * 是否批阅的完成态切换
     */
    private fun updateReviewState(finished: Boolean, bean: QuestionResultDetailBean) {
        if (finished) {
            tv_remark.visibility = View.VISIBLE
            ll_review.visibility = View.VISIBLE
            ll_not_review.visibility = View.GONE
            // The share row is visible only in the reviewed state, so the share buttons can be
            // used only after review.
            ll_share.visibility = View.VISIBLE
            //评语
            var tips = when (bean.grade) {
                "A+", "A" -> {
                    "你太优秀了，真棒！"
                }
                "B+", "B" -> {
                    "表现不错，继续加油哟~"
                }
                "C+", "C" -> {
                    "还需要更加努力哟！"
                }
                else -> {
                    ""
                }
            }
            // Grades other than A+, A, B+, B, C+ and C leave the remark text empty.
            tv_remark.text = tips
            //答题数量
            tv_question_count.text = bean.questionsCount.toString()
            //等级
            tv_grade.text = bean.grade
            //获得星星
            tv_star_count.text = bean.stars.toString()
        } else {
            tv_remark.visibility = View.GONE
            ll_review.visibility = View.GONE
            ll_not_review.visibility = View.VISIBLE
            // Hiding the review block and the share row leaves only the pending notice and its
            // explanation tag.
            ll_share.visibility = View.GONE

            // The listener is set each time the not-reviewed state is applied, and each call
            // replaces the previous one on the same view.
            tv_tag.setOnClickListener(object : OnClickListener() {
                override fun onClicked(p0: View?) {
                    DialogUtils.showSingleButtonDialog(this@HomeworkResultActivity,
                        "说明",
                        "客观题系统已AI智能批改\n主观题需要教师进行批该\n批阅后再来查看作品结果吧~",
                        "我知道了",
                        DialogInterface.OnClickListener { dialog, which -> dialog.dismiss();})
                }
            })
        }
    }

    override fun getWorkShareStarSucc(platform: SHARE_MEDIA, data: String?) {
        share(platform, data)
    }

    private fun share(platform: SHARE_MEDIA, data: String?) {
        // Prefers the English name, then the student name, and stays empty when both are blank or
        // no student is logged in.
        var studentName = ""
        LoginUtils.getCurStudent()?.let {
            studentName = if (!it.englishName.isNullOrEmpty()) {
                it.englishName
            } else if (!it.studentName.isNullOrEmpty()) {
                it.studentName
            } else {
                ""
            }
        }
        // The shared link points to the H5 share page for the same id used for the result request.
        val shareUrl = URLConfig.H5_QS_BASE_URL + "/#/tk-share?id=" + mId
        ShareHelper(mContext as FragmentActivity, 100)
            .link(shareUrl)
            .description("${studentName}同学提交的作品练习，一起见证ta的进步吧～")
            .title("我在优加青少完成的作品，快来看看吧")
            .platform(platform)
            .listener(object : ShareHelper.SimpleUMShareListener() {
                override fun onResult(platform: SHARE_MEDIA?) {
                    super.onResult(platform)
                    // Shows the data string from the share request when it is non-empty, otherwise
                    // a generic success message.
                    if (!data.isNullOrEmpty()) {
                        toast(data)
                    } else {
                        toast("分享成功")
                    }
                }

                override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                    super.onError(platform, t)
                    // The throwable's message is appended to the failure text.
                    toast("分享失败：" + t?.message)
                }
            })
            .share()
    }

}
