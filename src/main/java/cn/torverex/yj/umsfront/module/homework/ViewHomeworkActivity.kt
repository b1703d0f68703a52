/*
 * Shows one homework's detail: a header with the student name, class number, course and state,
 * then the first submission and its first correction. initData asks the presenter for the detail
 * using the homeworkId and dayWorkId from the intent. The presenter calls getDataSucc, which
 * rebuilds the header and replaces the list. File taps inside the list go back to the presenter as
 * preview requests.
 */
package cn.torverex.yj.umsfront.module.homework

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.adapter.HomeworkDetailListAdapter
import cn.torverex.yj.umsfront.adapter.OnFileClickListener
import cn.torverex.yj.umsfront.bean.HomeworkDetailBean
import cn.torverex.yj.umsfront.bean.HomeworkSubmitBean
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.module.homework.detail.HomeworkDetailContract
import cn.torverex.yj.umsfront.module.homework.detail.HomeworkDetailPresenter
import cn.torverex.yj.umsfront.utils.BaseUtils
import com.chad.library.adapter.base.entity.MultiItemEntity

class ViewHomeworkActivity :
    BaseActivity<HomeworkDetailContract.Presenter>(), HomeworkDetailContract.View {

    /**
     * Created on first use; file taps go to the presenter, which looks up a preview URL for the
     * tapped file.
     */
    private val mAdapter: HomeworkDetailListAdapter by lazy {
        HomeworkDetailListAdapter(object : OnFileClickListener {
            override fun onFileClick(url: String, fileName: String) {
                mPresenter.getFilePreviewUrl(url, fileName)
            }
        })
    }

    private val mHomeworkId: String? by lazy { intent.getStringExtra("homeworkId") }
    private val mDayWorkId: String? by lazy { intent.getStringExtra("dayWorkId") }

    companion object {
        fun start(context: Context, homeworkId: String?, dayWorkId: String?) {
            val i = Intent(context, ViewHomeworkActivity::class.java)
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context such as the application context.
            if (context !is Activity) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            i.putExtra("homeworkId", homeworkId)
            i.putExtra("dayWorkId", dayWorkId)
            context.startActivity(i)
        }
    }

    override fun initPresenter() {
        mPresenter = HomeworkDetailPresenter(this)
    }

    override fun initView() {
        // mRvList comes from the include_toolbar_list layout that attachLayoutRes supplies.
        mRvList?.layoutManager = LinearLayoutManager(this)
        mRvList?.adapter = mAdapter
    }

    override fun initData() {
        mPresenter.getHomeworkDetail(mHomeworkId, mDayWorkId)
    }

    override fun attachLayoutRes(): Int = R.layout.include_toolbar_list

    /**
     * The position callback does nothing on this screen.
     */
    override fun setPosition(position: Int) {
    }

    override fun setToolbarTitle(): String {
        return ResourcesUtils.getString(R.string.detail)
    }

    override fun getDataSucc(bean: HomeworkDetailBean, dataList: List<HomeworkSubmitBean>) {
        addHeader(bean)
        // Only the first submission is shown
        if (dataList.size > 1) {
            // Only the first submission is kept: with three submissions, subList(0, 1) passes a
            // one-element view of the original list.
            updateList(dataList.subList(0, 1))
        } else {
            updateList(dataList)
        }
    }

    /**
     * Flattens submissions into adapter rows, each submission followed by at most its first
     * correction. One submission with two corrections gives two rows; an empty input clears the
     * list.
     */
    private fun updateList(dataList: List<HomeworkSubmitBean>) {
        val list = ArrayList<MultiItemEntity>()
        dataList.forEach {
            list.add(it)
            // A null or empty correction list adds no row.
            if (it.workCorrect != null && it.workCorrect.isNotEmpty()) {
                list.add(it.workCorrect[0])
            }
        }
        mAdapter.replaceData(list)
    }

    private fun addHeader(bean: HomeworkDetailBean) {
        // Clears any earlier header so that repeated getDataSucc calls don't stack several
        // headers.
        if (mAdapter.headerLayoutCount > 0) {
            mAdapter.removeAllHeaderView()
        }
        // Inflated without a parent; the adapter attaches it as a header.
        val headView = layoutInflater.inflate(R.layout.header_watch_homework, null)
        var state = bean.workState
        // When daysDetails has entries, the first day's state overrides the homework-level
        // workState shown in the header.
        if (bean.daysDetails != null && bean.daysDetails.isNotEmpty()) {
            state = bean.daysDetails[0].workState
        }
        BaseUtils.setHomeworkItemState(headView.findViewById(R.id.tv_state), state)
        headView.findViewById<TextView>(R.id.tv_student_name).setText(bean.studentName)
        headView.findViewById<TextView>(R.id.tv_classes_number).setText(bean.classNo)
        headView.findViewById<TextView>(R.id.tv_course_name).setText(bean.curriculumName)
        mAdapter.addHeaderView(headView)
    }
}
