/*
 * Shows one lesson's sync-audio materials as a paged list with a refresh layout. The fragment
 * builds the adapter and hands that same instance to SyncAudioPresenter, which loads pages and
 * fills it. The first load and pull-to-refresh start again from the first page, and scrolling to
 * the end requests the next page. Tapping a row opens the detail screen for that item's id.
 */
package cn.torverex.yj.umsfront.module.syncaudio

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torverex.yj.common.widget.ListDivider
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.adapter.SyncVoiceListAdapter
import cn.torverex.yj.umsfront.interfaces.IEmptyView
import cn.torverex.yj.umsfront.module.base.BaseFragment
import cn.torverex.yj.umsfront.module.syncaudio.detail.SyncAudioDetailActivity
import cn.torverex.yj.umsfront.utils.BaseUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class SyncAudioListFragment : BaseFragment<SyncAudioContract.Presenter>(), SyncAudioContract.View, IEmptyView, OnLoadMoreListener, OnRefreshListener {

    ///////////////////////////////////////////////////////////////////////////
    //                                静态内部类
    ///////////////////////////////////////////////////////////////////////////

    companion object {
        /**
         * Use this instead of the constructor so the lesson id travels in the arguments Bundle
         * under the same key that lessonId reads back lazily.
         */
        fun newInstance(lessonId: String): SyncAudioListFragment {
            val fragment = SyncAudioListFragment()
            val bundle = Bundle()
            bundle.putString("lessonId", lessonId)
            fragment.arguments = bundle
            return fragment
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 内部变量
    ///////////////////////////////////////////////////////////////////////////

    private val lessonId: String by lazy { arguments?.getString("lessonId") ?: "" }

    /**
     * Created when the fragment is constructed, so it already exists when initPresenter passes it
     * to the presenter; both sides then work on this one instance.
     */
    private val mAdapter = SyncVoiceListAdapter()


    ///////////////////////////////////////////////////////////////////////////
    // 继承BaseFragment
    ///////////////////////////////////////////////////////////////////////////

    override fun attachLayoutRes(): Int {
        return cn.torverex.yj.umsfront.common.R.layout.include_list_with_refresh
    }

    override fun initPresenter() {
        // The presenter takes this adapter, so its results land directly in the RecyclerView
        // without going through the view.
        mPresenter = SyncAudioPresenter(mAdapter, this)
    }

    override fun initView() {
        // RecyclerView
        mRvList.layoutManager = LinearLayoutManager(mActivity)
        mRvList.addItemDecoration(ListDivider.Build().setHeight(cn.torverex.yj.umsfront.common.R.dimen.dp_1).setColor(R.color.C_F5F5F5).build())
        mRvList.adapter = mAdapter
        // The third lambda parameter is the row position, used to look up the clicked item.
        mAdapter.setOnItemClickListener { _, _, i ->
            mAdapter.getItem(i).let {
                SyncAudioDetailActivity.start(mActivity, it.id)
            }
        }
        // The safe call means load-more stays off if the adapter has no load-more module.
        mAdapter.loadMoreModule?.setOnLoadMoreListener(this)
    }

    override fun initData() {
        // Passing true resets the presenter's page counter, so this always asks for the first
        // page.
        mPresenter.getMaterialList(lessonId, true)
    }


    ///////////////////////////////////////////////////////////////////////////
    // IEmptyView
    ///////////////////////////////////////////////////////////////////////////

    override fun setEmptyView() {
        // Sets the placeholder the adapter shows when the loaded list has no items.
        mAdapter.setEmptyView(BaseUtils.getEmptyView(mActivity, "教材制作中"))
    }

    ///////////////////////////////////////////////////////////////////////////
    // OnLoadMoreListener
    ///////////////////////////////////////////////////////////////////////////

    override fun onLoadMore() {
        // The refresh flag is left out here, so the default declared on the contract method
        // applies and the current page counter is kept.
        mPresenter.getMaterialList(lessonId)
    }

    ///////////////////////////////////////////////////////////////////////////
    // OnRefreshListener
    ///////////////////////////////////////////////////////////////////////////

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh reuses the first-load path, which resets paging to page one.
        initData()
    }
}
