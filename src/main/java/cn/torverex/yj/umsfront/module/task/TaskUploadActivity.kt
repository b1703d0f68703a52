/*
 * Lets a user attach images or videos to a task, upload them one at a time, and submit the
 * uploaded resource ids. The task arrives as a parcelable extra, and its edit flag decides whether
 * the two grids get UploadListManager instances or just show existing attachments. Tapping a grid
 * tile starts a permission check and a picker dialog, onActivityResult checks the picked file, and
 * the presenter uploads it. The presenter then calls back into uploadFileSucc, changeProgress,
 * loadFailed or submitSucc. After every list change initSubmitButton is called again, and a
 * five-second timer redraws the video grid while any video is in load state 103.
 */
package cn.torverex.yj.umsfront.module.task

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import cn.torverex.yj.common.Global
import cn.torverex.yj.common.rxjava.observable.BaseObserver
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.EncryptUtils
import cn.torverex.yj.common.utils.FileUtils
import cn.torverex.yj.common.utils.IntentUtils
import cn.torverex.yj.common.utils.LogUtils
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.common.utils.TimeUtils
import cn.torverex.yj.common.utils.UriUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.TaskDetailBean
import cn.torverex.yj.umsfront.bean.UploadFileListBean
import cn.torverex.yj.umsfront.databinding.ActivityTaskUploadBinding
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.module.homework.upload.UploadMediaListAdapter
import cn.torverex.yj.umsfront.module.preview.PreviewActivity
import cn.torverex.yj.umsfront.utils.BaseUtils
import cn.torverex.yj.umsfront.utils.DialogUtils
import cn.torverex.yj.umsfront.utils.PermissionUtils
import cn.torverex.yj.umsfront.utils.UploadListManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 上传任务文件
 */
class TaskUploadActivity : BaseActivity<TaskContract.Presenter>(), TaskContract.View {

    companion object {

        /**
         * Request code callers receive with the result set by submitSucc when the screen was
         * opened from an Activity.
         */
        const val REQ_CODE = 1001

        /**
         * 启动上传任务页面
         *
         * @param context 上下文
         * @param data 任务数据
         */
        @JvmStatic
        fun start(context: Context, data: TaskDetailBean) {
            // The task bean travels under the key "data", which is the key mDataBean reads back.
            val intent = Intent(context, TaskUploadActivity::class.java)
            intent.putExtra("data", data)
            // A non-Activity context cannot receive a result and needs FLAG_ACTIVITY_NEW_TASK to
            // start an activity, so only an Activity caller gets startActivityForResult.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else {
                context.startActivityForResult(intent, REQ_CODE)
            }
        }

