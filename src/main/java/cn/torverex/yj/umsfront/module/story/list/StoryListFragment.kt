/*
 * Shows one series' albums in a two-column grid, and tapping an album opens its detail screen by
 * id. The list arrives as JSON in the fragment arguments and is parsed on first read of dataList.
 * initView sets the grid, the click handler and the empty view, then hands the list to the
 * adapter.
 */
package cn.torverex.yj.umsfront.module.story.list

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import cn.torverex.yj.common.utils.GsonUtils
import cn.torverex.yj.umsfront.adapter.StoryListAdapter
import cn.torverex.yj.umsfront.bean.StoryBean
import cn.torverex.yj.umsfront.common.R
import cn.torverex.yj.umsfront.interfaces.IEmptyView
import cn.torverex.yj.umsfront.module.base.BaseFragment
import cn.torverex.yj.umsfront.module.story.detail.AlbumDetailActivity
import cn.torverex.yj.umsfront.utils.BaseUtils

/**
 * 故事电台列表
 */
class StoryListFragment : BaseFragment<StoryListContract.Presenter>(), StoryListContract.View, IEmptyView {

    /**
     * The list goes in the arguments as JSON, so a fragment that the system recreates still has it.
     */
    companion object {
        @JvmStatic
        fun newInstance(dataList: List<StoryBean>) = StoryListFragment().apply {
            arguments = Bundle().apply { putString("dataList", GsonUtils.jsonString(dataList)) }
        }
    }

    /**
     * Parsed once on first access and then reused; because initView sets the empty view before
     * handing this list over, a series with no albums shows the empty state.
     */
    val dataList: List<StoryBean> by lazy {
        GsonUtils.jsonToList(arguments!!.getString("dataList"), StoryBean::class.java)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.include_list_with_refresh
    }

    override fun initPresenter() {
        mPresenter = StoryListPresenter(this)
    }

    private val mAdapter: StoryListAdapter by lazy { StoryListAdapter() }

    override fun initView() {
        mRvList.layoutManager = GridLayoutManager(activity, 2)
        mRvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            // Only StoryBean items open the album detail screen; tapping any other entry in the
            // adapter's data does nothing.
            if (item is StoryBean) {
                AlbumDetailActivity.start(mActivity, item.id)
            }
        }
        setEmptyView()
        mAdapter.replaceData(dataList)
    }

    override fun setEmptyView() {
        // 21: picture book empty state
        mAdapter.setEmptyView(BaseUtils.getEmptyView(mActivity, 21))
    }

    override fun initData() {

    }

}
