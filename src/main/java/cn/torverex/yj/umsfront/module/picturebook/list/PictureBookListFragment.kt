/*
 * Shows a paged list of picture books for one child category of a PictureBookCategoryBean. The
 * category is picked from a horizontal tab row, or from a wrapped copy of the same tabs in an
 * overlay that the host activity expands or collapses. newInstance hands over the bean and an
 * optional second category id. initView then calls initDataBean to choose the starting child and
 * mCategoryId before it wires up the lists. Both tab adapters share one children list, so a select
 * flag changed in selectTab shows in both after notifyItemChanged. Category switches, refreshes
 * and load-more all call the presenter with the current mCategoryId.
 */
package cn.torverex.yj.umsfront.module.picturebook.list

import android.os.Bundle
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.common.widget.ListDivider
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.adapter.PictureBookListAdapter
import cn.torverex.yj.umsfront.bean.PictureBookCategoryBean
import cn.torverex.yj.umsfront.databinding.FragmentMicroLessonListBinding
import cn.torverex.yj.umsfront.interfaces.IEmptyView
import cn.torverex.yj.umsfront.module.base.BaseFragment
import cn.torverex.yj.umsfront.module.picturebook.unit.PictureBookUnitActivity
import cn.torverex.yj.umsfront.module.study.microlesson.list.MicroLessonTabListAdapter
import cn.torverex.yj.umsfront.utils.BaseUtils

import com.google.android.flexbox.FlexboxLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import kotlin.jvm.JvmStatic

/**
 * mActivity is cast to PictureBookListActivity in several places, so this fragment must be hosted
 * by that activity.
 */
