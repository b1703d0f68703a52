/*
 * Shows the books of one category in a two-column grid that loads in pages, with the category id
 * read from its arguments. initData and pull-to-refresh ask for the list with isRefresh true.
 * Load-more asks again with the default false. The presenter is given the adapter so it can put
 * results into it. Tapping a book opens DubListActivity with that book's id and title.
 */
package cn.torverex.yj.umsfront.module.dub

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.adapter.DubBookListAdapter
import cn.torverex.yj.umsfront.interfaces.IEmptyView
import cn.torverex.yj.umsfront.module.base.BaseFragment
import cn.torverex.yj.umsfront.utils.BaseUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * @Description 点读教材一级
 */
class DubBookListFragment : BaseFragment<DubContract.Presenter>(), DubContract.View,
    OnRefreshListener, OnLoadMoreListener, IEmptyView {

    private val mAdapter = DubBookListAdapter()
    /**
     * The id is read once, on first use; a missing bundle or key gives an empty string.
     */
    private val categoryId: String by lazy { arguments?.getString(KEY_ID) ?: "" }

    override fun attachLayoutRes(): Int {
        return cn.torverex.yj.umsfront.common.R.layout.include_list_with_refresh
    }

    override fun initPresenter() {
        // The presenter gets the adapter so it can fill it and drive its load-more state.
        mPresenter = DubPresenter(mAdapter, this)
    }

    override fun initView() {
        mRvList?.run {
            // Adds dp_7 of padding on the left and right of the grid and none on the top or
            // bottom.
            setPadding(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_7), 0, ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_7), 0)
            layoutManager = GridLayoutManager(mActivity, 2)
            adapter = mAdapter
        }
        mAdapter.loadMoreModule?.setOnLoadMoreListener(this)
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.data[position]
            DubListActivity.start(mActivity, bean.id, bean.title)
        }
    }

    override fun initData() {
        mPresenter.getDubBookList(categoryId, true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh reuses initData, so it reloads from the first page with isRefresh true.
        initData()
    }

    override fun onLoadMore() {
        // Leaves isRefresh at its default false, so the request continues the paging.
        mPresenter.getDubBookList(categoryId)
    }

    override fun setEmptyView() {
        val view = BaseUtils.getEmptyView(mActivity, IEmptyView.EMPTY_PICTURE_BOOK)
        mAdapter.setEmptyView(view)
    }

    companion object {
        /**
         * The same key is written by newInstance and read by categoryId.
         */
        private const val KEY_ID = "categoryId"
        @JvmStatic
        fun newInstance(bookId: String): DubBookListFragment {
            val bundle = Bundle()
            bundle.putString(KEY_ID, bookId)
            val fragment = DubBookListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
