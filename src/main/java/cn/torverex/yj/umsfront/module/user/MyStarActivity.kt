/*
 * Shows the user's star total and a paged list of star records. The presenter gets the same
 * adapter this screen attaches to the RecyclerView, and both the first load and each load-more
 * call go through getStarRecordList. The total comes back separately through getUserStarInfoSucc,
 * which writes it into the inflated layout. A toolbar menu item opens the star rules as a web
 * page.
 */
package cn.torverex.yj.umsfront.module.user

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torverex.yj.common.http.config.URLConfig
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.widget.ListDivider
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.adapter.MyStarAdapter
import cn.torverex.yj.umsfront.bean.UserStarInfoBean
import cn.torverex.yj.umsfront.databinding.ActivityMyStarBinding
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.module.base.BaseWebActivity

/**
 * 我的星星
 *
 */
class MyStarActivity : BaseActivity<UserContract.Presenter>(), UserContract.View {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MyStarActivity::class.java))
        }
    }

    /**
     * Lateinit: getUserStarInfoSucc relies on attachView having run first, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMyStarBinding

    /**
     * Built when the activity is constructed, so it already exists when initPresenter hands it to
     * the presenter.
     */
    private val mAdapter = MyStarAdapter()

    override fun initPresenter() {
        // The presenter holds this adapter and this view, which is how record pages and the star
        // total get back to the screen.
        mPresenter = UserPresenter(mAdapter, this)
    }

    override fun initView() {
        // mRvList is nullable here; if it is null, run is skipped and the list gets no layout
        // manager, adapter or divider.
        mRvList?.run {
            layoutManager = LinearLayoutManager(this@MyStarActivity)
            adapter = mAdapter
            addItemDecoration(ListDivider.Build().setColor("#F5F5F5").build())
        }
        // Load-more calls the same method as the first load in initData; if loadMoreModule is
        // null, no further pages are requested.
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            mPresenter.getStarRecordList()
        }
    }

    override fun initData() {
        // The record list and the star total are requested separately and can return in either
        // order.
        mPresenter.getStarRecordList()
        mPresenter.getUserStarInfo()
    }

    override fun attachView(): View {
        binding = ActivityMyStarBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setToolbarTitle(): String {
        return "我的星星"
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_my_star, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.btn_rule -> {
                // A tap that DoubleClickHelper reports as a double click is ignored, so a fast
                // second tap doesn't open the rules page again.
                if (!DoubleClickHelper.isOnDoubleClick()) {
                    BaseWebActivity.start(
                        this,
                        URLConfig.H5_QS_BASE_URL + "/#/star-rules",
                        "星星规则"
                    )
                }
            }
        }
        // Returns the superclass result even when the rules item was handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun getUserStarInfoSucc(data: UserStarInfoBean) {
        // starTotalCount is shown as plain text via toString.
        binding.tvStar.text = data.starTotalCount.toString()
    }
}
