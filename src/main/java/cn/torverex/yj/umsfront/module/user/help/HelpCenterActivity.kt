/*
 * Shows the help-and-feedback screen: a list of help entries filled by HelpCenterPresenter, plus a
 * feedback button that opens the feedback screen or, for logged-out users, the login screen. The
 * activity hands one adapter instance to both the presenter (in initPresenter) and the
 * RecyclerView (in initView). Because of this, data the presenter sets appears in the list
 * directly. initData starts the list request, and the row-click handler changes how entries are
 * expanded.
 */
package cn.torverex.yj.umsfront.module.user.help

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.torverex.yj.common.utils.LoginUtils
import cn.torverex.yj.common.widget.ListDivider
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.adapter.HelpCenterListAdapter
import cn.torverex.yj.umsfront.bean.HelpCenterBean
import cn.torverex.yj.umsfront.bean.HelpCenterDetailBean
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.module.main.login.LoginActivity
import cn.torverex.yj.umsfront.module.user.feedback.FeedbackActivity

class HelpCenterActivity : BaseActivity<HelpCenterContract.Presenter>(), HelpCenterContract.View {

    /**
     * Lazy, so the presenter and the RecyclerView get the same adapter object, whichever asks
     * first.
     */
    private val mAdapter by lazy {
        HelpCenterListAdapter()
            .apply {
                // Tapping a title toggles expansion for entries with more than two contents
                setOnItemChildClickListener { adapter, _view, position ->

                    if (_view.id == R.id.ll_title) {
                        val bean = adapter.data[position] as HelpCenterBean
                        // Entries with two or fewer contents ignore title taps, so their expansion
                        // flag never changes.
                        if (bean.contents.size > 2) {
                            bean.expansion = !bean.expansion
                            // Only the tapped row is rebound, so it redraws in its new expanded or
                            // collapsed state without refreshing the rest of the list.
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
                loadMoreModule?.setOnLoadMoreListener {

                }
            }
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, HelpCenterActivity::class.java)
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // makes Android throw, so the flag is added only in that case.
            if (context !is Activity) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(starter)
        }
    }

    override fun attachLayoutRes(): Int = R.layout.activity_help_center

    override fun initPresenter() {
        mPresenter = HelpCenterPresenter(mAdapter, this)
    }

    override fun setToolbarTitle(): String = "帮助与反馈"

    override fun initView() {
        val act = this

        //反馈按钮
        findViewById<View>(R.id.btn_feed_back).setOnClickListener {

            // The login state is checked on each tap, so a user who logs in later gets the
            // feedback screen on the next tap.
            if (LoginUtils.isLogin()) {
                FeedbackActivity.start(act)
            } else {
                LoginActivity.start(act)
            }
        }

        // If mRvList is null, the list is never configured and the adapter is never attached.
        mRvList?.apply {
            layoutManager = LinearLayoutManager(act)
            addItemDecoration(
                ListDivider.Build()
                    .setHeight(cn.torverex.yj.umsfront.common.R.dimen.dp_1)
                    .setColor(R.color.C_F4F4F4)
                    .build()
            )
            adapter = mAdapter
        }
    }

    override fun initData() {
        mPresenter.getHelpCenterList()
    }

    override fun getHelpCenterDetailSucc(data: HelpCenterDetailBean) {

    }
}
