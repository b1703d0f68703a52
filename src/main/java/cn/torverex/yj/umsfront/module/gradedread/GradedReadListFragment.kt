/*
 * Shows books for one category in a two-column grid that supports pull-to-refresh and load-more
 * paging. GradedReadPresenter is given the same adapter the grid displays, so the books it loads
 * reach the screen through mAdapter. The first load and each refresh call getBookList with true,
 * while each load-more call omits that flag. Tapping a book opens GradedReadListActivity for that
 * book.
 */
package cn.torverex.yj.umsfront.module.gradedread

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.adapter.GradedReadBookListAdapter
import cn.torverex.yj.umsfront.common.R
import cn.torverex.yj.umsfront.interfaces.IEmptyView
import cn.torverex.yj.umsfront.module.base.BaseFragment
import cn.torverex.yj.umsfront.utils.BaseUtils

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 分级阅读图书列表
 */
class GradedReadListFragment : BaseFragment<GradedReadContract.Presenter>(),
    GradedReadContract.View, OnRefreshListener, OnLoadMoreListener, IEmptyView {

    private val mAdapter = GradedReadBookListAdapter()
    /**
     * Read from the arguments on first access and then cached, so later argument changes are not
     * seen; an absent bundle or key gives an empty string.
     */
    val categoryId: String by lazy {
        arguments?.getString("categoryId") ?: ""
    }

    override fun attachLayoutRes() =
        R.layout.include_list_with_refresh

    override fun initPresenter() {
        mPresenter = GradedReadPresenter(mAdapter, this)
    }

    override fun initView() {
        mRvList?.setPadding(ResourcesUtils.getDimens(R.dimen.dp_7), 0,
            ResourcesUtils.getDimens(R.dimen.dp_7), 0)
        // Two columns, with dp_7 horizontal padding set on the list just above.
        mRvList?.layoutManager = GridLayoutManager(mActivity, 2)
        mRvList?.adapter = mAdapter

        // 上拉加载更多
        mAdapter.loadMoreModule?.setOnLoadMoreListener(this)

        mAdapter.setOnItemClickListener { _, _, position ->
            val bookBean = mAdapter.data[position]
            GradedReadListActivity.start(mActivity, bookBean.id, bookBean.picturebookName)
        }
    }

    override fun initData() {
        mPresenter.getBookList(categoryId, true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh repeats the initial load, including its true flag.
        initData()
    }

    override fun onLoadMore() {
        mPresenter.getBookList(categoryId)
    }

    override fun setEmptyView() {
        val tag = BaseUtils.getEmptyView(mActivity, 21)
        mAdapter.setEmptyView(tag)
    }

    companion object {
        /**
         * 使用 bookId 创建一个 [GradedReadListFragment] 的实例
         */
        @JvmStatic
        fun newInstance(bookId: String): GradedReadListFragment {
            // The bookId value is stored under the "categoryId" key, which categoryId reads back.
            return GradedReadListFragment().apply {
                arguments = Bundle().apply {
                    putString("categoryId", bookId)
                }
            }
        }
    }
}
