/*
 * Shows a two-tab screen whose pager hosts a StudyFragment and a StoryFragment, with tab titles
 * taken from mTitles. attachView inflates the lateinit binding, so it has to run before initView
 * touches any view. initView fills the fragment list, links the TabLayout to the pager, then
 * installs a tab listener and the adapter. The adapter looks up titles and pages by the same
 * index, so mTitles and mFragmentList must stay the same length, which is two here.
 */
package cn.torverex.yj.umsfront.module.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import cn.torverex.yj.common.utils.SpanUtils
import cn.torverex.yj.umsfront.databinding.FragmentDiscoverBinding
import cn.torverex.yj.umsfront.module.base.BaseFragment
import cn.torverex.yj.umsfront.module.base.BasePresenter
import cn.torverex.yj.umsfront.module.story.StoryFragment
import cn.torverex.yj.umsfront.module.study.StudyFragment
import com.google.android.material.tabs.TabLayout

/**
 * 发现
 */
class DiscoverFragment : BaseFragment<BasePresenter<*>>() {
    private lateinit var binding: FragmentDiscoverBinding
    private val mTitles = arrayOf("同步学习", "童时故事电台")
    private val mFragmentList: MutableList<Fragment> = ArrayList<Fragment>()

    companion object {
        fun newInstance(): DiscoverFragment {
            val fragment = DiscoverFragment()
            // An empty arguments bundle; this fragment reads no arguments from it.
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        // Tab order is the order of these adds and must line up with the titles in mTitles.
        mFragmentList.add(StudyFragment.newInstance())
        mFragmentList.add(StoryFragment.newInstance())
        val tlTab = binding.tlTab
        tlTab.setupWithViewPager(binding.vpPager)
        // Selected tab title is shown in bold
        binding.tlTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // toString drops any earlier span, so the title is rebuilt from plain text: bold
                // when the tab is selected, plain when it is unselected.
                val s = tab.text.toString()
                tab.text = SpanUtils().append(s).setBold().create()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val s = tab.text.toString()
                tab.text = SpanUtils().append(s).create()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Only the visible child fragment is resumed; the other pages stay at most started.
        val pagerAdapter = object : FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getPageTitle(position: Int) = mTitles[position]
            override fun getItem(position: Int) = mFragmentList[position]
            override fun getCount() = mFragmentList.size
        }
        binding.vpPager.adapter = pagerAdapter
    }

    override fun initData() {}
    override fun initPresenter() {}
    override fun attachView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = FragmentDiscoverBinding.inflate(inflater, container, false)
        return binding.root
    }
}
