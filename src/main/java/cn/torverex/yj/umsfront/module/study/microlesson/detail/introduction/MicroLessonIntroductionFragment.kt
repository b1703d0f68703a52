/*
 * Shows a lesson title, its introduction text and a paged list of related micro-lessons inside
 * MicroLessonDetailActivity2. initPresenter rebuilds state from the arguments bundle and passes
 * the one list adapter to the presenter. initData asks the presenter for the first page of
 * category3Id, and load-more asks for later pages of the same category. Choosing a lesson, by a
 * tap or through changeCurId from the host, marks it read, updates the presenter and posts a
 * MicroLessonReadEvent. Taps also make the host switch video, and the list's scroll state shows or
 * hides the host's bottom area.
 */
package cn.torverex.yj.umsfront.module.study.microlesson.detail.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.torverex.yj.common.Global
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.common.widget.ListDivider
import cn.torverex.yj.umsfront.common.R
import cn.torverex.yj.umsfront.databinding.FragmentMicroLessonIntroductionBinding
import cn.torverex.yj.umsfront.event.MicroLessonReadEvent
import cn.torverex.yj.umsfront.interfaces.IEmptyView
import cn.torverex.yj.umsfront.module.base.BaseFragment
import cn.torverex.yj.umsfront.module.study.microlesson.detail.MicroLessonDetailActivity2
import cn.torverex.yj.umsfront.module.study.microlesson.list.MicroLessonListAdapter
import cn.torverex.yj.umsfront.utils.BaseUtils

import org.greenrobot.eventbus.EventBus

/**
 * desc: 微课简介Fragment
 */
class MicroLessonIntroductionFragment :
    BaseFragment<MicroLessonIntroductionPresenter>(),
    MicroLessonIntroductionContract.View,
    IEmptyView {
    /**
     * Lateinit, so initView or refreshData throw if they run before attachView has inflated the
     * layout.
     */
    private lateinit var binding: FragmentMicroLessonIntroductionBinding
    private var title = ""
    private var introduction = ""
    private var category3Id = ""

    /**
     * This same instance is passed to the presenter, so the presenter and the click handlers see
     * one shared data list.
     */
    private val mAdapter = MicroLessonListAdapter()

    override fun initPresenter() {
        // The !! throws when the bundle is absent or has no "id"; newInstance always puts one.
        val id = arguments?.getString("id")!!
        // The fields set in newInstance do not survive recreation of the fragment, but the bundle
        // does, so they are read back here and keep their old values when a key is missing.
        title = arguments?.getString("title") ?: title
        introduction = arguments?.getString("introduction") ?: introduction
        category3Id = arguments?.getString("category3Id") ?: category3Id
        mPresenter = MicroLessonIntroductionPresenter(id, mAdapter, this)
    }

    override fun initView() {
        // The text width is set to the screen width minus dp_32 before refreshData, at the end of
        // initView, supplies the text.
        binding.tvDesc.initWidth(Global.getScreenWidth() - ResourcesUtils.getDimens(R.dimen.dp_32))
        binding.tvDesc.setMaxLines(3)
        binding.tvDesc.setOpenSuffixColor(ResourcesUtils.getColor("#3F93FF"))
        binding.tvDesc.setCloseSuffixColor(ResourcesUtils.getColor("#3F93FF"))
        binding.tvDesc.setCloseInNewLine(false)

        // The dp_50 bottom padding lets the last rows scroll clear of the activity's bottom area.
        mRvList.setPadding(0, 0, 0, ResourcesUtils.getDimens(R.dimen.dp_50))
        mRvList.layoutManager = LinearLayoutManager(mActivity)
        mRvList.addItemDecoration(ListDivider.Build()
            .setHeight(R.dimen.dp_1)
            .setColor(cn.torverex.yj.umsfront.R.color.C_F5F5F5)
            .build())
        mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                (activity as MicroLessonDetailActivity2).showOrHideBottom(newState == RecyclerView.SCROLL_STATE_IDLE)
            }
        })
        mRvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.data[position]
            val id = bean.id
            // The bean is changed in place, so the list row and the presenter read the same
            // object.
            bean.isRead = true
            mPresenter.changeCurId(id)
            EventBus.getDefault().post(MicroLessonReadEvent(id))
            (activity as MicroLessonDetailActivity2).switchVideo(id)
        }
        // loadMoreModule may be null, and then no listener is set; the current category3Id is read
        // on each trigger, so a later refreshData redirects paging.
        mAdapter.loadMoreModule?.setOnLoadMoreListener { mPresenter.loadData(category3Id) }
        refreshData(title, introduction, category3Id)
    }

    /**
     * Called by the host when the lesson changes elsewhere. The presenter is always updated, but
     * only the first bean whose id matches is marked read, and the event is posted only when a
     * match exists.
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

    companion object {
        @JvmStatic
        fun newInstance(title: String, introduction: String, category3Id: String, id: String) = MicroLessonIntroductionFragment().also {
            it.title = title
            it.introduction = introduction
            it.category3Id = category3Id
            it.arguments = Bundle().apply {
                putString("id", id)
                putString("title", title)
                putString("introduction", introduction)
                putString("category3Id", category3Id)
            }
        }
    }

    /**
     * This updates only the header and the stored category; the list is not reloaded here.
     */
    fun refreshData(title: String, introduction: String, category3Id: String) {
        binding.tvDesc.setOriginalText(introduction)
        binding.tvTitle.text = title
        this.category3Id = category3Id
    }

    fun getDataList() = mPresenter.getDataList()

    fun getNextIndex() = mPresenter.getNextIndex()

    override fun initData() {
        // The first page comes from the category read in initPresenter or set in newInstance.
        mPresenter.refreshData(category3Id)
    }

    override fun attachView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentMicroLessonIntroductionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setEmptyView() {
        mAdapter.setEmptyView(BaseUtils.getEmptyView(mActivity, 20, false))
    }
}
