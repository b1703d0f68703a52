/*
 * Shows the first-level categories as a snapping vertical list in a fixed-width dialog, and on
 * submit hands the chosen index to MicroLessonActivity. initView pads the data with a blank row at
 * each end and scrolls the starting choice to the middle. After each scroll stop it takes the
 * middle visible row as the choice. mCurrentSelect is shared by the scroll handling and the submit
 * button and indexes the padded list, so values passed in from or out to the caller shift by one.
 */
package cn.torverex.yj.umsfront.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.torverex.yj.common.base.IPresenter
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.adapter.MicroLessonCategoryListAdapter
import cn.torverex.yj.umsfront.bean.FirstCategoryBean
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment
import cn.torverex.yj.umsfront.module.study.microlesson.MicroLessonActivity

/**
 * description: 视听学习-微课列表-选择筛选条件
 *
 */
class MicroLessonCategoryDialog : BaseDialogFragment<IPresenter>() {


    private lateinit var mDataList: ArrayList<FirstCategoryBean>

    /**
     * Index into the padded list, one more than the data index, so a starting choice of 0 is
     * stored as 1.
     */
    private var mCurrentSelect: Int = 0

    private lateinit var mAdapter: MicroLessonCategoryListAdapter


    private val mLayoutManager: LinearLayoutManager = LinearLayoutManager(mActivity)

    override fun attachLayoutRes(): Int {
        return R.layout.dialog_micro_lesson_category
    }


    override fun initDialog(dialog: Dialog) {
        super.initDialog(dialog)
        prohibitCancel(dialog)
    }

    override fun initView() {
        // Data is only passed through newInstance, so a dialog recreated by the system has nothing to show.
        if (!::mDataList.isInitialized) {
            finishSelf()
            return
        }

        // 设置宽度
        setWidth(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_300))

        mRootView.findViewById<View>(R.id.btn_cancel).setOnClickListener { finishSelf() }
        mRootView.findViewById<View>(R.id.btn_submit).setOnClickListener {
            // Only a MicroLessonActivity host receives the choice, and subtracting one undoes the
            // leading blank row.
            if (activity is MicroLessonActivity) {
                (activity as MicroLessonActivity).switchFirstCategory(mCurrentSelect - 1)
            }
            finishSelf()
        }

        val selectIndex = mCurrentSelect
        // Blank ends let the first and last entries reach the middle: data [A, B, C] becomes
        // [blank, A, B, C, blank], with B at index 2.
        val mutableList = mutableListOf<FirstCategoryBean>()
        mutableList.add(0, FirstCategoryBean("", ""))
        mutableList.addAll(mDataList)
        mutableList.add(FirstCategoryBean("", ""))
        mAdapter = MicroLessonCategoryListAdapter(selectIndex, mutableList)

        val recyclerView = mRootView.findViewById<RecyclerView>(R.id.rv_list)
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = mLayoutManager

        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(recyclerView)
        // Posted so it runs after layout. With three rows visible, putting the row before the
        // choice on top centres it: for choice 2, rows 1 to 3 show and (1 + 3) / 2 = 2.
        recyclerView.post { mLayoutManager.scrollToPositionWithOffset(mCurrentSelect - 1, 0) }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshList()
                }
            }
        })
    }

    private fun refreshList() {
        val currentCenterPosition = getCurrentCenterPosition()
        // A changed centre rebinds every row, so the old highlight clears and the new one shows.
        if (mCurrentSelect == currentCenterPosition) return
        mAdapter.setCurrentSelect(currentCenterPosition)
        mAdapter.notifyDataSetChanged()
        mCurrentSelect = currentCenterPosition
    }

    /**
     * Integer midpoint of the visible range: rows 3 to 6 give 4, and with nothing visible (-1 +
     * -1) / 2 gives -1.
     */
    private fun getCurrentCenterPosition() =
            (mLayoutManager.findFirstVisibleItemPosition() + mLayoutManager.findLastVisibleItemPosition()) / 2

    override fun initData() {

    }

    companion object {
        @JvmStatic
        fun newInstance(dataList: List<FirstCategoryBean>, curSelect: Int) =
                MicroLessonCategoryDialog().apply {
                    arguments = Bundle()
                    mDataList = dataList as ArrayList<FirstCategoryBean>
                    mCurrentSelect = curSelect + 1
                }

    }

}
