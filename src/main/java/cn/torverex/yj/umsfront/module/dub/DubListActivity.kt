/*
 * Shows a two-column grid of dub items for one book and routes taps into a request for dub detail.
 * The book id and toolbar title come from intent extras that `start` writes. `DubPresenter` gets
 * the same adapter instance, and `initData` asks it to load the list for the book. Each tap first
 * needs storage permission. Only then are the book id and the tapped item's id and title passed to
 * the presenter, with a type number that depends on what was tapped.
 */
package cn.torverex.yj.umsfront.module.dub

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.LoginUtils
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.common.utils.SpUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.adapter.DubListAdapter
import cn.torverex.yj.umsfront.interfaces.IEmptyView
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.utils.BaseUtils
import cn.torverex.yj.umsfront.utils.PermissionUtils
import cn.torverex.yj.umsfront.common.R as CommonR

class DubListActivity : BaseActivity<DubContract.Presenter>(), DubContract.View, IEmptyView {
    /**
     * One adapter instance is shared with the presenter built in initPresenter, so the list the
     * presenter works with is the one shown here.
     */
    private val mAdapter = DubListAdapter()
    /**
     * Lazy, so the intent is read on first use; a missing extra becomes an empty string, which
     * initData checks before building the stored-id key.
     */
    private val mBookId by lazy { intent.getStringExtra("bookId") ?: "" }

    override fun attachLayoutRes(): Int {
        return R.layout.include_toolbar_list
    }

    override fun initPresenter() {
        mPresenter = DubPresenter(mAdapter, this)
    }

    override fun initView() {
        // 10dp padding on the left, top and right, and none at the bottom.
        mRvList?.setPadding(
            ResourcesUtils.getDimens(CommonR.dimen.dp_10), ResourcesUtils.getDimens(CommonR.dimen.dp_10),
            ResourcesUtils.getDimens(CommonR.dimen.dp_10), 0)
        mRvList?.layoutManager = GridLayoutManager(this, 2)
        mRvList?.adapter = mAdapter

        // A tap on the whole item uses type 1, the same as the play button; DoubleClickHelper
        // drops repeated taps.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (!DoubleClickHelper.isOnDoubleClick()) {
                getDubDetail(position, 1)
            }
        }

        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (!DoubleClickHelper.isOnDoubleClick()) {
                // Child clicks on any other view id do nothing.
                when (view.id) {
                    R.id.btn_dub -> {
                        getDubDetail(position, 2)
                    }
                    R.id.btn_play -> {
                        getDubDetail(position, 1)
                    }
                }
            }
        }
    }

    /**
     * The position indexes mAdapter.data only once permission is granted, so it reads the list as
     * it stands at that moment.
     */
    private fun getDubDetail(position: Int, type: Int) {
        PermissionUtils.takeStoragePermission(mContext as FragmentActivity).subscribe {
            if (it) {
                val itemBean = mAdapter.data[position]
                with(mPresenter) {
                    getDubDetail(
                        mBookId,
                        itemBean.id,
                        itemBean.title,
                        type
                    )
                }
            } else {
                toast("权限被拒绝")
            }
        }
    }

    override fun setToolbarTitle(): String {
        return intent.getStringExtra("title") ?: ""
    }

    override fun initData() {
        // 学生ID
        val id = LoginUtils.getStudentId()
        // The stored value is only read when both ids are non-empty, for example bookId "b1" and
        // student "s9" read key "b1s9".
        if (id?.isNotEmpty() == true && mBookId.isNotEmpty()) {
            val lastId = SpUtils.getString("${mBookId}$id", "")
            mAdapter.lastId = lastId
        }
        // The list is requested whether or not a last id was found.
        mPresenter.getDubList(mBookId)
    }

    override fun setEmptyView() {
        val emptyView = BaseUtils.getEmptyView(this, IEmptyView.EMPTY_PICTURE_BOOK)
        mAdapter.setEmptyView(emptyView)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, bookId: String, title: String) {
            val intent = Intent(context, DubListActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("bookId", bookId)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
