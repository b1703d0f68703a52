/*
 * Lists the user's collected micro lessons, with refresh, paging and a click that opens the lesson
 * detail. MyCollectPresenter fills the shared adapter; refreshData(1) runs on first load and on
 * pull-to-refresh, and loadData(1) runs when the adapter asks for more. The list's scroll listener
 * comes from the host activity's player manager. CollectEvent messages keep the list in step: an
 * uncollect removes the matching row in place, and any other CollectEvent reloads the list from
 * the start.
 */
package cn.torverex.yj.umsfront.module.user.collect

import androidx.recyclerview.widget.LinearLayoutManager
import cn.torverex.yj.common.annotation.BindEventBus
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.common.widget.ListDivider
import cn.torverex.yj.umsfront.bean.CollectListBean
import cn.torverex.yj.umsfront.common.R
import cn.torverex.yj.umsfront.event.CollectEvent
import cn.torverex.yj.umsfront.interfaces.IEmptyView
import cn.torverex.yj.umsfront.module.base.BaseFragment
import cn.torverex.yj.umsfront.module.study.microlesson.detail.MicroLessonDetailActivity3
import cn.torverex.yj.umsfront.utils.BaseUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

@BindEventBus
class MicroLessonCollectFragment : BaseFragment<MyCollectContract.Presenter>(), MyCollectContract.View, IEmptyView, OnRefreshListener {

    companion object {
        fun newInstance(): MicroLessonCollectFragment = MicroLessonCollectFragment()
    }

    /**
     * Lazy, so the adapter is built on first use, which is initPresenter handing it to the
     * presenter.
     */
    private val mAdapter: MyCollectListAdapter by lazy { MyCollectListAdapter() }

    override fun initPresenter() {
        mPresenter = MyCollectPresenter(mAdapter, this)
    }

    override fun initView() {
        // Only top padding is set, so the first row sits a little below the top edge.
        mRvList.setPadding(0, ResourcesUtils.getDimens(R.dimen.dp_4), 0, 0)
        mRvList.layoutManager = LinearLayoutManager(mActivity)
        mRvList.addItemDecoration(
            ListDivider.Build().setHeight(R.dimen.dp_1).setColor(cn.torverex.yj.umsfront.R.color.C_F5F5F5)
                .build()
        )
        mRvList.adapter = mAdapter
        // The cast throws ClassCastException unless this fragment is hosted in MyCollectActivity.
        mRvList.addOnScrollListener((mActivity as MyCollectActivity).mPlayerManager.scrollListener)

        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            // Uses the same argument, 1, as refreshData, so paging extends the list that refresh
            // loaded.
            mPresenter.loadData(1)
        }
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val collectListBean = mAdapter.data[i]
            // Rows with no microlecture ignore the click.
            collectListBean.microlecture?.run {
                MicroLessonDetailActivity3.start(mActivity, id, category3Id)
            }
        }
    }

    override fun initData() {
        mPresenter.refreshData(1)
    }

    override fun attachLayoutRes(): Int = R.layout.include_list_with_refresh

    override fun setEmptyView() {
        mAdapter.setEmptyView(BaseUtils.getEmptyView(mActivity, IEmptyView.MICRO_COLLECT))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.refreshData(1)
    }

    /**
     * Delivered on the main thread, so the adapter can be changed here directly. The parameter is
     * Any, so every posted event arrives and anything that isn't a CollectEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventBusMessage: Any) {
        if (eventBusMessage is CollectEvent) {
            val collectEvent = eventBusMessage
            val microlessonId = collectEvent.id
            // Uncollect removes the row locally with no reload. Example: rows with lesson ids [7,
            // 9, 12] and an event for id 9 remove index 1, leaving [7, 12].
            if (!collectEvent.isCollect) {
                for (i in 0 until mAdapter.data.size) {
                    // Each row is cast to CollectListBean; a row of another type throws.
                    val collectBean = mAdapter.data[i] as CollectListBean
                    if (collectBean.microlecture != null) {
                        if (collectBean.microlecture.id == microlessonId) {
                            mAdapter.remove(i)
                            // The loop's upper bound is fixed before removal, so going on after
                            // remove would run past the shortened list. The break also means only
                            // the first match is removed.
                            break
                        }
                    }
                }
                return
            }
            // A collect, rather than an uncollect, reloads the whole list so the new item shows
            // up.
            initData()
        }
    }
}
