/*
 * Shows the graded-reading categories as a list and the content of the chosen category in the
 * fl_container frame. initData asks the presenter for the categories. getReadCategorySucc then
 * builds one GradedReadListFragment per category, in the same order as the adapter rows, and
 * selects the first one. Tapping a row calls switchTab, which swaps in the fragment at that index
 * and marks the row as selected.
 */
package cn.torverex.yj.umsfront.module.gradedread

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

class GradedReadActivity : BaseActivity<GradedReadContract.Presenter>(), GradedReadContract.View {

    private val mAdapter = DubCategoryListAdapter()

    /**
     * Index i holds the fragment for adapter row i. switchTab relies on this match.
     */
    private val mFragmentList = mutableListOf<GradedReadListFragment>()

    override fun attachLayoutRes(): Int {
        return R.layout.activity_dub_book_list
    }

    override fun initPresenter() {
        // This screen has no paged list for the presenter to fill, so it gets no adapter.
        mPresenter = GradedReadPresenter(null, this)
    }

    override fun setToolbarTitle(): String {
        return ResourcesUtils.getString(R.string.graded_read)
    }

    override fun initView() {
        MusicPlayService.finish()
        mRvList?.layoutManager = LinearLayoutManager(this)
        mRvList?.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            switchTab(position)
        }
    }

    override fun getReadCategorySucc(data: List<PictureBookCategoryBean>) {
        // Cleared first, so a repeated callback replaces the fragments rather than appending to
        // them.
        mFragmentList.clear()
        for (item in data) {
            mFragmentList.add(GradedReadListFragment.newInstance(item.id))
        }
        // With an empty category list, no rows are replaced and no tab is selected.
        if (mFragmentList.isNotEmpty()) {
            mAdapter.replaceData(data)
            switchTab(0)
        }
    }

    private fun switchTab(position: Int) {
        // Out-of-range taps are ignored. For example, with 3 fragments, position 3 returns here.
        if (mFragmentList.isEmpty() || position < 0 || position >= mFragmentList.size) {
            return
        }
        mAdapter.mCurSelect = position
        // Allowing state loss lets the swap go through even after the activity has saved its
        // state. The trade-off is that the swap may be lost if the activity is restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, mFragmentList[position])
            .commitAllowingStateLoss()
        // A full refresh redraws both the previously selected row and the newly selected one.
        mAdapter.notifyDataSetChanged()
    }

    override fun initData() {
        mPresenter.getReadCategory()
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, GradedReadActivity::class.java)
            // A context that is not an Activity has no task to start into, so NEW_TASK is added.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

    }

}
