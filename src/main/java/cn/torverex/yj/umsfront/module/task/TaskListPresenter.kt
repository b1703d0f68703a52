/*
 * Loads a paged task list and a task detail from the OMO API, sends a red flower, submits task
 * results, and uploads a batch of files one at a time. Batch uploads share mUploadPosition and
 * mFileList. The list entry point resets them and starts the first file, and each success callback
 * advances the index and starts the next file until the list runs out. Every upload first runs the
 * OSSUtils observable, then registers the result through the model's uploadResource2. All results
 * reach the view through observers subscribed with subscribeWithLifecycle.
 */
package cn.torverex.yj.umsfront.module.task

import cn.torverex.yj.common.bean.BaseResultWrapper
import cn.torverex.yj.common.bean.ListWrapper
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver
import cn.torverex.yj.common.utils.GsonUtils
import cn.torverex.yj.common.utils.LoginUtils
import cn.torverex.yj.umsfront.bean.ResourceBean
import cn.torverex.yj.umsfront.bean.TaskDetailBean
import cn.torverex.yj.umsfront.bean.TaskListBean
import cn.torverex.yj.umsfront.bean.UploadFileListBean
import cn.torverex.yj.umsfront.cons.MessageCons
import cn.torverex.yj.umsfront.http.api.OmoApiService
import cn.torverex.yj.umsfront.module.base.BaseModel
import cn.torverex.yj.umsfront.module.base.ListPresenter
import cn.torverex.yj.umsfront.utils.OSSUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.Observable
import java.io.File

class TaskListPresenter(adapter: BaseQuickAdapter<*, *>?, view: TaskContract.View) : ListPresenter<TaskContract.View>(adapter, view), TaskContract.Presenter {

    private val mModel: BaseModel
    /**
     * Index into mFileList of the file now uploading; it also offsets each file's sort value.
     */
    var mUploadPosition: Int = 0
    var mFileList: List<UploadFileListBean>? = null

    init {
        mModel = BaseModel()
    }

    override fun initModel() {}

    override fun getTaskList(stateList: List<Int>?, isRefresh: Boolean) {
        // A refresh resets the page counter before building the request, so the request asks for
        // the first page.
        if (isRefresh) {
            resetCurPage()
        }
        var acceptState: Int? = null
        // Only the first state is sent; a null or empty list sends a null acceptState.
        if (stateList != null && stateList.isNotEmpty()) {
            acceptState = stateList[0]
        }
        val studentId = LoginUtils.getStudentId()
        subscribeWithLifecycle(OmoApiService.getInstance().getTaskList(studentId, acceptState, mCurPageNum, mPageSize),
                object : BaseResultObserver<ListWrapper<TaskListBean>>(view, isRefresh) {
                    override fun onSuccess(data: ListWrapper<TaskListBean>) {
                        // The total goes to the view before setData passes the page to
                        // ListPresenter.
                        view?.setTotalCount(data.total)
                        setData(data)
                    }
                })
    }

    override fun getTaskDetail(id: String) {
        subscribeWithLifecycle(OmoApiService.getInstance().getTaskDetail(id),
                object : BaseResultObserver<TaskDetailBean>(view) {
                    override fun onSuccess(data: TaskDetailBean) {
                        view?.getTaskDetailSucc(data)
                    }
                })
    }

    override fun uploadFile(fileList: List<UploadFileListBean>, position: Int) {
        // An empty list or a missing view starts nothing; otherwise startLoading is shown once for
        // the whole batch.
        if (fileList.isNotEmpty() && view != null) {
            view?.startLoading(false)
            mUploadPosition = 0
            mFileList = fileList
            uploadFile(fileList[0], position)
        }
    }

    override fun uploadFile(file: UploadFileListBean, position: Int) {
        // Sort numbers follow on from the caller's position, so with position 2 the third file
        // (index 2) gets 2 + 1 + 2 = 5.
        file.sort = position + 1 + mUploadPosition
        val observer = object : BaseResultObserver<ResourceBean>() {
            override fun onSuccess(data: ResourceBean) {
                // The server's id and attachment URL replace the bean's values before the view is
                // told of success.
                file.resourceId = data.id
                file.filePath = data.attachmentUrl
                view!!.uploadFileSucc(file)
                // When uploadFile is called directly without a batch list, loading ends after that
                // single file.
                if (mFileList != null && mFileList!!.isNotEmpty()) {
                    mUploadPosition++
                    if (mUploadPosition < mFileList!!.size) {
                        val uploadFile = mFileList!![mUploadPosition]
                        uploadFile(uploadFile, position)
                    } else {
                        view!!.loadingFinished(false)
                    }
                } else {
                    view!!.loadingFinished(false)
                }
            }

            // A failure ends the chain, so the files after this one are not uploaded, and loading
            // is closed.
            override fun onFailed(code: Int, failedInfo: String) {
                super.onFailed(code, failedInfo)
                view!!.loadingFinished(false)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view!!.loadingFinished(false)
            }
        }

        subscribeWithLifecycle(getUploadObservable(file), observer)
    }

    private fun getUploadObservable(bean: UploadFileListBean): Observable<BaseResultWrapper<ResourceBean>> {
        val uploadObservable = OSSUtils.getUploadObservable(bean, view)
        // The OSS step emits a map; its JSON form and its "url" entry are sent along with the
        // local file, sort and resource type.
        return uploadObservable.flatMap { map ->
            mModel.uploadResource2(File(bean.filePath),
                    MessageCons.Channel.OMO, MessageCons.AssociatedType.Submit_OMO, bean.sort, bean.resourceType,
                    GsonUtils.jsonString(map), map["url"] as String?)
        }
    }

    override fun sendFlower(id: String) {
        subscribeWithLifecycle(OmoApiService.getInstance().sendRedFlower(id),
                object : BaseResultObserver<Any>(view) {
                    override fun onSuccess(data: Any?) {
                        view?.sendFlowerSucc()
                    }
                })
    }

    /**
     * The attachment ids are sent with the task id and an optional result id; on success a toast
     * is shown before the view is told.
     */
    override fun submitTask(id: String, taskResultId: String?, attachmentIds: List<String>) {
        subscribeWithLifecycle(OmoApiService.postTask(id, taskResultId, attachmentIds),
                object : BaseResultObserver<Any>(view) {
                    override fun onSuccess(data: Any?) {
                        toast("提交成功")
                        view?.submitSucc()
                    }
                })
    }
}
