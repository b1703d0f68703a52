/*
 * Lists the QuestionBean items handed over in its arguments in a RecyclerView, with a divider
 * between rows. Tapping the analysis view of a row opens ResultAnalyzeActivity for that question.
 * The wrong-questions variant shows an empty view with a praise message when its list is empty. An
 * AudioFocusManager is asked for focus in onStop and released in onDestroyView.
 */
package cn.torverex.yj.umsfront.module.question

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.widget.ListDivider
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.adapter.DetailQuestionListAdapter
import cn.torverex.yj.umsfront.bean.QuestionBean
import cn.torverex.yj.umsfront.module.base.BaseFragment
import cn.torverex.yj.umsfront.utils.AudioFocusManager
import cn.torverex.yj.umsfront.utils.BaseUtils

/**
 *  作品详情考试结果详情页
 */
class ResultDetailFragment : BaseFragment<QuestionContract.Presenter>(), QuestionContract.View {

    /**
     * Arguments must come from newInstance. Without the bundle or the "dataList" entry, the
     * non-null assertions throw on first access.
     */
    private val mDataList by lazy { arguments!!.getParcelableArrayList<QuestionBean>("dataList")!! }

    private val mAdapter by lazy {
        // When the "reportScore" key is missing, it defaults to true.
        val reportScore = arguments!!.getBoolean("reportScore", true)
        DetailQuestionListAdapter(reportScore)
    }

    private val mAudioFocusManager by lazy { AudioFocusManager() }

    companion object {
        /**
         * @Description 创建Fragment
         */
        fun newInstance(dataList: ArrayList<QuestionBean>, reportScore: Boolean, isError: Boolean = false) =
                ResultDetailFragment().also {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("dataList", dataList)
                    bundle.putBoolean("reportScore", reportScore)
                    bundle.putBoolean("isError", isError)
                    it.arguments = bundle
                }
    }


    override fun initPresenter() {

    }

    override fun initView() {
        mRvList.layoutManager = LinearLayoutManager(mActivity)
        mRvList.adapter = mAdapter
        mRvList.addItemDecoration(ListDivider.Build().setHeight(R.dimen.dp_10).setColor(R.color.C_F8F8F8).build())

        mAdapter.replaceData(mDataList)

        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (DoubleClickHelper.isOnDoubleClick()) return@setOnItemChildClickListener
            when (view.id) {
                // The question is looked up in the adapter's current data by the clicked position,
                // not in mDataList.
                R.id.tv_analysis -> ResultAnalyzeActivity.start(mActivity, mAdapter.data[position])
            }
        }

        // Only the page created with isError = true gets the empty view. The full list has none
        // and stays blank when it is empty.
        if (arguments!!.getBoolean("isError")) {
            val emptyView = BaseUtils.getEmptyView(mActivity, "真棒，没有错题哦~")
            mAdapter.setEmptyView(emptyView)
        }
    }

    override fun initData() {

    }

    override fun attachLayoutRes() = R.layout.include_list_without_refresh

    override fun onStop() {
        super.onStop()
        // Focus is requested with an empty callback, so nothing here reacts to the result.
        mAudioFocusManager.reqAudioFocus { }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mAudioFocusManager.releaseAudioFocus()
    }
}
