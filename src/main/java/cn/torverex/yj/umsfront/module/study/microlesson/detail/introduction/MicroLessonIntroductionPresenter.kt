/*
 * Presenter for the micro-lesson introduction's lesson list, which loads one category's lessons
 * page by page into a shared list and highlights the lesson whose id is curId. loadData must be
 * called first with the category id as its first parameter, and each successful page reaches
 * setData. setData appends the page and, while the current lesson is still missing and more pages
 * remain, calls loadData again for the same category. changeCurId and getNextIndex then work on
 * the accumulated mDataList, with changeCurId restoring the load-more state cached by isLoadEnd.
 */
package cn.torverex.yj.umsfront.module.study.microlesson.detail.introduction

import cn.torverex.yj.common.bean.ListWrapper
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver
import cn.torverex.yj.umsfront.bean.MicroLessonListBean
import cn.torverex.yj.umsfront.event.MicroLessonReadEvent
import cn.torverex.yj.umsfront.interfaces.IEmptyView
import cn.torverex.yj.umsfront.model.StudyModel
import cn.torverex.yj.umsfront.module.base.ListPresenter
import cn.torverex.yj.umsfront.module.study.microlesson.list.MicroLessonListAdapter2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.EventBus

/**
 * <微课简介P层>
 */
class MicroLessonIntroductionPresenter(curId: String, adapter: BaseQuickAdapter<MicroLessonListBean, BaseViewHolder>, view: MicroLessonIntroductionContract.View) : ListPresenter<MicroLessonIntroductionContract.View>(adapter, view), MicroLessonIntroductionContract.Presenter {

    /**
     * Created in initModel; it must run before loadData uses the model.
     */
    private lateinit var mModel: StudyModel
    private var curId = curId
    /**
     * Holds every page loaded so far and is the list handed to the adapter; it is cleared only
     * when the start page arrives again.
     */
    private val mDataList = ArrayList<Any>()

    private var category3Id = ""

    override fun initModel() {
        mModel = StudyModel()
    }

    override fun getDataList(): ArrayList<Any> {
        return mDataList
    }

    /**
     * 获取下一个索引，当前为最后一个时返回0
     */
    override fun getNextIndex(): Int {
        var i = 0
        mDataList.forEachIndexed { index, any ->
            if (any is MicroLessonListBean && any.id == curId) {
                // Wraps to the start: with 3 items and curId at index 2 this returns 0, and at
                // index 1 it returns 2.
                return if (index != mDataList.size - 1) index + 1 else 0
            }
        }
        // Also reached when curId is not in the list, so that case returns 0 as well.
        return i
    }

    override fun changeCurId(id: String) {
        curId = id
        // Re-submits the same list so rows can redraw for the new curId, then reapplies the end
        // state cached by the last isLoadEnd call, because no new page is available here.
        mAdapter.setNewData(mDataList as MutableList<MicroLessonListBean>?)

        // 设置LoadMore状态
        if (isLoadEnd) {
            mAdapter.loadMoreModule!!.loadMoreEnd(false)
        } else {
            mAdapter.loadMoreModule!!.loadMoreComplete()
        }
    }

    override fun loadData(vararg param: Any) {
        super.loadData(*param)
        // The first parameter must be the category id as a String; setData passes category3Id back
        // here to fetch further pages.
        category3Id = param[0] as String

        // Requests page mCurPageNum with a page size of 200.
        val observable = mModel.getMicroLessonList(category3Id, mCurPageNum, 200)
        subscribeWithLifecycle(observable, object : BaseResultObserver<ListWrapper<MicroLessonListBean>?>(view, false) {
            override fun onSuccess(data: ListWrapper<MicroLessonListBean>?) {
                setData(data)
            }
        })
    }

    override fun setData(list: List<Any?>, loadMoreEndGone: Boolean) {

        // 第一页时清空旧数据
        if (mCurPageNum == mStartPageNum) {
            mDataList.clear()
        }

        // 添加数据
        mDataList.addAll(list as Collection<Any>)

        // 查找当前数据的Index并设置选中
        var curSelect = false

        // 遍历查找是否有需要添加高亮的数据
        mDataList.forEachIndexed { index, any ->
            if (any is MicroLessonListBean && curId == any.id) {
                if (mAdapter is MicroLessonListAdapter2) {
                    val adapter = mAdapter as MicroLessonListAdapter2
                    // Only an unset index (-1) is replaced, so the first match found keeps the
                    // highlight. When the index was already set, curSelect stays false and the
                    // next pages keep loading until the end.
                    if (adapter.curSelectIndex == -1) {
                        adapter.curSelectIndex = index
                        curSelect = true
                    }
                }
            }
        }
        mAdapter.setNewData(mDataList as MutableList<MicroLessonListBean>?)

        // 页数自增
        mCurPageNum++

        // 设置LoadMore状态
        if (isLoadEnd(list)) {
            mAdapter.loadMoreModule!!.loadMoreEnd(false)
        } else {
            // 未找到当前数据时继续加载下一页
            if (!curSelect) {
                // Keeps fetching pages until the current lesson appears or isLoadEnd reports the
                // last page. mCurPageNum has already been increased above, so this asks for the
                // following page.
                loadData(category3Id)
            }
            mAdapter.loadMoreModule!!.loadMoreComplete()
        }

        // 设置空布局
        if (view is IEmptyView && !mAdapter.hasEmptyView()) {
            (view as IEmptyView).setEmptyView()
        }
    }

    /**
     * Cached by isLoadEnd so changeCurId can restore the load-more state without a list.
     */
    private var isLoadEnd = false
    override fun isLoadEnd(list: List<Any?>): Boolean {
        isLoadEnd = super.isLoadEnd(list)
        return isLoadEnd
    }

    private fun getRecommendList(): ArrayList<Any> {
        val list = ArrayList<Any>()

        mDataList.forEach {
            if (it is MicroLessonListBean) {
                // Collects every lesson except the current one. The current lesson is marked read,
                // and a MicroLessonReadEvent with its id is posted on the default EventBus.
                if (it.id != curId) {
                    list.add(it)
                } else {
                    it.isRead = true
                    EventBus.getDefault().post(MicroLessonReadEvent(it.id))
                }
            }
        }
        return list
    }
}