        /**
         * Distinct request codes that onActivityResult uses to pick the handling path for each
         * picker or capture intent.
         */
        private const val TAKE_PHOTO = 0x65
        private const val CHOOSE_IMAGE = 0x66
        private const val TAKE_VIDEO = 0x67
        private const val CHOOSE_VIDEO = 0x68
    }

    private lateinit var binding: ActivityTaskUploadBinding

    /**
     * Set just before the camera intent is launched, because the TAKE_PHOTO result is read back
     * from this file rather than from the returned Intent.
     */
    private var mTakePhotoFile: File? = null
    /**
     * Each picker dialog is cached after its first creation so later taps reshow the same
     * instance.
     */
    private var mImageDialog: AlertDialog? = null
    private var mVideoDialog: AlertDialog? = null
    /**
     * Both managers stay null when the task is not editable, so every `?.` add or remove call
     * through them does nothing in that mode.
     */
    private var mImageListManager: UploadListManager? = null
    private var mVideoListManager: UploadListManager? = null

    /**
     * Both adapters are lazy because canEdit() reads the intent extra, which is only available
     * once the activity exists.
     */
    val mImageAdapter by lazy { UploadMediaListAdapter(canEdit()) }
    val mVideoAdapter by lazy { UploadMediaListAdapter(canEdit()) }
    private val mDataBean by lazy {
        // The cast has a non-null target, so a missing "data" extra fails on first access.
        intent.getParcelableExtra("data") as TaskDetailBean
    }
    /**
     * Index of the add tile last tapped in each grid, recorded before the picker opens and passed
     * to uploadFile when the result returns.
     */
    var mCurImagePosition = 0
    var mCurVideoPosition = 0

    override fun initPresenter() {
        mPresenter = TaskListPresenter(null, this)
    }

    override fun initView() {
        // Submits every resource id held by either grid. Entries whose resourceId is null are
        // skipped, for example a grid holding two uploaded images and one entry without an id
        // sends two ids.
        binding.btnSubmit.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(view: View) {
                val list = ArrayList<String>()

                for (bean in mImageAdapter.data) {
                    if (bean.resourceId != null) {
                        list.add(bean.resourceId)
                    }
                }
                for (bean in mVideoAdapter.data) {
                    if (bean.resourceId != null) {
                        list.add(bean.resourceId)
                    }
                }

                mPresenter.submitTask(mDataBean.id, mDataBean.taskResultId, list)
            }
        })

        // One listener serves both grids, and it tells them apart by reference identity with
        // mImageAdapter or mVideoAdapter.
        val listener = object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // A repeated tap that DoubleClickHelper reports as a double click is dropped
                // before any dialog or preview opens.
                if (DoubleClickHelper.isOnDoubleClick()) {
                    return
                }
                val bean = adapter.data[position] as UploadFileListBean
                when (view.id) {
                    R.id.iv_img ->
                        when {
                            bean.type == 100 -> {  // 点加号
                                // The dialog opens only after the subscriber receives true for the
                                // requested permissions, and any other result shows a
                                // permission-failed toast.
                                val observable = PermissionUtils.takePermission(mContext as FragmentActivity, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                observable.subscribe { aBoolean ->
                                    if (aBoolean!!) {
                                        if (adapter === mImageAdapter) {  // 图片
                                            mCurImagePosition = position
                                            showImageChooseDialog()
                                        } else if (adapter === mVideoAdapter) {  // 视频
                                            mCurVideoPosition = position
                                            showVideoChooseDialog()
                                        }
                                    } else {
                                        toast(ResourcesUtils.getString(R.string.get_permission_failed_text))
                                    }
                                }
                            }
                            bean.type == 1 -> {  // 预览图片
                                PreviewActivity.start(mContext, mImageAdapter.data[position])
                            }
                            bean.type == 3 -> {  // 预览视频
                                // A video preview opens only when BaseUtils.handleLoadState
                                // accepts the entry's current loadState.
                                if (BaseUtils.handleLoadState(bean.loadState)) {
                                    PreviewActivity.start(mContext, mVideoAdapter.data[position])
                                }
                            }
                        }
                    // Removal goes through the list manager for the entry's type, and the submit
                    // button is then recomputed because the grid sizes changed.
                    R.id.btn_delete -> {  // 删除
                        when {
                            bean.type == 1 -> {
                                mImageListManager?.remove(position)
                            }
                            bean.type == 3 -> {
                                mVideoListManager?.remove(position)
                            }
                        }
                        initSubmitButton()
                    }
                }
            }
        }

        // 添加图片列表
        binding.rvImageList.layoutManager = GridLayoutManager(mContext, 3)
        binding.rvImageList.adapter = mImageAdapter
        if (canEdit()) { // 可编辑
            mImageListManager = UploadListManager(mImageAdapter, 9)
        }
        mImageAdapter.setOnItemChildClickListener(listener)

        // 添加视频列表
        binding.rvVideoList.layoutManager = GridLayoutManager(mContext, 3)
        binding.rvVideoList.adapter = mVideoAdapter
        if (canEdit()) { // 可编辑
            mVideoListManager = UploadListManager(mVideoAdapter, 3)
        }
        mVideoAdapter.setOnItemChildClickListener(listener)

        // Existing attachments are turned into list entries that carry their attachment id as
        // resourceId, so they are sent again on submit without being uploaded again.
        val list = ArrayList<UploadFileListBean>()
        val commitAttachment = mDataBean.commitAttachment
        if (commitAttachment != null) {
            for (bean in commitAttachment) {
                val bean1 = UploadFileListBean(bean.attachmentUrl, bean.attachmentName)
                bean1.resourceId = bean.id
                list.add(bean1)
            }
        }
        // Task type 1 shows only the video section and every other type shows only the image
        // section. Editable tasks load entries through the manager, while read-only tasks replace
        // the adapter data directly.
        if (mDataBean.type == 1) {  // 视频
            binding.llUploadImage.visibility = View.GONE
            binding.llUploadVideo.visibility = View.VISIBLE
            if (list.isNotEmpty()) {
                if (canEdit()) { // 可编辑
                    mVideoListManager?.add(list)
                } else {
                    mVideoAdapter.replaceData(list)
                }
            }
        } else {
            binding.llUploadImage.visibility = View.VISIBLE
            binding.llUploadVideo.visibility = View.GONE
            if (list.isNotEmpty()) {
                if (canEdit()) { // 可编辑
                    mImageListManager?.add(list)
                } else {
                    mImageAdapter.replaceData(list)
                }
            }
        }
        initSubmitButton()
    }

    /**
     * 显示图片选择对话框
     */
    fun showImageChooseDialog() {
        // On the first call the dialog is built through DialogUtils.showItemsDialog and stored; on
        // later calls the stored dialog is shown again. Because the click lambda is kept with it,
        // the lambda reads current state on every use.
        if (mImageDialog == null) {
            mImageDialog = DialogUtils.showItemsDialog(mContext, arrayOf("拍照", "从相册选择")) { dialog, which ->
                when (which) {
                    0 -> {  // 拍照
                        // The photo file name is the MD5 of the current time in milliseconds plus
                        // ".jpg", so each capture in a different millisecond gets its own file.
                        val takePhotoFile = FileUtils.createFile(FileUtils.getImagePath(), EncryptUtils.encryptMD5ToString(TimeUtils.getCurrentTimeMs().toString()) + ".jpg")
                        mTakePhotoFile = takePhotoFile
                        val uri = UriUtils.getUriFromFile(takePhotoFile)
                        // Starting the intent throws when no app can handle it, so the exception
                        // is turned into a toast.
                        try {
                            startActivityForResult(IntentUtils.buildTakePhotoIntent(uri), TAKE_PHOTO)
                        } catch (e1: Exception) {
                            toast("没有找到相机")
                        }
                    }
                    1 -> {  // 从相册选择
                        try {
                            startActivityForResult(IntentUtils.buildChoosePhotoIntent(), CHOOSE_IMAGE)
                        } catch (e1: Exception) {
                            toast("没有找到相册")
                        }
                    }
                }
            }
        } else if (mImageDialog != null) {
            mImageDialog!!.show()
        }
    }

    /**
     * 显示视频选择对话框
     */
    fun showVideoChooseDialog() {
        if (mVideoDialog == null) {
            mVideoDialog = DialogUtils.showItemsDialog(mContext, arrayOf("录制视频", "从相册选择")) { dialog, which ->
                when (which) {
                    0 -> {  // 拍视频
                        try {
                            startActivityForResult(IntentUtils.buildTakeVideoIntent(15), TAKE_VIDEO)
                        } catch (e1: Exception) {
                            toast("没有找到相机")
                        }
                    }
                    1 -> {  // 从相册选择
                        try {
                            startActivityForResult(IntentUtils.buildChooseVideoIntent(), CHOOSE_VIDEO)
                        } catch (e1: Exception) {
                            toast("没有找到相册")
                        }
                    }
                }
            }
        } else if (mVideoDialog != null) {
            mVideoDialog!!.show()
        }
    }

    /**
     * The presenter's upload success callback routes the entry by type: 1 goes to the image
     * manager and 3 to the video manager, and other types are not added.
     */
    override fun uploadFileSucc(file: UploadFileListBean) {
        when {
            file.type == 1 -> {
                mImageListManager?.add(file)
            }
            file.type == 3 -> {
                mVideoListManager?.add(file)
            }
        }
        initSubmitButton()
    }

    /**
     * 初始化提交按钮
     */
    private fun initSubmitButton() {
        // Enabled only when the task is editable and at least one grid holds more than one entry.
        // For example, one image entry and one video entry leave the button disabled, while two
        // image entries enable it.
        if (canEdit() && (mImageAdapter.data.size > 1 || mVideoAdapter.data.size > 1)) {
            binding.btnSubmit.isEnabled = true
            binding.btnSubmit.delegate.setBackgroundColor(ResourcesUtils.getColor(R.color.C_FF7429))
        } else {
            binding.btnSubmit.isEnabled = false
            binding.btnSubmit.delegate.setBackgroundColor(ResourcesUtils.getColor(R.color.C_D9D9D9))
        }
    }

    /**
     * 是否可编辑
     * @return true-可编辑
     */
    private fun canEdit(): Boolean {
        // Every edit-dependent branch reads this flag from the task bean, so it cannot change
        // while the screen is open.
        return mDataBean.edit
    }

    override fun initData() {
        // The first tick comes 5000 ms after start and then one every 5000 ms. Results are
        // delivered on the main thread so notifyDataSetChanged runs there, and the stream passes
        // through initNetLifecycler().
        Observable.interval(5000, 5000, TimeUnit.MILLISECONDS)
                .compose(initNetLifecycler()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (mVideoAdapter.data != null && mVideoAdapter.data.isNotEmpty()) {
                        for (i in 0 until mVideoAdapter.data.size) {
                            // 有视频处于该加载状态时定时刷新列表
                            if ((mVideoAdapter.data[i] as UploadFileListBean).loadState == 103) {
                                mVideoAdapter.notifyDataSetChanged()
                                // One refresh redraws the whole grid, so the scan stops at the
                                // first video still in load state 103.
                                break
                            }
                        }
                    }
                }, { throwable -> LogUtils.d(throwable.message) })
    }

    override fun attachView(): View {
        // binding is assigned only here, so initView and initSubmitButton depend on attachView
        // having run first.
        binding = ActivityTaskUploadBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setToolbarTitle(): String {
        return "上传任务"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed picker returns early, so mTakePhotoFile keeps its last value until
        // the next capture.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            TAKE_PHOTO -> {  // 拍照
                if (mTakePhotoFile != null && mTakePhotoFile!!.exists()) {
                    startLoading(false)
                    val path = mTakePhotoFile!!.absolutePath
                    mPresenter.uploadFile(UploadFileListBean(path), mCurImagePosition)
                } else {
                    toast("文件不存在")
                }
            }
            CHOOSE_IMAGE -> { // 从相册选择
                if (data != null) {
                    // The URI is resolved to a path asynchronously, and empty paths are dropped
                    // before validation.
                    val fileObservable = UriUtils.getFilePath(data.data).filter { s -> s.isNotEmpty() }
                    fileObservable.filter { it ->
                        val bean = UploadFileListBean(it)
                        // 检查文件类型
                        if (bean.type != 1) {
                            toast("不支持该文件上传")
                            return@filter false
                        }
                        // 检查文件大小
                        if (File(it).length() > 10 * 1024 * 1024) {
                            toast("图片不能大于10M")
                            return@filter false
                        }
                        true
                    }.map { UploadFileListBean(it) }.observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<UploadFileListBean>() {

                        override fun onNext(uploadFileListBean: UploadFileListBean) {
                            startLoading(false)
                            mPresenter.uploadFile(uploadFileListBean, mCurImagePosition)
                        }
                    })
                } else {
                    toast("获取文件失败")
                }
            }
            // Recording and choosing a video share one path: both read the file location from the
            // returned Intent's data URI.
            TAKE_VIDEO, CHOOSE_VIDEO -> { // 录制视频或从相册选择
                if (data != null) {
                    val fileObservable = UriUtils.getFilePath(data.data).filter { s -> s.isNotEmpty() }
                    fileObservable.filter { it ->
                        val bean = UploadFileListBean(it)
                        // 检查文件类型
                        if (bean.type != 3) {
                            toast("不支持该文件上传")
                            return@filter false
                        }
                        // 检查文件大小
                        if (File(it).length() > 1024 * 1024 * 500) {
                            toast("视频不能大于500M")
                            return@filter false
                        }
                        true
                    }.map { UploadFileListBean(it) }.observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<UploadFileListBean>() {

                        override fun onNext(uploadFileListBean: UploadFileListBean) {
                            startLoading(false)
                            mPresenter.uploadFile(uploadFileListBean, mCurVideoPosition)
                        }
                    })
                } else {
                    toast("获取文件失败")
                }
            }
            else -> {
                toast("获取文件失败")
            }
        }
    }

    override fun loadFailed(code: Int, message: String?, init: Boolean) {
        // During the initial load a 404 shows the deleted layout and any other code shows the
        // failed layout; later failures only toast a non-empty message.
        if (init) { // 是否初始化
            if (code == 404) { // 已删除
                showDeletedLayout()
            } else {
                showFailedLayout()
            }
        } else {
            if (message != null && message.isNotEmpty()) {
                Global.toast(message)
            }
        }
    }

    override fun submitSucc() {
        // Task states 1, 2 and 3 return result code 1, which equals Activity.RESULT_FIRST_USER.
        // Every other state returns RESULT_OK, so the caller can tell the two cases apart.
        if (mDataBean.state == 3
                || mDataBean.state == 2
                || mDataBean.state == 1) {
            setResult(1)
        } else {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    override fun changeProgress(progress: Int) {
        // Progress may be reported off the main thread, so the loading text is updated via
        // runOnUiThread; a value of 42 shows "42%".
        runOnUiThread { startLoading(false, "$progress%") }
    }

    override fun onBackPressed() {
        if (canEdit()) {
            // The qualified super call is needed inside the lambda so that confirming runs the
            // activity's own back handling and does not reenter this override.
            DialogUtils.showDialog(mContext, "确定退出上传任务内容吗") { dialog, which -> super@TaskUploadActivity.onBackPressed() }
        } else {
            super.onBackPressed()
        }
    }
}
