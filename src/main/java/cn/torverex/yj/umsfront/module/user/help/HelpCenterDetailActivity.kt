/*
 * Shows one help-center answer and lets the user mark it as solved or not. A caller opens it
 * through start, which puts the toolbar title and the question id into the intent. initData asks
 * the presenter for the detail, and the presenter calls back getHelpCenterDetailSucc to fill the
 * title and a WebView. The two feedback buttons send the answer through the same presenter and
 * lock the page's choice. The third button opens feedback or login, depending on login state.
 */
package cn.torverex.yj.umsfront.module.user.help

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.LoginUtils
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.adapter.HelpCenterListAdapter
import cn.torverex.yj.umsfront.bean.HelpCenterDetailBean
import cn.torverex.yj.umsfront.databinding.ActivityHelpCenterDetailBinding
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.module.main.login.LoginActivity
import cn.torverex.yj.umsfront.module.user.feedback.FeedbackActivity

/**
 * 帮助中心问题详情：答案，以及"已解决/未解决"反馈
 */
class HelpCenterDetailActivity : BaseActivity<HelpCenterContract.Presenter>(), HelpCenterContract.View {

    companion object {

        /**
         * title is the name of the question's group, shown in the toolbar.
         */
        @JvmStatic
        fun start(context: Context, title: String, id: String) {
            // Android requires a new task when an activity is started from a non-Activity context,
            // hence the flag. The extra keys must match the ones read by setToolbarTitle and mId.
            val starter = Intent(context, HelpCenterDetailActivity::class.java)
            if (context !is Activity) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            starter.putExtra("title", title)
            starter.putExtra("id", id)
            context.startActivity(starter)
        }
    }

    private var binding: ActivityHelpCenterDetailBinding? = null
    /**
     * Read once on first use; a missing extra becomes an empty id, which is still sent to the
     * presenter by initData and postFeedback.
     */
    private val mId: String by lazy { intent.getStringExtra("id") ?: "" }

    override fun attachView(): View {
        // The base class asks twice, so the same root is handed back.
        if (binding == null) {
            binding = ActivityHelpCenterDetailBinding.inflate(layoutInflater)
        }
        return binding!!.root
    }

    override fun initPresenter() {
        // The presenter pages a list; this page shows none, so it gets an unused adapter.
        mPresenter = HelpCenterPresenter(HelpCenterListAdapter(), this)
    }

    override fun setToolbarTitle(): String = intent.getStringExtra("title") ?: "帮助与反馈"

    override fun initView() {
        super.initView()
        // binding is only assigned in attachView, so this relies on attachView having run first;
        // otherwise the assertion throws.
        val binding = binding!!
        binding.btnSubmit.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View) {
                postFeedback(true)
            }
        })
        binding.btnCancel.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View) {
                postFeedback(false)
            }
        })
        binding.btnFeedBack.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View) {
                // Feedback needs a login, as on the help center page.
                if (LoginUtils.isLogin()) {
                    FeedbackActivity.start(this@HelpCenterDetailActivity)
                } else {
                    LoginActivity.start(this@HelpCenterDetailActivity)
                }
            }
        })
    }

    override fun initData() {
        mPresenter.getHelpCenterDetail(mId)
    }

    /**
     * One answer per visit: the choice is marked and both buttons are disabled.
     */
    private fun postFeedback(isSolve: Boolean) {
        val binding = binding!!
        // The request goes out first and the UI is marked at once, without waiting for the
        // presenter's result; nothing in this class enables the buttons again.
        mPresenter.postFeedback(mId, isSolve)
        binding.btnSubmit.isEnabled = false
        binding.btnCancel.isEnabled = false
        if (isSolve) {
            binding.ivSubmit.setImageResource(R.drawable.help_center_detail_good_selected)
            binding.tvSubmit.setTextColor(ResourcesUtils.getColor(R.color.colorPrimary))
        } else {
            binding.ivCancel.setImageResource(R.drawable.help_center_detail_bad_selected)
            binding.tvCancel.setTextColor(ResourcesUtils.getColor(R.color.colorPrimary))
        }
    }

    override fun getHelpCenterDetailSucc(data: HelpCenterDetailBean) {
        val binding = binding!!
        binding.tvTitle.text = data.title
        // Content is rendered as HTML in UTF-8; with a null base URL, relative links and images in
        // it have no origin to resolve against.
        binding.wvView.loadDataWithBaseURL(null, data.content, "text/html", "UTF-8", null)
    }
}
