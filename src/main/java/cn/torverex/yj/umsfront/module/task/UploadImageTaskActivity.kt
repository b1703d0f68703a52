/*
 * Screen for an image upload task. It builds a TaskListPresenter and gives it no list adapter, and
 * it acts as the presenter's view; data and view setup do nothing.
 */
package cn.torverex.yj.umsfront.module.task

import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.module.base.BaseActivity

/**
 * 上传图片任务
 */
class UploadImageTaskActivity:BaseActivity<TaskContract.Presenter>(),TaskContract.View {
    override fun initPresenter() {
      mPresenter= TaskListPresenter(null,this)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_upload_image_task
    }

    override fun initData() {
    }

    override fun initView() {
    }


}
