/*
 * Shows the detail view of a finished question set from a JSON string passed in the launching
 * Intent. The JSON is parsed lazily into a QuestionResultDetailBean, which fills the header
 * fields. setPagers then builds two ResultDetailFragment pages, one with all questions and one
 * with only the wrong ones, behind a TabLayout. Questions and answers are paired by position, so
 * each question needs an answer at the same index.
 */
package cn.torverex.yj.umsfront.module.question

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import cn.torverex.yj.common.utils.GsonUtils
import cn.torverex.yj.common.utils.LoginUtils
import cn.torverex.yj.common.utils.SpanUtils
import cn.torverex.yj.common.utils.TimeUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.QuestionBean
import cn.torverex.yj.umsfront.bean.QuestionResultDetailBean
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.utils.GlideUtils
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.activity_result_detail.*

class ResultDetailActivity : BaseActivity<QuestionContract.Presenter>(), QuestionContract.View {

    companion object {
        /**
         * @Description 启动Activity
         */
        @JvmStatic
        fun start(context: Context, json: String) {
            // The whole result travels as one JSON string under the key "json", and mDataBean
            // reads that same key back.
            val intent = Intent(context, ResultDetailActivity::class.java)
            intent.putExtra("json", json)
            context.startActivity(intent)
        }
    }

    // The JSON is parsed on first access, which happens in initView, so a missing or malformed
    // extra only fails once the view is built.
    private val mDataBean by lazy {
        GsonUtils.gsonToBean(intent.getStringExtra("json"), QuestionResultDetailBean::class.java)
    }

    override fun initPresenter() {
        mPresenter = QuestionPresenter(null, this)
    }

    override fun initData() {

    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val curStudent = LoginUtils.getCurStudent()
        GlideUtils.displayHeader(this,curStudent?.headImageUrl,iv_img)
        tv_name.text = mDataBean.studentName
        // answerTime is treated as seconds and converted to milliseconds for the formatter, so 90
        // becomes 90000. The 1000L literal makes the product a Long.
        tv_duration.text = "总耗时：${TimeUtils.formatAnswerTime(mDataBean.answerTime * 1000L)}"
        tv_grade.text = mDataBean.grade
        // The grade block is shown only for status 5. Within it, the score block is hidden when
        // reportScore is true and shown when it is false. For any other status, both blocks are
        // hidden.
        if (mDataBean.status == 5) {
            ll_grade.visibility = View.VISIBLE
            if (mDataBean.reportScore) {
                ll_score.visibility = View.GONE
            } else {
                ll_score.visibility = View.VISIBLE
            }
        } else {
            ll_score.visibility = View.GONE
            ll_grade.visibility = View.GONE
        }
        tv_score.text = mDataBean.score.toString()

        //设置Tab标题中的题目数量，并将数据传递给adapter
        setPagers()
    }

    override fun setToolbarTitle() = "作品详情"

    @SuppressLint("SetTextI18n")
    private fun setPagers() {
        val dataList = ArrayList<QuestionBean>()
        val errorList = ArrayList<QuestionBean>()
        // Each question is given its answer from the same index and its own position as index, and
        // is then added to the full list. An answers list shorter than questions throws here.
        mDataBean.questions.forEachIndexed { index, dataBean ->
            // 初始化作答和批阅结果
            val answerBean = mDataBean.answers[index]
            dataBean.userAnswer = answerBean
            dataBean.index = index
            dataList.add(dataBean)
            // Only an explicit false counts as wrong. A null result, for example an unmarked
            // answer, stays out of the error list.
            if (answerBean.result != null && !answerBean.result) {
                errorList.add(dataBean)
            }
        }

        //TabLayout关联ViewPager之后，会使用PagerAdapter的getPageTitle()方法，
        // 获取TabItem的表头

        //给TabLayout关联ViewPager
        tl_tab.setupWithViewPager(vp_pager)

        //判断tl_tab相应位置是否选中，动态更新文字样式
        tl_tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            @SuppressLint("SetTextI18n")
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab text is re-read as plain text and trimmed of whitespace and control
                // characters before it is re-wrapped. This way the bold span from onTabSelected
                // does not pile up, and onTabUnselected turns it back to plain text.
                val text = tab.text.toString().trim { it <= ' ' }
                tab.text = SpanUtils().append(text).setBold().create()
            }

            @SuppressLint("SetTextI18n")
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val text = tab.text.toString().trim { it <= ' ' }
                tab.text = SpanUtils().append(text).create()
            }
        })

        // The page order must match titleList. The second page passes isError = true so it can
        // show its own empty view.
        val fragmentList = mutableListOf(
                ResultDetailFragment.newInstance(dataList, mDataBean.reportScore),
                ResultDetailFragment.newInstance(errorList, mDataBean.reportScore, true)
        )

        // With 10 questions and 3 wrong answers, the tabs read "全部试题(10)" and "仅看错题(3)".
        val titleList = mutableListOf(
                "全部试题(${dataList.size})",
                "仅看错题(${errorList.size})"
        )


        //初始化适配器
        vp_pager.adapter = object : FragmentStatePagerAdapter(mFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // The same prebuilt fragment instances are returned for positions 0 and 1, and each
            // holds its list in its arguments.
            override fun getItem(position: Int): Fragment { //从fragmentList得到对应的Fragment
                return fragmentList[position]
            }

            override fun getCount() = fragmentList.size // 返回fragmentList的大小

            //从titleList当中得到对应的Title
            override
            fun getPageTitle(position: Int) = titleList[position]

        }
    }

    override fun initToolBar() {
        super.initToolBar()
        mTbToolbar?.setNavigationIcon(R.drawable.light_toolbar_back_icon)
    }

    override fun attachLayoutRes() = R.layout.activity_result_detail
}
