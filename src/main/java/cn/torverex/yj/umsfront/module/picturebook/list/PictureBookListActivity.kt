/*
 * Shows picture-book categories as tabs over a ViewPager, with one list fragment per category.
 * initView links the tab bar to the pager and installs an adapter that reads two parallel lists.
 * initData asks the presenter for categories, and the presenter's getCategoryListSucc callback
 * fills both lists. It then refreshes the adapter and jumps to the page whose id matches the
 * requested first category. The expansion flag is stored here and pushed to every added list
 * fragment.
 */
package cn.torverex.yj.umsfront.module.picturebook.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.common.utils.SpanUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.PictureBookCategoryBean
import cn.torverex.yj.umsfront.databinding.ActivityMicroLessonBinding
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.module.base.BaseFragment
import cn.torverex.yj.umsfront.service.MusicPlayService
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.JvmStatic

class PictureBookListActivity : BaseActivity<PictureBookListContract.Presenter>(), PictureBookListContract.View {

    companion object {
        @JvmStatic
        fun start(context: Context, firstCategoryId: String?, secondCategoryId: String?) {
            val intent = Intent(context, PictureBookListActivity::class.java).apply {
                // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK before it can
                // start an activity.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // Either id may be null, and getCategoryListSucc reads both back under these same
                // keys.
                putExtra("firstCategoryId", firstCategoryId)
                putExtra("secondCategoryId", secondCategoryId)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityMicroLessonBinding

    override fun attachView(): View {
        binding = ActivityMicroLessonBinding.inflate(layoutInflater)
        return binding.root
    }

    private val mDataList = ArrayList<PictureBookCategoryBean>()
    private val mFragmentList = ArrayList<BaseFragment<*>>()

    override fun initPresenter() {
        mPresenter = PictureBookListPresenter(null, this)
    }

    override fun initView() {
        MusicPlayService.finish()
        // Tab titles come from the adapter's getPageTitle through this link.
        binding.tlTab.setupWithViewPager(binding.vpPager)
        binding.tlTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            // The title span is rebuilt from the trimmed current text, so only the selected tab is
            // bold.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val text = tab.text.toString().trim()
                tab.text = SpanUtils().append(text).create()
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                val text = tab.text.toString().trim()
                tab.text = SpanUtils().append(text).setBold().create()
            }
        })
        // With this behavior only the visible fragment reaches the resumed state.
        binding.vpPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            override fun getPageTitle(position: Int): CharSequence? {
                // mDataList and mFragmentList are filled together in getCategoryListSucc, so the
                // same index refers to the same category.
                return mDataList[position].name
            }

            override fun getItem(position: Int): Fragment {
                return mFragmentList[position]
            }

            override fun getCount(): Int {
                // This is zero until categories arrive, so the pager stays empty before
                // getCategoryListSucc runs.
                return mFragmentList.size
            }

            // Forces pages to be rebuilt when the data set changes
            override fun getItemPosition(`object`: Any): Int {
                return PagerAdapter.POSITION_NONE
            }
        }
    }

    override fun initData() {
        mPresenter?.getPictureBookCategoryList()
    }

    override fun setToolbarTitle(): String? {
        return ResourcesUtils.getString(R.string.class_material)
    }

    override fun getCategoryListSucc(list: List<PictureBookCategoryBean>) {
        // An empty result is shown as a failure, and the existing lists and pages are left
        // unchanged.
        if (list.isEmpty()) {
            loadFailed(404, "", false)
            return
        }
        mDataList.clear()
        mDataList.addAll(list)

        mFragmentList.clear()

        val firstCategoryId = intent.getStringExtra("firstCategoryId")
        val secondCategoryId = intent.getStringExtra("secondCategoryId")
        // This stays -1 when no bean id equals firstCategoryId. For example, with ids A, B, C and
        // firstCategoryId B, it becomes 1, and only that page receives secondCategoryId. With
        // duplicate ids, the last match wins.
        var defaultIndex = -1
        for ((index, bean) in mDataList.withIndex()) {
            if (bean.id == firstCategoryId) {
                defaultIndex = index
                mFragmentList.add(PictureBookListFragment.newInstance(bean, secondCategoryId))
            } else {
                mFragmentList.add(PictureBookListFragment.newInstance(bean, null))
            }
        }

        // Falls back to the first page. The toast appears only when a second category was actually
        // requested.
        if (defaultIndex < 0) {
            if (secondCategoryId != null) {
                toast(ResourcesUtils.getString(R.string.toast_category_not_found))
            }
            defaultIndex = 0
        }

        // The count must be refreshed before currentItem is set. POSITION_NONE makes every
        // existing page rebuild.
        binding.vpPager.adapter?.notifyDataSetChanged()
        binding.vpPager.currentItem = defaultIndex
    }

    private var mIsExpansion = false;
    /**
     * Fragments that are not yet added are skipped here. The stored flag stays available through
     * isExpansion.
     */
    fun setExpansion(isExpansion: Boolean) {
        mIsExpansion = isExpansion
        mFragmentList.forEach {
            if (it is PictureBookListFragment && it.isAdded) {
                it.setExpansion(isExpansion)
            }
        }
    }

    fun isExpansion(): Boolean {
        return mIsExpansion
    }
}
