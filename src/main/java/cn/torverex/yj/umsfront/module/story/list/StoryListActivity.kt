/*
 * Shows story series as tabs over a swipeable pager, one page per series, built from a JSON list
 * passed in the launch intent. start packs that JSON and a series id into the intent. initView
 * parses the list, fills the titles and fragment lists in matching order, links the tab bar to the
 * pager and opens the page whose series id equals the passed id. A selected tab's text is bold and
 * an unselected one is plain.
 */
package cn.torverex.yj.umsfront.module.story.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import cn.torverex.yj.common.utils.GsonUtils
import cn.torverex.yj.common.utils.SpanUtils
import cn.torverex.yj.umsfront.bean.StoryHeaderBean
import cn.torverex.yj.umsfront.databinding.ActivityStoryListBinding
import cn.torverex.yj.umsfront.module.base.BaseActivity
import com.google.android.material.tabs.TabLayout

class StoryListActivity : BaseActivity<StoryListContract.Presenter>(), StoryListContract.View {

    companion object {
        @JvmStatic
        fun start(context: Context, json: String, id: String) {
            context.startActivity(Intent(context, StoryListActivity::class.java).apply {
                // Starting an activity from a context that is not an Activity, such as the
                // application, needs the new-task flag or Android throws.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra("json", json)
                putExtra("id", id)
            })
        }
    }

    private lateinit var binding: ActivityStoryListBinding

    /**
     * Inflates the binding, keeps it in binding for initView and returns its root as the content
     * view.
     */
    override fun attachView() = ActivityStoryListBinding.inflate(layoutInflater).apply {
        binding = this
    }.root

    override fun setToolbarTitle() = "童时故事电台"

    override fun initPresenter() {
        mPresenter = StoryListPresenter(this)
    }

    /**
     * mTitles and mFragmentList are filled in the same loop, so index i in both lists belongs to
     * the same series; the pager adapter relies on this pairing.
     */
    val mTitles: MutableList<String> = mutableListOf()
    val mFragmentList: MutableList<Fragment> = mutableListOf()

    override fun initView() {
        val json = intent.getStringExtra("json")
        // Without the JSON extra, no tabs or adapter are set up and the screen stays empty.
        json ?: return
        val id = intent.getStringExtra("id")
        val list: MutableList<StoryHeaderBean> = GsonUtils.jsonToList(json, StoryHeaderBean::class.java)
        if (list.size <= 0) return
        // Stays 0 when id is null or matches no series, so the first tab opens; with ids a, b, c
        // and id "b" it becomes 1, and if ids repeat the last match wins.
        var selectedIndex = 0
        list.forEachIndexed { index, it ->
            mTitles.add(it.seriesName)
            mFragmentList.add(StoryListFragment.newInstance(it.albums))
            if (id == it.id) {
                selectedIndex = index
            }
        }
        // Tabs are built from the adapter's page titles once the adapter is assigned below.
        binding.tlTab.setupWithViewPager(binding.vpPager)
        binding.tlTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The text is rebuilt from its plain string, so the bold span replaces any earlier
            // styling.
            override fun onTabSelected(tab: TabLayout.Tab) {
                // 选中后加粗
                tab.text = SpanUtils().append(tab.text.toString()).setBold().create()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // 未选中后取消加粗
                tab.text = SpanUtils().append(tab.text.toString()).create()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        val pagerAdapter = object : FragmentStatePagerAdapter(supportFragmentManager,
                BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getPageTitle(position: Int): CharSequence {
                return mTitles[position]
            }

            override fun getItem(position: Int): Fragment {
                return mFragmentList[position]
            }

            override fun getCount(): Int {
                return mFragmentList.size
            }
        }
        binding.vpPager.adapter = pagerAdapter
        binding.vpPager.currentItem = selectedIndex
    }

    override fun initData() {

    }

}
