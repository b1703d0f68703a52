/*
 * Shows only a paged list of micro-lessons for a category inside MicroLessonDetailActivity3, using
 * the same presenter type and read-marking flow as MicroLessonIntroductionFragment. A tap on the
 * row at curSelectIndex is ignored, and taps on other rows mark them read, update the presenter,
 * post a MicroLessonReadEvent and ask the host to switch video. switchVideo moves the selection
 * without any event. refreshData also writes the category into the arguments bundle, so
 * initPresenter sees it after recreation.
 */
package cn.torverex.yj.umsfront.module.study.microlesson.detail.introduction

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.event.MicroLessonReadEvent
import cn.torverex.yj.umsfront.interfaces.IEmptyView
import cn.torverex.yj.umsfront.module.base.BaseFragment
import cn.torverex.yj.umsfront.module.study.microlesson.detail.MicroLessonDetailActivity3
import cn.torverex.yj.umsfront.module.study.microlesson.list.MicroLessonListAdapter2
import cn.torverex.yj.umsfront.utils.BaseUtils

import org.greenrobot.eventbus.EventBus

/**
 * desc: 微课简介2Fragment
 */
class MicroLessonIntroductionFragment2 :
    BaseFragment<MicroLessonIntroductionPresenter>(),
    MicroLessonIntroductionContract.View,
    IEmptyView {

    private var category3Id = ""

    private val mAdapter = MicroLessonListAdapter2()

    override fun initPresenter() {
        // The !! throws when the bundle is absent or has no "id"; newInstance always puts one.
        val id = arguments?.getString("id")!!
        category3Id = arguments?.getString("category3Id") ?: category3Id
        mPresenter = MicroLessonIntroductionPresenter(id, mAdapter, this)
    }

    override fun initView() {
        mRvList.layoutManager = LinearLayoutManager(mActivity)
        mRvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (position != mAdapter.curSelectIndex) {
                val bean = mAdapter.data[position]
                val id = bean.id
                bean.isRead = true
                mPresenter.changeCurId(id)
                EventBus.getDefault().post(MicroLessonReadEvent(id))
                (activity as MicroLessonDetailActivity3).switchVideo(id)
            }
        }
        // Load-more does not fire when the first page does not fill the screen.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule?.setOnLoadMoreListener { mPresenter.loadData(category3Id) }
        refreshData(category3Id)
    }

    /**
     * Only the first bean with a matching id is marked read and announced; the presenter is
     * updated even when no bean matches.
     */
    fun changeCurId(id: String) {
        mPresenter.changeCurId(id)
        for (bean in mAdapter.data) {
            if (bean.id == id) {
                bean.isRead = true
                EventBus.getDefault().post(MicroLessonReadEvent(id))
                break
            }
        }
    }

    fun refreshData(category3Id: String) {
        this.category3Id = category3Id
        // Stored in the bundle so initPresenter restores this category rather than the one from
        // newInstance.
        arguments?.putString("category3Id", category3Id)
    }

    fun getDataList() = mPresenter?.getDataList() ?: arrayListOf()

    fun getNextIndex() = mPresenter.getNextIndex()

    /**
     * The loop does not break, so the last matching position wins; for ids [a, b, c],
     * switchVideo("b") sets curSelectIndex to 1. When no id matches, the index is left unchanged.
     */
    fun switchVideo(id: String) {
        var i = 0
        for (bean in mAdapter.data) {
            if (bean.id == id) {
                mAdapter.curSelectIndex = i
            }
            i++
        }
    }

    override fun initData() {
        mPresenter.refreshData(category3Id)
    }

    override fun attachLayoutRes() = R.layout.fragment_micro_lesson_introduction2

    override fun setEmptyView() {
        mAdapter.setEmptyView(BaseUtils.getEmptyView(mActivity, 20, false))
    }

    companion object {
        @JvmStatic
        fun newInstance(category3Id: String, id: String) = MicroLessonIntroductionFragment2().also {
            // The field serves the first run, and the bundle copy serves recreation.
            it.category3Id = category3Id
            it.arguments = Bundle().apply {
                putString("id", id)
                putString("category3Id", category3Id)
            }
        }
    }
}
