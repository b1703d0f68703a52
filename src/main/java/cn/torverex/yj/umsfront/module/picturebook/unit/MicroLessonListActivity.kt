/*
 * Lists the micro lessons of one category taken from the launching Intent, with load-more paging,
 * pull-to-refresh and a tap that opens lesson detail. start writes the categoryId and title
 * extras, which mCategoryId and setToolbarTitle read back. initData and onRefresh call
 * refreshData, and load-more calls loadData, always with the same mCategoryId. The presenter gets
 * mAdapter when it is created, and the same adapter is bound to mRvList in initView.
 */
package cn.torverex.yj.umsfront.module.picturebook.unit

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torverex.yj.common.widget.ListDivider
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.MicroLessonListBean
import cn.torverex.yj.umsfront.interfaces.IEmptyView
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.module.study.microlesson.detail.MicroLessonDetailActivity3
import cn.torverex.yj.umsfront.module.study.microlesson.list.MicroLessonListAdapter
import cn.torverex.yj.umsfront.module.study.microlesson.list.MicroLessonListContract
import cn.torverex.yj.umsfront.module.study.microlesson.list.MicroLessonListPresenter
import cn.torverex.yj.umsfront.utils.BaseUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MicroLessonListActivity : BaseActivity<MicroLessonListContract.Presenter>(), MicroLessonListContract.View, IEmptyView, OnRefreshListener {


    override fun initPresenter() {
        mPresenter = MicroLessonListPresenter(mAdapter, this)
    }

    override fun initView() {

        mRvList?.layoutManager = LinearLayoutManager(this)
        // The divider height is a 1dp dimension from the common module, and its colour is a
        // resource from this module.
        mRvList?.addItemDecoration(ListDivider.Build().setHeight(cn.torverex.yj.umsfront.common.R.dimen.dp_1).setColor(R.color.C_F5F5F5).build())
        mRvList?.adapter = mAdapter;

        // Load-more calls loadData, not refreshData, and passes the same category id as the first
        // load.
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            mPresenter.loadData(mCategoryId)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.data[position] as MicroLessonListBean
            MicroLessonDetailActivity3.start(this,bean.id,mCategoryId)
        }
    }

    override fun initData() {
        // onRefresh calls this too, so pull-to-refresh and the first load start from the same
        // request.
        mPresenter.refreshData(mCategoryId)
    }

    /**
     *  适配器
     */
    private val mAdapter = MicroLessonListAdapter()

    /**
     * 小课分类id
     */
    private val mCategoryId: String by lazy {
        // A missing extra becomes an empty string, so the presenter and detail screen always get a
        // non-null id.
        intent.getStringExtra("categoryId") ?: ""
    }

    override fun attachLayoutRes() = R.layout.include_toolbar_list

    /**
     * Falls back to the base title when the launcher gave no title extra.
     */
    override fun setToolbarTitle() = intent.getStringExtra("title") ?: super.setToolbarTitle()

    override fun setEmptyView() {
        mAdapter.setEmptyView(BaseUtils.getEmptyView(this, IEmptyView.MICRO_LESSON))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }

    companion object {
        /**
         * 跳转至小课列表
         */
        fun start(context: Context, categoryId: String, title: String) {
            val intent = Intent(context, MicroLessonListActivity::class.java)
            // Starting an Activity from a non-Activity Context, such as an Application, requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // These keys must match the ones read by mCategoryId and setToolbarTitle.
            intent.putExtra("categoryId", categoryId)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

}
