/*
 * Shows the signed-in user's own dub works as a list with pull-to-refresh, load-more, tap to open
 * a work and long-press to delete it. DubPresenter is given the same adapter the RecyclerView
 * shows, so it writes the results straight into it. initData resets paging and then asks for the
 * first page. Pull-to-refresh runs the same path. Load-more asks for the next page.
 */
package cn.torverex.yj.umsfront.module.dub

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.common.widget.ListDivider
import cn.torverex.yj.umsfront.adapter.MyDubListAdapter
import cn.torverex.yj.umsfront.common.R
import cn.torverex.yj.umsfront.interfaces.IEmptyView
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.module.base.ListPresenter
import cn.torverex.yj.umsfront.utils.BaseUtils
import cn.torverex.yj.umsfront.utils.DialogUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MyDubListActivity : BaseActivity<DubContract.Presenter>(), DubContract.View, OnRefreshListener, IEmptyView {

    /**
     * Built when the activity is constructed, so initPresenter can hand it to the presenter before
     * initView binds it to the list.
     */
    private val mAdapter = MyDubListAdapter()

    override fun initPresenter() {
        mPresenter = DubPresenter(mAdapter, this)
    }

    override fun initView() {
        mRvList?.setPadding(0, ResourcesUtils.getDimens(R.dimen.dp_4), 0, 0)
        mRvList?.layoutManager = LinearLayoutManager(this)
        mRvList?.addItemDecoration(ListDivider.Build().setHeight(R.dimen.dp_1).setColor(cn.torverex.yj.umsfront.R.color.C_F5F5F5).build())
        mRvList?.adapter = mAdapter
        // Called without the true flag that initData passes, so the presenter continues from its
        // current page instead of starting over.
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            mPresenter.getMyDubList()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (!DoubleClickHelper.isOnDoubleClick()) {
                MyDubDetailActivity.start(mContext, mAdapter.getItem(position).id)
            }
        }
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            if (!DoubleClickHelper.isOnDoubleClick()) {
                // The click handler checks for a double click again, so a quick second tap on the
                // confirm button cannot send two deletes. The position captured at the long press
                // picks the item that is read when the button is pressed.
                DialogUtils.showDialog(mContext, "确定删除所选作品吗？", DialogInterface.OnClickListener { p0, p1 ->
                    if (!DoubleClickHelper.isOnDoubleClick()) {
                        mPresenter.deleteMyDub(mAdapter.getItem(position).id, position)
                    }
                })
            }
            // Returning true consumes the long press, so it is not also handled as an item click.
            true
        }
    }

    /**
     * The cast is needed because the contract type does not expose resetCurPage. It throws
     * ClassCastException if mPresenter is not a ListPresenter.
     */
    override fun initData() {
        (mPresenter as ListPresenter<*>).resetCurPage()
        mPresenter.getMyDubList(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh reuses initData, so pulling down resets the page counter just like the first
        // load does.
        initData()
    }

    override fun setToolbarTitle(): String {
        return "我的演出"
    }

    override fun attachLayoutRes(): Int {
        return cn.torverex.yj.umsfront.R.layout.include_toolbar_list
    }

    override fun setEmptyView() {
        val emptyView: View = BaseUtils.getEmptyView(this, 21)
        mAdapter.setEmptyView(emptyView)
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MyDubListActivity::class.java))
        }

    }

}
