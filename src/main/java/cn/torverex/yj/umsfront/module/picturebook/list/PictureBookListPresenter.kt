/*
 * Loads one category's picture books page by page and fetches the category list, handing both
 * results to the contract view. Both requests go through subscribeWithLifecycle with a model
 * observer. Book pages pass through the inherited setData, while categories go straight to the
 * view. initModel must run before either request.
 */
package cn.torverex.yj.umsfront.module.picturebook.list

import cn.torverex.yj.common.bean.ListWrapper
import cn.torverex.yj.common.rxjava.observable.BaseListResultObserver
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver
import cn.torverex.yj.umsfront.bean.PictureBookCategoryBean
import cn.torverex.yj.umsfront.bean.PictureBookListBean
import cn.torverex.yj.umsfront.model.StudyModel
import cn.torverex.yj.umsfront.module.base.ListPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PictureBookListPresenter(adapter: BaseQuickAdapter<*, BaseViewHolder>?, view: PictureBookListContract.View) :
        ListPresenter<PictureBookListContract.View>(adapter, view), PictureBookListContract.Presenter {

    /**
     * lateinit, so calling loadData or getPictureBookCategoryList before initModel throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mModel: StudyModel

    override fun initModel() {
        mModel = StudyModel()
    }

    override fun loadData(vararg param: Any?) {
        // A null first argument skips the network and sets an empty list, then ends the loading
        // state for the current page, so the view never waits on a request that was not made.
        if (param[0] == null) {
            setData(mutableListOf<PictureBookListBean>())
            view?.loadingFinished(isInitPage)
        } else {
            // The first argument is cast to String, so a non-null value of another type throws
            // ClassCastException. The inherited mCurPageNum and mPageSize choose the page, and
            // isInitPage tells the observer which loading state to end.
            subscribeWithLifecycle(mModel.getPictureBookList(param[0] as String,mCurPageNum,mPageSize),
                    object : BaseResultObserver<ListWrapper<PictureBookListBean>>(view, isInitPage) {
                        override fun onSuccess(data: ListWrapper<PictureBookListBean>) {
                            setData(data)
                        }
                    })
        }
    }

    override fun getPictureBookCategoryList() {
        // The result goes to the view as a plain list through getCategoryListSucc. It is not
        // passed through setData.
        subscribeWithLifecycle(mModel.getBookCategoryList(3),
                object : BaseListResultObserver<PictureBookCategoryBean>(view, false) {
                    override fun onSuccess(data: List<PictureBookCategoryBean>) {
                        view?.getCategoryListSucc(data)
                    }
                })
    }
}