class PictureBookListFragment : BaseFragment<PictureBookListContract.Presenter>(),
    PictureBookListContract.View, IEmptyView, OnRefreshListener {

    private lateinit var binding: FragmentMicroLessonListBinding

    /**
     * Created at construction so that initPresenter can pass it to the presenter, which fills it
     * with books.
     */
    private val mAdapter = PictureBookListAdapter()

    /**
     * Starts at 0 whichever child initDataBean selected; the posted selectTab call after layout
     * moves it to the flagged child.
     */
    private var mCurPosition = 0

    /**
     * Set only by newInstance. While null, initDataBean, setExpansion and selectTab return early
     * and no tab list is built.
     */
    private var mDataBean: PictureBookCategoryBean? = null

    private var mTabAdapter: MicroLessonTabListAdapter? = null

    private var mTabAdapter2: MicroLessonTabListAdapter? = null

    /**
     * Stays empty when there are no children, and that empty id is what initData then sends.
     */
    private var mCategoryId: String = ""

    // 初始化一级分类的数据
    private fun initDataBean() {
        // With no children there is nothing to select, so mCategoryId keeps its current value.
        if (mDataBean == null || mDataBean!!.children.isEmpty()) return

        var selected = false // 是否有二级分类被选中设为 true

        val secondCategoryId = arguments?.getString("secondCategoryId")
        // 有二级分类 id 优先选择
        if (secondCategoryId != null) {
            // Rewrites every flag so only the match stays true; for example, with ids A, B, C and
            // "B" passed in, only B is selected and mCategoryId becomes "B".
            for (son in mDataBean!!.children) {
                if (son.id == secondCategoryId) {
                    selected = true
                    mCategoryId = son.id
                    son.select = true
                } else {
                    son.select = false
                }
            }
            // When nothing matched, every flag is now false, so the code below falls back to the
            // first child and shows a toast.
            if (selected) return
        } else { // 没有二级分类 id 取默认值
            // Without an id, the first child already flagged select in the bean wins.
            for (son in mDataBean!!.children) {
                if (son.select) {
                    mCategoryId = son.id
                    return
                }
            }
        }

        // 没有选择 则取默认值为显示第一个三级分类
        if (secondCategoryId != null) {
            toast(ResourcesUtils.getString(R.string.toast_category_not_found))
        }
        // Fallback: the first child becomes the selected category.
        mDataBean!!.children[0].select = true
        mCategoryId = mDataBean!!.children[0].id
    }

    override fun initPresenter() {
        // The presenter gets the adapter itself, so loaded books go into mAdapter directly rather
        // than through this fragment.
        mPresenter = PictureBookListPresenter(mAdapter, this)
    }

    override fun initView() {
        binding.btnExpansion.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(view: View) {
                (mActivity as PictureBookListActivity).setExpansion(true)
            }
        })
        binding.btnCollapse.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(view: View) {
                (mActivity as PictureBookListActivity).setExpansion(false)
            }
        })
        // 点击遮罩层也可以收起
        binding.flCollapse.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(view: View) {
                (mActivity as PictureBookListActivity).setExpansion(false)
            }
        })

        // Must run before the tab adapters are built and before the posted selectTab call, because
        // both read the select flags it sets.
        initDataBean()

        mRvList.layoutManager = LinearLayoutManager(mActivity)
        mRvList.addItemDecoration(
            ListDivider.Build()
                .setHeight(cn.torverex.yj.umsfront.common.R.dimen.dp_1)
                .setColor(R.color.C_F5F5F5)
                .build())
        mRvList.adapter = mAdapter
        // Further pages use the same category id; this fragment keeps no paging state of its own.
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            mPresenter.loadData(mCategoryId)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            PictureBookUnitActivity.start(mActivity, mAdapter.data[position].id,
                mAdapter.data[position].picturebookName)
        }

        if (mDataBean != null) {
            if (mDataBean!!.children.isNotEmpty()) {
                // 找出宽度最大, 后面每个 item 的文字
                var maxSon = ""
                // map is used only for its side effect. It keeps the name with the most
                // characters, which is not always the widest one when measured.
                mDataBean!!.children.map { (_, name) ->
                    if (name.length > maxSon.length) {
                        maxSon = name
                    }
                }
                // 计算最大宽度, 保证所有宽度相同
                val textPaint = TextPaint()
                // 以 sp 为单位设置文字大小
                textPaint.textSize = 12f * mActivity.resources.displayMetrics.scaledDensity
                // maxWidth is the measured text width plus two dp_28 paddings; for example, a 48px
                // text with dp_28 at 84px gives 48 + 168 = 216.
                val textPadding = 2 * ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_28)
                val maxWidth: Int = (textPaint.measureText(maxSon) + textPadding).toInt()

                // Both adapters take the same children list, so one select flag drives the
                // highlight in both lists.
                mTabAdapter = MicroLessonTabListAdapter(mDataBean!!.children, maxWidth).apply {
                    setOnItemClickListener { _, _, position -> selectTab(position) }
                }
                binding.rvTabList.layoutManager = LinearLayoutManager(activity,
                    LinearLayoutManager.HORIZONTAL, false)
                binding.rvTabList.adapter = mTabAdapter

                // 遮罩层中的分类列表使用单独的 Adapter
                mTabAdapter2 = MicroLessonTabListAdapter(mDataBean!!.children, maxWidth).apply {
                    // A tap in the overlay also asks the activity to collapse it.
                    setOnItemClickListener { _, _, position ->
                        selectTab(position)
                        (mActivity as PictureBookListActivity).setExpansion(false)
                    }
                }
                binding.rvCollapse.layoutManager = FlexboxLayoutManager(mActivity)
                binding.rvCollapse.adapter = mTabAdapter2
            } else {
                // With no children, both the tab row and the overlay are hidden.
                binding.flContainer.visibility = View.GONE
                binding.flCollapse.visibility = View.GONE
            }

            // 设置展开收起的状态
            setExpansion((mActivity as PictureBookListActivity).isExpansion())

            // 等待横向列表的布局后, 滑动到默认的位置
            binding.rvTabList.post {
                // Runs after layout so that the visible positions read in selectTab are real. If
                // the flagged index is 0, which equals mCurPosition, selectTab makes no change and
                // sends no request.
                for (i in 0 until mDataBean!!.children.size) {
                    if (mDataBean!!.children[i].select) {
                        // 模拟点击事件
                        selectTab(i)
                        break
                    }
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh reloads from the first page through initData.
        initData()
    }

    override fun initData() {
        // Asks the presenter to reload the list for the current category id.
        mPresenter.refreshData(mCategoryId)
    }

    // 生成布局
    override fun attachView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentMicroLessonListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setEmptyView() {
        // 21: 绘本列表的空页面类型
        val emptyView = BaseUtils.getEmptyView(mActivity, 21)
        // The adapter shows this view in place of rows when its list is empty.
        mAdapter.setEmptyView(emptyView)
    }

    /**
     * Left empty: category lists are not used by this fragment.
     */
    override fun getCategoryListSucc(list: List<PictureBookCategoryBean>) {

    }

    /**
     * Only toggles the overlay. When there are no children it does nothing, so the overlay stays
     * hidden.
     */
    fun setExpansion(expansion: Boolean) {
        if (mDataBean == null) return
        if (binding.flCollapse != null && mDataBean!!.children.isNotEmpty()) {
            if (expansion) {
                binding.flCollapse.visibility = View.VISIBLE
            } else {
                binding.flCollapse.visibility = View.GONE
            }
        }
    }

    // 点击某个分类后的操作
    private fun selectTab(position: Int) {
        if (mDataBean == null || mDataBean!!.children.isEmpty()) return
        // Tapping the tab that is already selected neither redraws nor reloads anything.
        if (position != mCurPosition) { // 点击了不同的 item（点击之前相同的就不做任何处理）
            if (mCurPosition != -1) {
                // 取消之前选中的 item
                mDataBean!!.children[mCurPosition].select = false
                mTabAdapter?.notifyItemChanged(mCurPosition)
                mTabAdapter2?.notifyItemChanged(mCurPosition)
            }
            // 选中点击的 item
            mDataBean!!.children[position].select = true
            mTabAdapter?.notifyItemChanged(position)
            mTabAdapter2?.notifyItemChanged(position)
            mCurPosition = position

            // 选中的 item 不在可见区域内时滚动到该位置
            val layoutManager = binding.rvTabList.layoutManager as LinearLayoutManager
            // If the tab is outside the visible range, the row scrolls so it comes first; for
            // example, with 0..3 visible and tab 5 chosen, 5 moves to the start.
            val startPosition = layoutManager.findFirstVisibleItemPosition()
            val endPosition = (binding.rvTabList.layoutManager as LinearLayoutManager)
                .findLastVisibleItemPosition()
            if (mCurPosition < startPosition || mCurPosition > endPosition) {
                (binding.rvTabList.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(mCurPosition, 0)
            }
            // The new id is stored before the reload so that refresh and load-more use it too.
            mCategoryId = mDataBean!!.children[position].id
            initData()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bean: PictureBookCategoryBean, secondCategoryId: String?): PictureBookListFragment {
            val fragment = PictureBookListFragment()
            val bundle = Bundle()
            bundle.putString("secondCategoryId", secondCategoryId)
            fragment.arguments = bundle
            fragment.mDataBean = bean
            return fragment
        }
    }
}
