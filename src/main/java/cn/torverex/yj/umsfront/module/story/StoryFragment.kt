/*
 * Shows story series in a two-column grid. initData asks the presenter for the list, and the
 * presenter calls back getListDataSucc. That method keeps the full list and gives the adapter
 * copies holding at most six albums per series. Tapping an album opens its detail screen. Tapping
 * a series' more button opens the list screen with the whole kept list as a JSON string plus that
 * series' id. Pull-to-refresh repeats initData, and both click handlers ignore taps that
 * DoubleClickHelper reports as repeated.
 */
package cn.torverex.yj.umsfront.module.story

import androidx.recyclerview.widget.GridLayoutManager
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.GsonUtils
import cn.torverex.yj.umsfront.adapter.StoryListAdapter
import cn.torverex.yj.umsfront.bean.StoryBean
import cn.torverex.yj.umsfront.bean.StoryHeaderBean
import cn.torverex.yj.umsfront.common.R
import cn.torverex.yj.umsfront.interfaces.IEmptyView
import cn.torverex.yj.umsfront.module.base.BaseFragment
import cn.torverex.yj.umsfront.module.story.detail.AlbumDetailActivity
import cn.torverex.yj.umsfront.module.story.list.StoryListActivity
import cn.torverex.yj.umsfront.utils.BaseUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlin.jvm.JvmStatic

class StoryFragment : BaseFragment<StoryContract.Presenter>(), StoryContract.View, IEmptyView, OnRefreshListener {

    /**
     * Full, untrimmed list from the last successful load; while it is null the more button does
     * nothing.
     */
    private var mDataList: List<StoryHeaderBean>? = null

    private var mScrollY: Int = 0

    private val mAdapter by lazy { StoryListAdapter() }

    companion object {

        @JvmStatic
        fun newInstance(): StoryFragment = StoryFragment()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.include_list_with_refresh
    }

    override fun initPresenter() {
        mPresenter = StoryPresenter(this)
    }

    override fun initView() {
        // Only items that are StoryBean open album detail; a tap on any other item type does
        // nothing.
        mAdapter.setOnItemClickListener { adapterInner, _, position ->
            if (!DoubleClickHelper.isOnDoubleClick()) {
                when (val item = adapterInner.data[position]) {
                    is StoryBean -> {
                        AlbumDetailActivity.start(mActivity, item.id)
                    }
                }
            }
        }
        mAdapter.setOnItemChildClickListener { adapterInner, view, position ->
            if (!DoubleClickHelper.isOnDoubleClick()) {
                when (view.id) {
                    cn.torverex.yj.umsfront.R.id.btn_more -> {
                        val item = adapterInner.data[position]
                        if (item is StoryHeaderBean) {
                            // Sends the untrimmed list rather than the adapter's trimmed copies,
                            // so the list screen sees every album of each series.
                            mDataList?.let { thisList ->
                                StoryListActivity.start(mActivity, GsonUtils.jsonString(thisList), item.id)
                            }
                        }
                    }
                }
            }
        }

        mRvList.layoutManager = GridLayoutManager(activity, 2)
        mRvList.adapter = mAdapter
    }

    override fun initData() {
        mPresenter.getListData()
    }

    override fun getListDataSucc(dataList: List<StoryHeaderBean>) {
        mDataList = dataList
        // New header objects are built instead of trimming the originals, so mDataList keeps every
        // album; for example, a series with 10 albums shows 6 here with realSize 10.
        val items = mutableListOf<StoryHeaderBean>()
        dataList.forEach {
            //根据id，seriesName 创建对象
            val newItem = StoryHeaderBean(it.id, it.seriesName)
            val storyItems: MutableList<StoryBean> = mutableListOf()
            //最多添加前6个数据
            run {
                it.albums.forEach { thisItem ->
                    if (storyItems.size < 6) {
                        storyItems.add(thisItem)
                    } else {
                        // return@run exits the whole run block, ending the loop once six albums
                        // are kept instead of just skipping one element.
                        return@run
                    }
                }
            }
            //记录原始数量
            newItem.realSize = it.albums.size
            newItem.albums = storyItems
            items.add(newItem)
        }

        // The empty view is set before replaceData, so an empty result shows the picture book
        // placeholder.
        setEmptyView()
        mAdapter.replaceData(items)
    }

    override fun setEmptyView() {
        mAdapter.setEmptyView(BaseUtils.getEmptyView(mActivity, IEmptyView.EMPTY_PICTURE_BOOK))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = initData()
}
