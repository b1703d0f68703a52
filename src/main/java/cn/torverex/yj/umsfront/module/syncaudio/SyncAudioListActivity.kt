/*
 * Shows the synchronized-audio categories as tabs over a pager, with one SyncAudioListFragment per
 * category. initView builds the tabs, the pager adapter and a SmallMusicPlayerManager, and
 * initData then asks the presenter for every category. getAllCategorySucc fills the title and
 * fragment lists, refreshes the pager and opens the tab whose id matches the firstCategoryId
 * extra, or the first tab. onDestroy releases the player manager.
 */
package cn.torverex.yj.umsfront.module.syncaudio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.SyncAudioLessonListBean
import cn.torverex.yj.umsfront.databinding.ActivityMicroLessonBinding
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.module.base.BaseFragment
import cn.torverex.yj.umsfront.utils.SmallMusicPlayerManager
import com.google.android.material.tabs.TabLayout
import cn.torverex.yj.common.utils.SpanUtils

/**
 * <同步音频类型列表界面>
 */
class SyncAudioListActivity : BaseActivity<SyncAudioContract.Presenter>(), SyncAudioContract.View {

    /**
     * Created in initView and released in onDestroy.
     */
    var mPlayerManager // 全局音乐播放管理
            : SmallMusicPlayerManager? = null
    /**
     * Tab titles, index-aligned with mFragmentList; both are filled together in
     * getAllCategorySucc.
     */
    private val mDataList = ArrayList<String>()
    private val mFragmentList = ArrayList<BaseFragment<*>>()

    private lateinit var binding: ActivityMicroLessonBinding

    companion object {
        @JvmStatic
        fun start(context: Context, firstCategoryId: String?) {
            val intent = Intent(context, SyncAudioListActivity::class.java)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK on
            // Android.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("firstCategoryId", firstCategoryId)
            context.startActivity(intent)
        }
    }

    override fun initPresenter() {
        // The presenter gets null as its first argument, and this activity as its view.
        mPresenter = SyncAudioPresenter(null, this)
    }

    override fun attachView(): View {
        binding = ActivityMicroLessonBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setToolbarTitle(): String {
        return ResourcesUtils.getString(R.string.sync_voice)
    }

    override fun initView() {
        mPlayerManager = SmallMusicPlayerManager(this)
        binding.tlTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val newText = tab.text.toString().trim()
                // Re-creates the title as a bold span on selection; onTabUnselected rebuilds it
                // without bold, and trim drops surrounding whitespace.
                tab.text = SpanUtils().append(newText).setBold().create()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val newText = tab.text.toString().trim()
                tab.text = SpanUtils().append(newText).create()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.vpPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getPageTitle(position: Int): CharSequence {
                return mDataList[position]
            }

            override fun getItem(position: Int): Fragment {
                return mFragmentList[position]
            }

            override fun getCount(): Int {
                return mFragmentList.size
            }

            override fun getItemPosition(`object`: Any): Int {
                // POSITION_NONE makes the pager drop and re-create its pages on
                // notifyDataSetChanged, so fragments added later appear.
                return POSITION_NONE
            }
        }
        // Tabs take their titles from getPageTitle.
        binding.tlTab.setupWithViewPager(binding.vpPager)
    }

    override fun initData() {
        mPresenter.getAllCategory()
    }

    override fun getAllCategorySucc(dataList: List<SyncAudioLessonListBean>) {
        var defCheckIndex = -1
        val categoryId = intent.getStringExtra("firstCategoryId")
        dataList.forEachIndexed { index, bean ->
            if (bean.id == categoryId) {
                // With several matching ids, the last index wins.
                defCheckIndex = index
            }
            mDataList.add(bean.curriculumName)
            mFragmentList.add(SyncAudioListFragment.newInstance(bean.id))
        }

        // No match falls back to the first tab. The toast appears only when an id was actually
        // passed; a null extra opens tab 0 silently.
        if (defCheckIndex < 0) {
            if (categoryId != null) {
                toast(ResourcesUtils.getString(R.string.toast_category_not_found))
            }
            defCheckIndex = 0
        }

        binding.vpPager.adapter?.notifyDataSetChanged()
        binding.vpPager.currentItem = defCheckIndex
    }

    override fun onDestroy() {
        super.onDestroy()
        mPlayerManager?.onDestroy()
    }
}
