/*
 * Shows the lessons of one graded-reading book in a two-column grid, using the book id and title
 * passed in the intent extras. initData gives the adapter the last lesson id saved for this book
 * and student, then loads the first page. Pull-to-refresh also loads the first page, while
 * load-more fetches the next one. Tapping a lesson asks for storage permission first and, if
 * granted, hands that lesson's ids and name to the presenter.
 */
package cn.torverex.yj.umsfront.module.gradedread

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.LoginUtils
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.common.utils.SpUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.adapter.GradedReadListAdapter
import cn.torverex.yj.umsfront.interfaces.IEmptyView
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.utils.BaseUtils
import cn.torverex.yj.umsfront.utils.PermissionUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 分级阅读列表界面
 */
class GradedReadListActivity : BaseActivity<GradedReadContract.Presenter>(), GradedReadContract.View, IEmptyView, OnRefreshListener {

    private val mAdapter = GradedReadListAdapter()

    /**
     * Read lazily so the intent is used only after the activity has it. A missing extra gives an
     * empty string, which makes initData skip the last-lesson lookup.
     */
    private val mBookId: String by lazy { intent.getStringExtra("bookId") ?: "" }

    override fun attachLayoutRes(): Int {
        return R.layout.include_toolbar_list
    }

    override fun initPresenter() {
        mPresenter = GradedReadPresenter(mAdapter, this)
    }

    override fun initView() {
        // Sets 10dp padding on the left, top and right and none on the bottom.
        mRvList?.setPadding(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_10), ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_10),
            ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_10), 0)
        mRvList?.layoutManager = GridLayoutManager(this, 2)
        mRvList?.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            if (!DoubleClickHelper.isOnDoubleClick()) {
                getGradedReadDetail(position)
            }
        }
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            mPresenter.getGradedReadList(mBookId)
        }
    }

    private fun getGradedReadDetail(position: Int) {
        // The permission check emits a Boolean. The position captured at the tap selects the row
        // that is read once the result arrives.
        PermissionUtils.takeStoragePermission(mContext)
            .subscribe {
                if (it) {
                    val bean = mAdapter.data[position]
                    // The lesson's audioId is passed as the presenter's videoId argument.
                    mPresenter.getGradedReadDetail(mBookId, bean.id, bean.sectionName, bean.audioId)
                } else {
                    toast("权限被拒绝")
                }
            }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.getGradedReadList(mBookId, true)
    }

    override fun setToolbarTitle(): String {
        return intent.getStringExtra("title") ?: ""
    }

    override fun initData() {
        // The saved id is looked up only when both the student id and the book id are non-empty.
        LoginUtils.getStudentId()?.let {
            if (it.isNotEmpty()) {
                if (mBookId.isNotEmpty()) {
                    // The key is the book id followed by the student id, for example "b1" and "s9"
                    // give "b1s9". When nothing is saved, the result is "".
                    val lastId = SpUtils.getString(mBookId + it, "")
                    mAdapter.lastId = lastId
                }
            }
        }
        mPresenter.getGradedReadList(mBookId, true)
    }

    override fun setEmptyView() {
        val emptyView = BaseUtils.getEmptyView(this, 21)
        mAdapter.setEmptyView(emptyView)
    }

    companion object {

        @JvmStatic
        fun start(context: Context, bookId: String, title: String) {
            val intent = Intent(context, GradedReadListActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("bookId", bookId)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }

    }

}
