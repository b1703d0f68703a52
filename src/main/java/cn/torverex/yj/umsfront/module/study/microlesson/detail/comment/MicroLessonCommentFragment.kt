/*
 * Shows the comment list of one micro-lesson, loading it page by page through the presenter and
 * reloading it on pull-down or when a new lesson id is given. The fragment creates the adapter
 * before the presenter, which receives that adapter and fills it with pages. A like tap goes to
 * the presenter, whose success callback becomes a LikeEvent on EventBus, and this fragment's own
 * subscriber then updates the matching row. Tapping a row opens a reply dialog, whose callback
 * writes the latest reply and the reply count back into that row.
 */
package cn.torverex.yj.umsfront.module.study.microlesson.detail.comment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import cn.torverex.yj.common.annotation.BindEventBus
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.common.widget.ListDivider
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.CircleCommentListBean
import cn.torverex.yj.umsfront.event.CommentEvent
import cn.torverex.yj.umsfront.event.LikeEvent
import cn.torverex.yj.umsfront.interfaces.IEmptyView
import cn.torverex.yj.umsfront.module.base.BaseFragment
import cn.torverex.yj.umsfront.module.home.classes.detail.CircleCommentListAdapter
import cn.torverex.yj.umsfront.utils.BaseUtils

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**********************************************************************************************************************
 * 功能：微课评论列表Fragment.
 **********************************************************************************************************************/
@BindEventBus
class MicroLessonCommentFragment : BaseFragment<MicroLessonCommentContract.Presenter>(),
        MicroLessonCommentContract.View, IEmptyView, OnRefreshListener {

    /**
     * Holds the list rows. It is created in initPresenter and shared with the presenter, so it
     * must exist before initView uses it.
     */
    private lateinit var mAdapter: CircleCommentListAdapter
    /**
     * Lesson whose comments are listed. It is read from the arguments in initView, replaced by
     * refreshData, and used for every load.
     */
    private var mMicroLessonId: String? = null

    companion object {
        @JvmStatic
        fun newInstance(id: String): MicroLessonCommentFragment {
            val bundle = Bundle()
            // The id is stored under the "id" key, which initView reads back.
            bundle.putString("id", id)
            val fragment = MicroLessonCommentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_micro_lesson_comment
    }

    override fun initPresenter() {
        val list = mutableListOf<CircleCommentListBean>()
        mAdapter = CircleCommentListAdapter(list)
        // The presenter gets the same adapter, so the pages it loads show up in this list.
        mPresenter = MicroLessonCommentPresenter(mAdapter, this)
    }

    override fun initView() {
        val bundle = arguments
        mMicroLessonId = bundle?.getString("id")

        mRvList.setPadding(0, 0, 0, ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_50))
        mRvList.layoutManager = LinearLayoutManager(mActivity)
        mRvList.addItemDecoration(ListDivider.Build()
                .setHeight(cn.torverex.yj.umsfront.common.R.dimen.dp_1).setColor(R.color.C_F5F5F5).setMarginLeft(cn.torverex.yj.umsfront.common.R.dimen.dp_15).setMarginRight(cn.torverex.yj.umsfront.common.R.dimen.dp_15).build())
        mRvList.adapter = mAdapter

        //进入二级列表
        mAdapter.setOnItemClickListener{ _, _, position ->
            mActivity.addFragment(MicroLessonCommentDetailDialog.newInstance(mAdapter.data[position].id) { id, it ->
                //更新列表中的回复内容和评论数
                if (it!!.size>0) {
                    // Example: if the dialog returns three replies for this comment, the row keeps
                    // only the third one as its preview and shows a count of 3. An empty reply
                    // list leaves the row unchanged.
                    for (i in 0 until mAdapter.data.size) {
                        val data = mAdapter.data[i]
                        if (data.id==id) {
                            data.replyComments = mutableListOf(it[it.size-1])//添加最后一条回复内容
                            data.count = it.size
                            mAdapter.notifyItemChanged(i)
                            // Only the first row with this id is changed.
                            break
                        }
                    }
                }
            })
        }

        //点赞
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val bean = mAdapter.data[position]
            if (view.id == R.id.iv_star) {
                // The current like state is passed, not the wanted one. The presenter turns true
                // into an unlike and false into a like.
                mPresenter.likeComment(position, bean.id, bean.isMyLike)
            }
        }

        //加载下一页
        mAdapter.loadMoreModule!!.setOnLoadMoreListener {
            // The lesson id is the first vararg, which the presenter reads as a String to fetch
            // the next page.
            mPresenter.loadData(mMicroLessonId)
        }
    }

    override fun initData() {
        mPresenter.refreshData(mMicroLessonId)
    }

    /**
     * 按传入的微课id重新加载评论数据
     */
    fun refreshData(id: String) {
        // The id is stored before initData runs, so the reload and later page loads use the new
        // lesson.
        mMicroLessonId = id
        initData()
    }

    override fun submitCommentSucc() {
        // Broadcasts that a comment was added to the current lesson. The presenter has already
        // started a reload of this list.
        EventBus.getDefault().post(CommentEvent(2, 2, mMicroLessonId, -1))
    }

    override fun likeCommentSucc(position: Int, isLike: Boolean) {
        val bean = mAdapter.data[position]
        // The posted count comes from the row's current likes: with 5 likes, a like posts 6 and an
        // unlike posts 4. The row itself changes only when onEvent receives this LikeEvent.
        var likes = bean.likes
        if (isLike) likes++ else likes--
        EventBus.getDefault().post(LikeEvent(2, bean.id, isLike, likes))
    }

    //EventBus接收点赞事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(s: Any?) {
        // Only LikeEvent with type 2 is handled, which is the type this fragment posts. Other
        // events are ignored.
        when (s) {
            is LikeEvent -> {
                val id = s.id
                val likeNum = s.likeNum
                val isLike = s.isLike
                if (s.type == 2) {
                    for (i in 0 until mAdapter.data.size) {
                        val data = mAdapter.data[i]
                        if (data.id == id) {
                            // Both the flag and the count come from the event, so the row matches
                            // whichever screen posted it.
                            data.isMyLike = isLike
                            data.likes = likeNum
                            mAdapter.notifyItemChanged(i)
                            break
                        }
                    }
                }
            }
        }
    }

    override fun setEmptyView() {
        val view = BaseUtils.getEmptyView(mActivity, 11, false)
        mAdapter.setEmptyView(view)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh reloads from the current lesson id, the same way as the first load.
        initData()
    }
}
