/*
 * Loads a micro-lesson's comments page by page and sends comment and like requests through
 * ClassesModel. Each request is tied to the lifecycle through subscribeWithLifecycle. Pages go
 * through the inherited setData to the adapter that the fragment passed in. The results of comment
 * and like requests are reported back through the view contract.
 */
package cn.torverex.yj.umsfront.module.study.microlesson.detail.comment

import cn.torverex.yj.common.bean.ListWrapper
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver
import cn.torverex.yj.common.rxjava.observable.ProgressObserver
import cn.torverex.yj.umsfront.bean.CircleCommentListBean
import cn.torverex.yj.umsfront.model.ClassesModel
import cn.torverex.yj.umsfront.module.base.ListPresenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MicroLessonCommentPresenter(adapter: BaseQuickAdapter<CircleCommentListBean, BaseViewHolder>,
                             view: MicroLessonCommentContract.View) : ListPresenter<MicroLessonCommentContract.View>(adapter, view),
        MicroLessonCommentContract.Presenter {

    /**
     * Created in initModel, and every request here goes through it.
     */
    private lateinit var mModel: ClassesModel

    override fun initModel() {
        mModel = ClassesModel()
    }

    /**
     * Expects the lesson id as the first argument. The page number and page size come from the
     * inherited paging fields.
     */
    override fun loadData(vararg param: Any?) {
        getCommentList(param[0] as String)
    }

    private fun getCommentList(id: String) {
        subscribeWithLifecycle(mModel.getCommentList(id, 2, mCurPageNum, mPageSize), object : BaseResultObserver<ListWrapper<CircleCommentListBean>>(view, isInitPage()) {
            override fun onSuccess(data: ListWrapper<CircleCommentListBean>) {
                setData(data)
            }
        })
    }

    override fun submitComment(id: String, comment: String) {
        subscribeWithLifecycle(mModel.submitComment(id, 2, comment), object : ProgressObserver<Any>(view) {
            override fun onSuccess(data: Any) {
                // The list is reloaded for the lesson just commented on before the view is told of
                // success.
                refreshData(id)
                view.submitCommentSucc()
            }
        })
    }

    override fun likeComment(position: Int, id: String, isLike: Boolean) {
        // isLike is the state before the tap. True sends an unlike and reports false, while false
        // sends a like and reports true.
        if (isLike) {
            subscribeWithLifecycle(mModel.unlikeComment(id, 2), object : ProgressObserver<Any>() {
                override fun onSuccess(data: Any) {
                    view.likeCommentSucc(position, false)
                }
            })
        } else {
            subscribeWithLifecycle(mModel.likeComment(id, 2), object : ProgressObserver<Any>() {
                override fun onSuccess(data: Any) {
                    view.likeCommentSucc(position, true)
                }
            })
        }
    }
}
