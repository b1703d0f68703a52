/*
 * Shows one task, either fetched by id through the presenter or passed in whole, and adds a
 * finished or unfinished fragment according to its state. A rejected task also shows a toolbar
 * menu item that reopens the audit opinion dialog, and its visibility is stored so it still
 * applies if the menu is built later. Results from the upload screen are passed back to the
 * caller, and the screen then closes.
 */
package cn.torverex.yj.umsfront.module.task

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.TaskDetailBean
import cn.torverex.yj.umsfront.dialog.TaskCheckOpinionDialog
import cn.torverex.yj.umsfront.module.base.BaseActivity

/**
 * 任务详情
 */
class TaskDetailActivity : BaseActivity<TaskContract.Presenter>(),
    TaskContract.View {
    companion object {
        const val REQ_CODE = 10086  // 从列表跳到详情

        @JvmStatic
        fun start(context: Context, data: TaskDetailBean) {
            // Passes the whole bean so initData can show it without a network call; from an
            // Activity it starts for result under REQ_CODE so the caller can reload when this
            // screen reports success.
            Intent(context, TaskDetailActivity::class.java).apply {
                putExtra("data", data)
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                if (context is Activity) {
                    context.startActivityForResult(this, REQ_CODE)
                } else {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(this)
                }
            }
        }

        @JvmStatic
        fun start(context: Context, id: String) {
            // Passes only the id, which makes initData fetch the detail; TaskListActivity opens
            // its items this way.
            Intent(context, TaskDetailActivity::class.java).apply {
                putExtra("id", id)
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(this)
                } else {
                    context.startActivityForResult(this, REQ_CODE)
                }
            }
        }
    }

    override fun initPresenter() {
        // No adapter is given because this screen shows no list; only getTaskDetail is used here.
        mPresenter = TaskListPresenter(null, this)
    }

    override fun initData() {
        // A non-empty id wins over a passed bean; with neither, nothing is added to the container.
        val id = intent.getStringExtra("id") ?: ""
        val data: TaskDetailBean? = intent.getParcelableExtra("data")
        if (id.isNotEmpty()) {
            mPresenter.getTaskDetail(id)
        } else if (data != null) {
            mTvToolbarTitle?.text = "任务内容"
            addFragment(R.id.fl_container, TaskNotFinishedFragment.newInstance(data, false))
        }
    }

    override fun initView() {}  // 无需处理

    override fun setToolbarTitle(): String = "任务答题页"

    override fun attachLayoutRes(): Int = R.layout.activity_task_detail

    override fun showDeletedLayout() {
        showDeletedLayout("任务数据已过期")
    }

    private var mDataBean: TaskDetailBean? = null
    /**
     * Keeps the bean so the opinion menu item can reopen the dialog later.
     */
    override fun getTaskDetailSucc(data: TaskDetailBean) {
        mDataBean = data

        // Only state 5 uses the finished fragment. Otherwise a state 1 task whose audit state is 2
        // shows the menu item and opens the opinion dialog at once; a state 1 task with any other
        // audit state leaves the visibility untouched, and all other states hide it.
        if (data.state == 5) {  // 已完成
            mTvToolbarTitle?.text = "任务详情"  // 状态为已完成
            addFragment(R.id.fl_container, TaskFinishedFragment.newInstance(data))
        } else {
            addFragment(R.id.fl_container, TaskNotFinishedFragment.newInstance(data, true))
            if (data.state == 1) {  // 判断是否被驳回
                if (data.taskAudit?.auditState == 2) {
                    setMenuVisible(true)
                    showContentDialog(data.taskAudit.reason, data.taskAudit.supplement)
                }
            } else {
                setMenuVisible(false)
            }
        }
    }

    private var mMenuItem: MenuItem? = null
    /**
     * Desired visibility, applied again in onCreateOptionsMenu because the detail may arrive
     * before or after the menu exists.
     */
    private var mMenuVisible = false
    private fun setMenuVisible(visible: Boolean) {
        mMenuVisible = visible
        mMenuItem?.isVisible = visible
    }

    // 显示审核意见对话框
    private fun showContentDialog(reason: String, supplement: String) {
        // Joins the non-empty parts with a newline and trims; reason "A" with an empty supplement
        // gives "A" plus a newline, which is trimmed to "A".
        val builder = StringBuilder()
        if (reason.isNotEmpty()) builder.append("$reason\n")
        if (supplement.isNotEmpty()) builder.append("$supplement")
        addFragment(TaskCheckOpinionDialog.newInstance(builder.toString().trim()))
    }

    // header中增加菜单
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_task_detail, menu)
        mMenuItem = menu?.findItem(R.id.btn_opinion)
        setMenuVisible(mMenuVisible)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.btn_opinion -> {
                mDataBean?.taskAudit?.let {
                    showContentDialog(it.reason, it.supplement)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A TaskUploadActivity result that is RESULT_OK or 1 is passed back unchanged and this
        // screen closes. TaskListActivity then receives it under REQ_CODE and reloads.
        if (requestCode == TaskUploadActivity.REQ_CODE && (resultCode == Activity.RESULT_OK || resultCode == 1)) {
            // 将结果返回给上一层
            setResult(resultCode)
            finish()
        }
    }
}
