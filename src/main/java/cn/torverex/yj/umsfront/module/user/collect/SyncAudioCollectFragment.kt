/*
 * Lists the user's collected sync audio items. It shares the include_list_with_refresh layout and
 * MyCollectPresenter with the other collect tabs, passing 3 to refreshData and loadData. The list
 * is reloaded in onStart instead of initData, so it refreshes every time the fragment becomes
 * visible again, for example after returning from the detail screen. The fragment itself is the
 * adapter's load-more listener and the refresh listener.
 */
package cn.torverex.yj.umsfront.module.user.collect

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torverex.yj.common.widget.ListDivider
import cn.torverex.yj.umsfront.adapter.SyncAudioCollectListAdapter
import cn.torverex.yj.umsfront.common.R
import cn.torverex.yj.umsfront.interfaces.IEmptyView
import cn.torverex.yj.umsfront.module.base.BaseFragment
import cn.torverex.yj.umsfront.module.syncaudio.detail.SyncAudioDetailActivity
import cn.torverex.yj.umsfront.utils.BaseUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class SyncAudioCollectFragment : BaseFragment<MyCollectContract.Presenter>(), MyCollectContract.View, IEmptyView, OnLoadMoreListener, OnRefreshListener {

    companion object {
        fun newInstance(): SyncAudioCollectFragment = SyncAudioCollectFragment()
    }

    private val mAdapter = SyncAudioCollectListAdapter()

    /**
     * Uses the same list-with-refresh layout as the micro lesson collect tab.
     */
    override fun attachLayoutRes(): Int = R.layout.include_list_with_refresh

    override fun initPresenter() {
        mPresenter = MyCollectPresenter(mAdapter, this)
    }

    override fun initView() {
        mRvList.layoutManager = LinearLayoutManager(mActivity)
        mRvList.addItemDecoration(ListDivider.Build().setHeight(R.dimen.dp_1).setColor(cn.torverex.yj.umsfront.R.color.C_F5F5F5).build())
        mRvList.adapter = mAdapter
        // A tap opens the detail screen for the clicked row's audio id.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            SyncAudioDetailActivity.start(mActivity as Context, mAdapter.getItem(position).audio.id)
        }
        // Passing this routes load-more to onLoadMore below; if loadMoreModule is null, paging is
        // never triggered.
        mAdapter.loadMoreModule?.setOnLoadMoreListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Every onStart discards the current pages and loads the list again from the start.
        mPresenter.refreshData(3)
    }

    /**
     * Left empty because onStart already does the first load; loading here as well would request
     * the list twice.
     */
    override fun initData() {

    }

    override fun setEmptyView() {
        // Uses the MICRO_COLLECT empty view, the same one as the micro lesson tab.
        mAdapter.setEmptyView(BaseUtils.getEmptyView(mActivity, IEmptyView.MICRO_COLLECT))
    }

    override fun onLoadMore() {
        // Same argument as refreshData, so new pages are appended to the list that refresh loaded.
        mPresenter.loadData(3)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.refreshData(3)
    }
}
