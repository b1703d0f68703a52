/*
 * Shows an unfinished task from the "data" argument. One list holds its question parts and, when
 * files were handed in, a "my submission" entry, and file entries open a preview page. The upload
 * button shows only when showUpload is true. Its label tells whether an existing submission can
 * still be changed or only viewed. The file ends with two helpers that the finished screen also
 * calls: one turns the task's question into list parts, the other fetches a preview address and
 * opens it in the web screen.
 */
package cn.torverex.yj.umsfront.module.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.GsonUtils
import cn.torverex.yj.umsfront.adapter.HomeworkDetailListAdapter
import cn.torverex.yj.umsfront.adapter.OnFileClickListener
import cn.torverex.yj.umsfront.bean.TaskDetailBean
import cn.torverex.yj.umsfront.bean.TaskQuestionListBean
import cn.torverex.yj.umsfront.bean.TaskSubmitListBean
import cn.torverex.yj.umsfront.databinding.FragmentTaskNotFinishedBinding
import cn.torverex.yj.umsfront.module.base.BaseFragment
import cn.torverex.yj.umsfront.module.base.BaseModel
import cn.torverex.yj.umsfront.module.base.BaseWebActivity
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 未完成的任务：任务内容、已提交的文件和上传入口
 */
class TaskNotFinishedFragment : BaseFragment<TaskContract.Presenter>(), TaskContract.View {

    companion object {
        /**
         * showUpload false shows the task content only, without the upload entry.
         */
        @JvmStatic
        fun newInstance(data: TaskDetailBean, showUpload: Boolean): TaskNotFinishedFragment {
            val fragment = TaskNotFinishedFragment()
            val bundle = Bundle()
            bundle.putParcelable("data", data)
            bundle.putBoolean("showUpload", showUpload)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentTaskNotFinishedBinding
    private var mAdapter: HomeworkDetailListAdapter? = null

    override fun attachView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = FragmentTaskNotFinishedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initPresenter() {
        // Built the same way as on the finished screen; this screen makes no presenter calls of
        // its own.
        mPresenter = TaskListPresenter(null, this)
    }

    override fun initView() {
        super.initView()
        // Missing data leaves the list empty and the upload button unconfigured.
        val data: TaskDetailBean = arguments?.getParcelable("data") ?: return
        val adapter = HomeworkDetailListAdapter(object : OnFileClickListener {
            override fun onFileClick(url: String, fileName: String) {
                openFile(this@TaskNotFinishedFragment, url, fileName)
            }
        })
        mAdapter = adapter
        mRvList.layoutManager = LinearLayoutManager(mActivity)
        mRvList.adapter = adapter

        val list = ArrayList<MultiItemEntity>(getTaskQuestionList(data))
        if (!data.commitAttachment.isNullOrEmpty()) {
            // A null commit time is passed as 0.
            list.add(TaskSubmitListBean("我的提交", "", data.commitAttachment, data.commitTime ?: 0L))
        }
        adapter.replaceData(list)

        // The upload page shows the files already handed in and, while editable, takes new ones.
        val showUpload = arguments?.getBoolean("showUpload") ?: false
        binding.btnUpload.visibility = if (showUpload) View.VISIBLE else View.GONE
        if (!data.commitAttachment.isNullOrEmpty()) {
            // The label is set only when something was handed in; otherwise the layout's own text
            // stays.
            binding.tvUpload.text = if (data.edit) "修改提交" else "查看提交"
        }
        binding.btnUpload.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View) {
                TaskUploadActivity.start(mActivity, data)
            }
        })
    }

    override fun initData() {}

    override fun onPause() {
        super.onPause()
        mAdapter?.pauseAudio()
    }

    override fun onDestroy() {
        mAdapter?.onDestroy()
        super.onDestroy()
    }
}

/**
 * The task's question is a JSON list of parts; those hidden from students are left out. A plain
 * text question is shown as one part.
 */
internal fun getTaskQuestionList(data: TaskDetailBean): List<TaskQuestionListBean> {
    // A question that cannot be parsed as a list, such as plain text, is treated the same as
    // having no list.
    val list = try {
        GsonUtils.jsonToList(data.question, TaskQuestionListBean::class.java)
    } catch (e: Exception) {
        null
    }
    // Example: parts whose studentVisible is true, null and false keep the first two. An empty or
    // unparsable question becomes one part titled "任务内容" holding the raw text. The filter runs
    // after the emptiness check, so if every part is hidden, the result is an empty list.
    return if (list.isNullOrEmpty()) listOf(TaskQuestionListBean("任务内容", data.question, null, true)) else list.filter { it.studentVisible != false }
}

/**
 * Opens an attachment through its preview page.
 */
internal fun openFile(fragment: BaseFragment<*>, materialId: String, fileName: String) {
    // A new model is built for each call. The request goes through the fragment's
    // initNetLifecycler transformer and reports to an observer given the fragment.
    BaseModel().getMaterialPreviewUrl(materialId)
        .compose(fragment.initNetLifecycler())
        .subscribe(object : BaseResultObserver<String>(fragment) {
            override fun onSuccess(data: String) {
                // If the fragment no longer has an activity when the address arrives, nothing
                // opens.
                fragment.mActivity?.let { BaseWebActivity.start(it, data, fileName) }
            }
        })
}
