/*
 * Dialog that, on submit, loads the homework detail for the work id passed in through newInstance
 * and opens the matching homework screen. It calls HomeworkModel directly instead of a presenter.
 * The request is composed with initNetLifecycler, and its result arrives through a
 * BaseResultObserver bound to this dialog. On success it opens one of two activities based on
 * workType and then closes itself. Cancel only closes it.
 */
package cn.torverex.yj.umsfront.dialog

import android.os.Bundle
import android.view.View
import cn.torverex.yj.common.base.IPresenter
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.HomeworkDetailBean
import cn.torverex.yj.umsfront.model.HomeworkModel
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment
import cn.torverex.yj.umsfront.module.homework.day.DayHomeworkActivity
import cn.torverex.yj.umsfront.module.homework.detail.HomeworkDetailActivity

/**
 * 五星作业对话框
 */
class FiveStarDialog : BaseDialogFragment<IPresenter>() {

    /**
     * Each dialog instance has its own model, used only by the submit handler.
     */
    private val mModel = HomeworkModel()

    companion object {

        fun newInstance(workId: String): FiveStarDialog {
            val args = Bundle().apply {
                putString("workId", workId)
            }
            return FiveStarDialog().apply {
                arguments = args
            }
        }
    }

    override fun attachLayoutRes() = R.layout.dialog_five_star

    override fun initView() {
        mRootView.findViewById<View>(R.id.btn_cancel)
            .setOnClickListener(object : DoubleClickHelper.OnClickListener() {
                override fun onClicked(v: View?) {
                    finishSelf()
                }
            })

        mRootView.findViewById<View>(R.id.btn_submit)
            .setOnClickListener(object : DoubleClickHelper.OnClickListener() {
                override fun onClicked(v: View?) {
                    with(arguments!!) {
                        // Throws if the dialog was not built through newInstance, because both the
                        // bundle and the key are asserted non-null.
                        val workId = getString("workId")!!

                        // 获取作业详情
                        mModel.getHomeworkDetail(workId)
                            .compose(initNetLifecycler())
                            .subscribe(object : BaseResultObserver<HomeworkDetailBean>(this@FiveStarDialog) {
                                override fun onSuccess(data: HomeworkDetailBean) {
                                    // Only workType 1 goes to the detail screen. Every other value
                                    // goes to the day homework screen, with 1 as its third
                                    // argument.
                                    if (data.workType == 1) {
                                        HomeworkDetailActivity.start(mActivity, workId)
                                    } else {
                                        DayHomeworkActivity.start(mActivity, workId, 1)
                                    }

                                    // Closes the dialog only from the success callback, after the
                                    // next screen has been started.
                                    finishSelf()
                                }
                            })
                    }
                }
            })
    }

    override fun initData() {

    }
}
