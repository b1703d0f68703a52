/*
 * Shows the dubbing book categories as a vertical list and puts one DubBookListFragment per
 * category into the fl_container view. initView stops the music service, wires the list, and makes
 * row clicks call switchTab. initData asks the presenter for categories, which arrive in
 * getDubCategorySucc. That callback rebuilds the fragment list, fills the adapter and opens the
 * first tab.
 */
package cn.torverex.yj.umsfront.module.dub

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.adapter.DubCategoryListAdapter
import cn.torverex.yj.umsfront.bean.PictureBookCategoryBean
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.service.MusicPlayService

/**
 * @Description 配音作品（点读教材）
 */
class DubBookListActivity : BaseActivity<DubContract.Presenter>(), DubContract.View {

    /**
     * Holds one fragment per category in the same order as the adapter's data, so one clicked
     * position indexes both.
     */
    private val mFragmentList: ArrayList<DubBookListFragment> = arrayListOf()
    private val mAdapter = DubCategoryListAdapter()

    override fun attachLayoutRes(): Int {
        return R.layout.activity_dub_book_list
    }

    override fun initPresenter() {
        // Passes null where the fragment passes its list adapter, because this screen only uses
        // the category request.
        mPresenter = DubPresenter(null, this)
    }

    override fun initView() {
        //停止播放服务
        MusicPlayService.finish()
        mRvList?.run {
            layoutManager = LinearLayoutManager(this@DubBookListActivity)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            switchTab(position)
        }
    }

    override fun initData() {
        mPresenter.getDubCategory()
    }

    override fun setToolbarTitle(): String {
        return ResourcesUtils.getString(R.string.video_dub)
    }

    override fun getDubCategorySucc(data: List<PictureBookCategoryBean>) {
        // Clearing first stops a repeated callback from stacking duplicate fragments on the old
        // ones.
        mFragmentList.clear()
        data.forEach {
            mFragmentList.add(DubBookListFragment.newInstance(it.id))
        }
        // With empty data the adapter keeps its previous rows and no fragment is attached.
        if (mFragmentList.isNotEmpty()) {
            mAdapter.replaceData(data)
            switchTab(0)
        }
    }

    /**
     * 切换fragment
     */
    private fun switchTab(position: Int) {
        // The bounds check drops positions with no fragment: with 3 categories, positions 0 to 2
        // switch and position 3 is ignored.
        if (mFragmentList.isNotEmpty() && 0 <= position && position < mFragmentList.size) {
            // The selection index is set before notifyDataSetChanged so the redraw shows the new
            // highlight.
            mAdapter.mCurSelect = position
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fl_container, mFragmentList[position])
                .commitAllowingStateLoss()
            mAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, DubBookListActivity::class.java)
            // A context that is not an Activity has no task to join, so it needs
            // FLAG_ACTIVITY_NEW_TASK to start this screen.
            if (context !is Activity) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(starter)
        }
    }

}
