/*
 * Lists tasks in a paged adapter that the presenter fills, with a header that shows the total
 * count. Opening a task starts the detail screen for result, and a successful result, like
 * pull-to-refresh or a changed filter, reloads the list from the start through initData. The
 * filter dialog works on mFilterList, and its callback turns the selected items into the
 * work-state list sent with every request.
 */
package cn.torverex.yj.umsfront.module.task

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.adapter.TaskListAdapter
import cn.torverex.yj.umsfront.bean.TaskFilterBean
import cn.torverex.yj.umsfront.dialog.FilterDialog
import cn.torverex.yj.umsfront.interfaces.IEmptyView
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.utils.BaseUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 任务列表
 */
class TaskListActivity : BaseActivity<TaskContract.Presenter>(),
    TaskContract.View,
    OnRefreshListener,
    IEmptyView {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            Intent(context, TaskListActivity::class.java).apply {
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
        }
    }

    override fun attachLayoutRes(): Int = R.layout.include_toolbar_list
    override fun setToolbarTitle(): String = "任务"

    private val mAdapter = TaskListAdapter()
    /**
     * Null sends no state filter; otherwise it holds the work states picked in the filter dialog.
     */
    private var mWorkStateList: MutableList<Int>? = null
    private val mFilterList = mutableListOf<TaskFilterBean>()

    override fun initPresenter() {
        // Builds one filter group whose first child has itemType 3 and whose other children carry
        // work states 3, 4, 5, 2 and 1, in that order.
        TaskFilterBean().apply {
            itemType = 1
            dataList = arrayListOf<TaskFilterBean>().also {
                it.add(
                    TaskFilterBean().apply {
                        itemType = 3
                    }
                )
                it.add(
                    TaskFilterBean().apply {
                        workState = 3
                    }
                )
                it.add(
                    TaskFilterBean().apply {
                        workState = 4
                    }
                )
                it.add(
                    TaskFilterBean().apply {
                        workState = 5
                    }
                )
                it.add(
                    TaskFilterBean().apply {
                        workState = 2
                    }
                )
                it.add(
                    TaskFilterBean().apply {
                        workState = 1
                    }
                )
            }
        }.let {
            mFilterList.add(it)
        }
        // The presenter receives the adapter, so it fills the list and handles its load-more state
        // itself.
        mPresenter = TaskListPresenter(mAdapter, this)
    }

    private var mTvTotalCount: TextView? = null
    override fun initView() {
        // 列表头添加数量显示
        val headerView =
            LayoutInflater.from(mContext).inflate(R.layout.header_list_total_count, null)
        mTvTotalCount = headerView.findViewById(R.id.tv_total_count)
        mAdapter.addHeaderView(headerView)

        mRvList?.layoutManager = LinearLayoutManager(mContext)
        mRvList?.setBackgroundColor(ResourcesUtils.getColor(R.color.C_F8F8F8))
        mRvList?.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (DoubleClickHelper.isOnDoubleClick()) return@setOnItemClickListener
            val data = mAdapter.getItem(position)
            // Opens by id, so the detail screen fetches the task and, because it is started from
            // this Activity, reports back to onActivityResult.
            TaskDetailActivity.start(mContext, data.id)
        }

        //设置上拉加载更新监听
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            // Omitting isRefresh keeps the default false, so the presenter fetches the next page
            // with the current filter.
            mPresenter.getTaskList(mWorkStateList)
        }
    }

    override fun initData() {
        // isRefresh true asks for the list from the start; refresh, filter changes and detail
        // results all route through here.
        mPresenter.getTaskList(mWorkStateList, true)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)
        return super.onCreateOptionsMenu(menu)
    }

    // toolbar中的菜单，点击处理
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.btn_filter -> {
                if (mFilterList != null && !DoubleClickHelper.isOnDoubleClick()) {
                    addFragment(
                        FilterDialog.newInstance(mFilterList) {
                            // Rebuilds the filter from scratch: each selected child with itemType
                            // 2 adds its work state, and a selected itemType 3 child sets the list
                            // to null, after which the null-checked adds do nothing. Picking
                            // states 4 and 1 gives [4, 1]; picking nothing gives an empty list,
                            // not null.
                            mWorkStateList = arrayListOf()
                            mFilterList.forEach {
                                it.dataList.forEach {
                                    val bean = it as TaskFilterBean
                                    if (bean.isSelect) {
                                        if (bean.itemType == 3) {
                                            mWorkStateList = null
                                        } else if (bean.itemType == 2) {
                                            mWorkStateList?.add(bean.workState)
                                        }
                                    }
                                }
                            }

                            initData()
                        }
                    )
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun setEmptyView() {
        val emptyView: View =
            BaseUtils.getEmptyView(mContext, 21)
        mAdapter.setEmptyView(emptyView)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }

    override fun setTotalCount(total: Int) {
        // A total of 12 shows as 共12条.
        mTvTotalCount?.text = "共${total}条"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only for REQ_CODE with RESULT_OK or 1, the codes TaskDetailActivity forwards
        // from the upload screen.
        if (requestCode == TaskDetailActivity.REQ_CODE && (resultCode == Activity.RESULT_OK || resultCode == 1)) {
            // 刷新
            initData()
        }
    }
}
