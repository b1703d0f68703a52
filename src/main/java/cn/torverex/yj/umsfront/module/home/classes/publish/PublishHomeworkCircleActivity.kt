/*
 * Lets the logged-in student share a finished homework piece to the class circle. start() puts
 * four IDs into the launching Intent. initView hides the base list, shows a homework card that
 * opens ViewHomeworkActivity, and pre-fills the text fields. The publish menu item passes the
 * trimmed title and detail, the IDs and the student's head image to the presenter. The presenter
 * reports back through publishSucc, which blocks further submits, returns RESULT_OK and closes the
 * screen.
 */
package cn.torverex.yj.umsfront.module.home.classes.publish

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.LoginUtils
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.UploadFileListBean
import cn.torverex.yj.umsfront.databinding.ActivityPublishCircleBinding
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.module.homework.ViewHomeworkActivity
import cn.torverex.yj.umsfront.utils.GlideUtils

class PublishHomeworkCircleActivity :
    BaseActivity<PublishCircleContract.Presenter>(), PublishCircleContract.View {

    private lateinit var binding: ActivityPublishCircleBinding

    companion object {
        @JvmStatic
        fun start(context: Context, classId: String, homeworkId: String, dayWorkId: String, workResultId: String) {
            val i = Intent(context, PublishHomeworkCircleActivity::class.java)
            i.putExtra("classId", classId)
            i.putExtra("homeworkId", homeworkId)
            i.putExtra("dayWorkId", dayWorkId)
            i.putExtra("workResultId", workResultId)
            context.startActivity(i)
        }
    }

    /**
     * Being lazy, the extra is read on first use rather than at construction, and the value is
     * null if the caller left it out.
     */
    private val mHomeworkId: String? by lazy { intent.getStringExtra("homeworkId") }
    private val mDayWorkId: String? by lazy { intent.getStringExtra("dayWorkId") }

    // Guards against publishing again once the post has succeeded
    private var mEnableSubmit: Boolean = true

    override fun initPresenter() {
        mPresenter = PublishCirclePresenter(this)
    }

    override fun initView() {
        // The base list view is not used on this screen, so it is hidden and the homework card is
        // shown in its place.
        mRvList?.visibility = View.GONE
        binding.llHomework.visibility = View.VISIBLE
        binding.llHomework.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(view: View) {
                ViewHomeworkActivity.start(mContext, mHomeworkId, mDayWorkId)
            }
        })

        // If no student is logged in, the card image is left unset.
        LoginUtils.getCurStudent()?.let {
            GlideUtils.displayCircleHomeworkHeader(this, it.headImageUrl, binding.ivHomework)
        }

        // The title and detail fields start with default text that the user can edit; publishing
        // reads back whatever they hold, trimmed.
        binding.tvHomework.setText("\u6211\u5b8c\u6210\u7684\u7ec3\u4e60\u4f5c\u54c1\uff0c\u5927\u5bb6\u5feb\u6765\u7ed9\u6211\u70b9\u8d5e\u5427")
        binding.etTitle.setText("\u7ec3\u4e60\u4f5c\u54c1\u5206\u4eab")
        binding.etDetail.setText("\u5927\u5bb6\u5feb\u6765\u770b\u770b\uff0c\u4e00\u8d77\u89c1\u8bc1\u6211\u7684\u8fdb\u6b65\u5427\uff5e")
    }

    override fun initData() {
    }

    override fun attachView(): View {
        // binding is lateinit, so it must be assigned here before initView or the menu handler
        // touch it, or those accesses throw.
        binding = ActivityPublishCircleBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_publish_circle, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.btn_publish -> {
                LoginUtils.getCurStudent()?.let {
                    // A publish tap is silently ignored if no student is logged in, if a post
                    // already succeeded, or if DoubleClickHelper reports a double click.
                    if (mEnableSubmit && !DoubleClickHelper.isOnDoubleClick()) {
                        mPresenter.publishHomeworkCircle(
                            intent.getStringExtra("classId"),
                            binding.etTitle.text.toString().trim(),
                            binding.etDetail.text.toString().trim(),
                            mHomeworkId,
                            mDayWorkId,
                            intent.getStringExtra("workResultId"),
                            it.headImageUrl
                        )
                    }
                }
            }
        }
        // Every item, including btn_publish, still falls through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    /**
     * This screen uploads nothing, so the upload callback does nothing.
     */
    override fun uploadFileSucc(file: UploadFileListBean?) {
    }

    override fun setToolbarTitle(): String? = ResourcesUtils.getString(R.string.publish_circle)

    override fun publishSucc() {
        // Cleared before finish so that a publish tap arriving in the meantime cannot post the
        // same share twice.
        mEnableSubmit = false

        setResult(Activity.RESULT_OK)
        finish()
    }
}
