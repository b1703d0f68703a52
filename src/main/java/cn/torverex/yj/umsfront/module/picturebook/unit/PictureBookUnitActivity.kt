/*
 * Shows the units of one picture book as tabs over a ViewPager, one PictureBookUnitFragment per
 * unit, or a full-size empty layout when the book has no units. start puts bookId and bookName in
 * the Intent. initData asks the presenter for the units of mBookId, and getUnitListSucc rebuilds
 * mDataList and mFragmentList together and then notifies the pager. The pager reads titles from
 * one list and pages from the other by the same position, so the two lists must keep the same
 * length and order. The selected tab's title is rebuilt in bold and the unselected one in plain
 * text.
 */
package cn.torverex.yj.umsfront.module.picturebook.unit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.SpanUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.PictureBookDetailBean
import cn.torverex.yj.umsfront.bean.PictureBookUnitListBean
import cn.torverex.yj.umsfront.databinding.ActivityMicroLessonBinding
import cn.torverex.yj.umsfront.module.base.BaseActivity
import com.google.android.material.tabs.TabLayout

class PictureBookUnitActivity : BaseActivity<PictureBookUnitContract.Presenter>(), PictureBookUnitContract.View {

    private val mBookId: String by lazy {
        // A missing extra becomes an empty string, so getUnitList always gets a non-null id.
        intent.getStringExtra("bookId") ?: ""
    }
    /**
     * Assigned in attachView, and initView reads it, so attachView must run before initView.
     */
    private lateinit var binding: ActivityMicroLessonBinding

    override fun attachView(): View {
        binding = ActivityMicroLessonBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initPresenter() {
        // The presenter gets no adapter, because units are shown as pager pages rather than a
        // list.
        mPresenter = PictureBookUnitPresenter(null, this)
    }

    override fun initView() {
        // setupWithViewPager builds the tabs from the adapter's count and getPageTitle, and
        // rebuilds them when the adapter is notified.
        binding.tlTab.setupWithViewPager(binding.vpPager)
        binding.tlTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The title is turned into a plain trimmed string and rebuilt with a bold span.
                // onTabUnselected does the same without bold, so no earlier span survives.
                tab.text = SpanUtils()
                        .append("${tab.text}".trim())
                        .setBold()
                        .create()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.text = SpanUtils()
                        .append("${tab.text}".trim())
                        .create()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches
        // RESUMED, and the others stay at STARTED.
        binding.vpPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getPageTitle(position: Int): CharSequence = mDataList[position].unitName

            override fun getItem(position: Int): Fragment = mFragmentList[position]

            override fun getCount(): Int = mFragmentList.size

            // POSITION_NONE makes notifyDataSetChanged discard and recreate every page, so a new
            // unit list replaces all old fragments instead of reusing them by position.
            override fun getItemPosition(any: Any): Int = POSITION_NONE
        }
    }

    override fun getPictureBookDetailSucc(data: ArrayList<PictureBookDetailBean>, audioUrl: String?, lessonName: String) {

    }

    /**
     * Kept parallel with mFragmentList: index i of each refers to the same unit, for example title
     * 0 and fragment 0.
     */
    private val mDataList = arrayListOf<PictureBookUnitListBean>()
    private val mFragmentList = arrayListOf<PictureBookUnitFragment>()

    override fun initData() {
        mPresenter.getUnitList(mBookId)
    }

    override fun getUnitListSucc(list: MutableList<PictureBookUnitListBean>) {
        // A non-empty result replaces both lists and all pages. An empty result leaves any current
        // pages in place and shows the empty layout.
        if (list.isNotEmpty()) {
            mDataList.clear()
            mDataList.addAll(list)
            mFragmentList.clear()
            mDataList.forEach {
                mFragmentList.add(PictureBookUnitFragment.newInstance(it.id, it.unitName, it.microlecture))
            }
            binding.vpPager.adapter?.notifyDataSetChanged()
        }else{
            // mShowErrorLayout makes sure the empty layout is added at most once, however many
            // empty results arrive.
            if (mShowErrorLayout) return
            mShowErrorLayout = true
            // The layout is inflated with a null parent, so its size comes from the MATCH_PARENT
            // values given to addView below.
            val layout = layoutInflater.inflate(R.layout.empty_deleted, null)
            val tvToolbarTitle = layout.findViewById<TextView>(R.id.tv_toolbar_title)
            val tvText = layout.findViewById<TextView>(R.id.tv_text)
            val ivImg = layout.findViewById<ImageView>(R.id.iv_img)
            tvText.setText(R.string.empty_content)
            ivImg.setImageResource(R.drawable.empty_load_failed)
            // The empty layout has its own title and back button, and the title comes from the
            // same bookName extra as the toolbar.
            tvToolbarTitle.text = setToolbarTitle()
            layout.findViewById<View>(R.id.iv_back).setOnClickListener(object : DoubleClickHelper.OnClickListener() {
                override fun onClicked(view: View) {
                    finish()
                }
            })
            // The empty layout fills mRootView in both width and height.
            mRootView.addView(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
    }


    /**
     * Falls back to the base title when no bookName extra was given.
     */
    override fun setToolbarTitle() = intent.getStringExtra("bookName") ?: super.setToolbarTitle()

    companion object {
        @JvmStatic
        fun start(context: Context, bookId: String,bookName:String) = context.run {
            val intent = Intent(this, PictureBookUnitActivity::class.java)
            if (this !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("bookId", bookId)
            intent.putExtra("bookName", bookName)
            startActivity(intent)
        }
    }

}
