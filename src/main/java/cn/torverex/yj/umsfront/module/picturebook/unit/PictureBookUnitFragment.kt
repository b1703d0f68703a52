/*
 * Shows one unit's lessons as a two-column grid, with a header holding the unit name and an
 * optional micro-lesson button, and opens a lesson's picture book once storage permission is
 * granted. The unit id and name travel in the arguments Bundle, while the Microlecture is set
 * straight on the instance and lives only in that field. The presenter is built with the same
 * adapter the grid shows, and refresh and load-more both ask it for data by unit id. A successful
 * detail fetch comes back through getPictureBookDetailSucc, which starts the reader activity.
 */
package cn.torverex.yj.umsfront.module.picturebook.unit

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.adapter.PictureBookLessonListAdapter
import cn.torverex.yj.umsfront.bean.Microlecture
import cn.torverex.yj.umsfront.bean.PictureBookDetailBean
import cn.torverex.yj.umsfront.bean.PictureBookUnitListBean
import cn.torverex.yj.umsfront.common.R as CommonR
import cn.torverex.yj.umsfront.interfaces.IEmptyView
import cn.torverex.yj.umsfront.module.base.BaseFragment
import cn.torverex.yj.umsfront.module.picturebook.PictureBookActivity
import cn.torverex.yj.umsfront.utils.BaseUtils
import cn.torverex.yj.umsfront.utils.PermissionUtils

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.util.ArrayList

/**
 * 描述    绘本单元
 */
class PictureBookUnitFragment :
    BaseFragment<PictureBookUnitContract.Presenter>(),
    PictureBookUnitContract.View,
    IEmptyView,
    OnRefreshListener {

    companion object {
        @JvmStatic
        fun newInstance(unitId: String, unitName: String, microLecture: Microlecture?) =
            PictureBookUnitFragment().apply {
                arguments = Bundle().apply {
                    putString("unitId", unitId)
                    putString("unitName", unitName)
                }
                mMicroLecture = microLecture
            }

    }

    /**
     * The !! means both keys must be in the arguments, as newInstance puts them; reading this
     * without them throws on first access.
     */
    private val mUnitId by lazy { requireArguments().getString("unitId")!! }
    private val mUnitName by lazy { requireArguments().getString("unitName")!! }
    private var mMicroLecture: Microlecture? = null

    val mAdapter = PictureBookLessonListAdapter()

    override fun initPresenter() {
        // The presenter is handed the very adapter instance that initView attaches to the list.
        mPresenter = PictureBookUnitPresenter(mAdapter, this)
    }

    override fun initView() {
        // rv
        val dp10 = ResourcesUtils.getDimens(CommonR.dimen.dp_10).toInt()
        mRvList.setPadding(dp10, 0, dp10, dp10)
        mRvList.setBackgroundColor(ResourcesUtils.getColor(R.color.C_F8F8F8))
        mRvList.layoutManager = GridLayoutManager(activity, 2)
        mRvList.adapter = mAdapter

        // header
        if (mAdapter.headerLayoutCount == 0) {
            val headerView = View.inflate(activity, R.layout.header_picture_book_unit_list, null)
            headerView.findViewById<TextView>(R.id.tv_unit).text = mUnitName
            headerView.findViewById<View>(R.id.btn_learn_micro_lesson).also {
                // INVISIBLE rather than GONE keeps the button's space in the header when there is
                // no micro-lecture.
                it.visibility = if (mMicroLecture == null) View.INVISIBLE else View.VISIBLE
                it.setOnClickListener {
                    mMicroLecture?.also { microLecture ->
                        val category3 = microLecture.category3
                        // The three category names are joined with slashes, so names A, B and C
                        // give "A/B/C".
                        val categoryName =
                            "${microLecture.category1Name}/${microLecture.category2Name}/${microLecture.category3Name}"
                        MicroLessonListActivity.start(mActivity, category3, categoryName)
                    }
                }
            }
            mAdapter.addHeaderView(headerView)
        }

        // load more
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            // Load-more calls loadData, while the first load and pull-to-refresh go through
            // refreshData.
            mPresenter.loadData(mUnitId)
        }

        // item点击，获取存储权限后加载绘本详情
        mAdapter.setOnItemClickListener { _, _, position ->
            PermissionUtils.takeStoragePermission(this)
                .subscribe {
                    if (it) {
                        // The click position is used directly as an index into the adapter's data
                        // list.
                        val data = mAdapter.data[position]
                        mPresenter.getPictureBookDetail(
                            data.id,
                            data.sectionName,
                            data.audioId
                        )
                    } else {
                        // On denial only a toast is shown and no detail request is made.
                        toast("获取权限失败")
                    }
                }

        }

    }

    override fun initData() {
        mPresenter?.refreshData(mUnitId)
    }

    override fun attachLayoutRes() = CommonR.layout.include_list_with_refresh

    override fun setEmptyView() {
        // 21: empty view type for picture books
        mAdapter.setEmptyView(BaseUtils.getEmptyView(mActivity, 21))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh reuses initData, so it reloads the same unit from the start.
        initData()
    }

    /**
     * Left empty, so nothing happens in this fragment when unit list results arrive.
     */
    override fun getUnitListSucc(list: MutableList<PictureBookUnitListBean>) {

    }

    override fun getPictureBookDetailSucc(
        data: ArrayList<PictureBookDetailBean>,
        audioUrl: String?,
        lessonName: String
    ) {
        // A null audio URL is passed on as an empty string, so the activity always gets a non-null
        // value.
        PictureBookActivity.start(mActivity, data, audioUrl ?: "", lessonName)
    }

}
