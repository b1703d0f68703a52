/*
 * Shows the user's collected story albums in a pull-to-refresh list backed by MyCollectPresenter,
 * which receives both the adapter and this fragment as its view. The list reloads whenever the
 * fragment starts or is pulled, and the adapter's load-more hook fetches further pages. Every
 * presenter call passes 2. Tapping a row opens that album's detail screen.
 */
package cn.torverex.yj.umsfront.module.user.collect.story

import androidx.recyclerview.widget.LinearLayoutManager

import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.widget.ListDivider
import cn.torverex.yj.umsfront.adapter.MyStoryCollectListAdapter
import cn.torverex.yj.umsfront.common.R
import cn.torverex.yj.umsfront.interfaces.IEmptyView
import cn.torverex.yj.umsfront.module.base.BaseFragment
import cn.torverex.yj.umsfront.module.story.detail.AlbumDetailActivity
import cn.torverex.yj.umsfront.module.user.collect.MyCollectActivity
import cn.torverex.yj.umsfront.module.user.collect.MyCollectContract
import cn.torverex.yj.umsfront.module.user.collect.MyCollectPresenter
import cn.torverex.yj.umsfront.utils.BaseUtils

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 故事专辑收藏
 */
class StoryCollectFragment : BaseFragment<MyCollectContract.Presenter>(), MyCollectContract.View,
    IEmptyView, OnRefreshListener {

    /**
     * Lazy, so initPresenter and initView get the same adapter instance whichever of them runs
     * first.
     */
    private val mAdapter: MyStoryCollectListAdapter by lazy { MyStoryCollectListAdapter() }

    companion object {

        @JvmStatic
        fun newInstance() =
            StoryCollectFragment()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.include_list_with_refresh
    }

    override fun initPresenter() {
        mPresenter = MyCollectPresenter(mAdapter, this)
    }

    override fun initView() {
        mRvList.layoutManager = LinearLayoutManager(mActivity)
        mRvList.addItemDecoration(
            ListDivider.Build()
                .setHeight(R.dimen.dp_1)
                .setColor(cn.torverex.yj.umsfront.R.color.C_F5F5F5)
                .build()
        )
        mRvList.adapter = mAdapter
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MyCollectActivity.
        mRvList.addOnScrollListener((mActivity as MyCollectActivity).mPlayerManager.scrollListener)
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            mPresenter.loadData(2)
        }
        // DoubleClickHelper drops rapid repeat taps so one album's detail screen is not opened
        // twice.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (!DoubleClickHelper.isOnDoubleClick()) {
                val album = mAdapter.data[position].album
                AlbumDetailActivity.start(activity, album.id)
            }
        }
    }


    override fun initData() {
    }

    override fun onStart() {
        super.onStart()
        // Refreshing in onStart reloads the list each time the fragment becomes visible again,
        // such as after returning from album detail, so it reflects changes made while hidden.
        mPresenter.refreshData(2)
    }

    override fun setEmptyView() {
        val emptyView = BaseUtils.getEmptyView(mActivity, IEmptyView.MICRO_COLLECT)
        mAdapter.setEmptyView(emptyView)
    }

    /**
     * Pull-to-refresh issues the same request as onStart.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.refreshData(2)
    }
}
