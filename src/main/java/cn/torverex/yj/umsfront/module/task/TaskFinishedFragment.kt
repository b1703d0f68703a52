/*
 * Shows a finished task passed in the "data" argument. One list holds its question parts, followed
 * by the teacher's feedback when there is any, and its file entries open a preview page. One
 * button opens the upload page for the task. The flower button sends the presenter request, and
 * when that succeeds the task is marked as liked and the button is disabled. Audio in the list is
 * paused when the fragment pauses and released when it is destroyed.
 */
package cn.torverex.yj.umsfront.module.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.umsfront.adapter.HomeworkDetailListAdapter
import cn.torverex.yj.umsfront.adapter.OnFileClickListener
import cn.torverex.yj.umsfront.bean.TaskDetailBean
import cn.torverex.yj.umsfront.bean.TaskSubmitListBean
import cn.torverex.yj.umsfront.databinding.FragmentTaskFinishedBinding
import cn.torverex.yj.umsfront.dialog.SendFlowerDialog
import cn.torverex.yj.umsfront.module.base.BaseFragment
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 已完成的任务：任务内容和老师反馈，查看我的提交，给老师送花
 */
class TaskFinishedFragment : BaseFragment<TaskContract.Presenter>(), TaskContract.View {

    companion object {
        @JvmStatic
        fun newInstance(data: TaskDetailBean): TaskFinishedFragment {
            val fragment = TaskFinishedFragment()
            val bundle = Bundle()
            bundle.putParcelable("data", data)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentTaskFinishedBinding
    private var mAdapter: HomeworkDetailListAdapter? = null
    private var mDataBean: TaskDetailBean? = null

    override fun attachView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = FragmentTaskFinishedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initPresenter() {
        // Created with null as its first argument; this screen calls only sendFlower on it.
        mPresenter = TaskListPresenter(null, this)
    }

    override fun initView() {
        super.initView()
        // Without the argument, the list, the buttons and the flower state are left unset.
        val data: TaskDetailBean = arguments?.getParcelable("data") ?: return
        mDataBean = data
        val adapter = HomeworkDetailListAdapter(object : OnFileClickListener {
            override fun onFileClick(url: String, fileName: String) {
                openFile(this@TaskFinishedFragment, url, fileName)
            }
        })
        mAdapter = adapter
        mRvList.layoutManager = LinearLayoutManager(mActivity)
        mRvList.adapter = adapter

        // The question parts come first, and the feedback entry, if present, goes last.
        val list = ArrayList<MultiItemEntity>(getTaskQuestionList(data))
        // The teacher's feedback has no hand-in time, so its date line stays hidden.
        if (!data.correctContext.isNullOrEmpty() || !data.correctAttachment.isNullOrEmpty()) {
            // Example: feedback with text but no attachment still gets an entry, carrying the text
            // and a null attachment. With neither text nor attachment, no entry is added.
            list.add(TaskSubmitListBean("老师反馈", data.correctContext ?: "", data.correctAttachment, 0))
        }
        adapter.replaceData(list)

        // The upload page of a finished task only shows what was handed in.
        binding.btnMore.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View) {
                TaskUploadActivity.start(mActivity, data)
            }
        })
        updateFlowerState()
        binding.btnSendFlower.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View) {
                mActivity.addFragment(SendFlowerDialog.newInstance {
                    mPresenter.sendFlower(data.id)
                })
            }
        })
    }

    // 每个任务只能给老师送一次花
    private fun updateFlowerState() {
        // The button is enabled unless foreignLike is true; a null bean or a null flag counts as
        // not sent yet.
        binding.btnSendFlower.isEnabled = mDataBean?.foreignLike != true
    }

    override fun sendFlowerSucc() {
        // The local bean is updated so the button stays disabled without reloading the task.
        mDataBean?.foreignLike = true
        updateFlowerState()
    }

    override fun initData() {}

    override fun onPause() {
        super.onPause()
        mAdapter?.pauseAudio()
    }

    override fun onDestroy() {
        // The adapter is released before the base class runs its own teardown.
        mAdapter?.onDestroy()
        super.onDestroy()
    }
}
