/*
 * Declares the view and presenter pair for task screens: the presenter loads task lists and
 * details, uploads files, submits results and sends flowers, and reports back through the View
 * callbacks. Every View callback has an empty default body, so each screen overrides only the ones
 * it needs.
 */
package cn.torverex.yj.umsfront.module.task

import cn.torverex.yj.common.base.IPresenter
import cn.torverex.yj.common.base.IView
import cn.torverex.yj.umsfront.bean.TaskDetailBean
import cn.torverex.yj.umsfront.bean.UploadFileListBean

/**
 * 任务列表
 */
interface TaskContract {
    interface View : IView {
        fun setTotalCount(total: Int) {}
        fun changeProgress(progress: Int) {}

        fun getTaskDetailSucc(data: TaskDetailBean) {}
        fun uploadFileSucc(file: UploadFileListBean) {}
        fun submitSucc() {}

        fun sendFlowerSucc() {}
    }

    interface Presenter : IPresenter {
        fun getTaskList(stateList: List<Int>?, isRefresh: Boolean = false)
        fun getTaskDetail(id: String)
        fun uploadFile(fileList: List<UploadFileListBean>, position: Int)
        fun uploadFile(file: UploadFileListBean, position: Int)
        fun submitTask(id: String, taskResultId: String?, attachmentIds: List<String>)

        // 点赞
        fun sendFlower(id: String)
    }
}
