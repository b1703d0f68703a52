/*
 * Binds entries of five bean classes into one list, each row showing its text plus up to three
 * nested lists built from the entry's attachments. convert picks the fields for each entity class
 * and then passes the attachment list to setMedia, setFile and setAudio, which split it by
 * attachmentType into separate child adapters. The media and audio child adapters are built once
 * per nested RecyclerView and kept in mAudioAdapterList and mVideoAdapterList. The host can
 * therefore call pauseAudio, refreshTranscodingState and onDestroy across every row bound so far.
 */
package cn.torverex.yj.umsfront.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.torverex.yj.common.utils.GsonUtils
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.common.utils.TimeUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.AttachmentsBean
import cn.torverex.yj.umsfront.bean.HomeworkDetailBean
import cn.torverex.yj.umsfront.bean.HomeworkSubmitBean
import cn.torverex.yj.umsfront.bean.TaskQuestionListBean
import cn.torverex.yj.umsfront.bean.TaskSubmitListBean
import cn.torverex.yj.umsfront.bean.UploadFileListBean
import cn.torverex.yj.umsfront.bean.WorkCorrectBean
import cn.torverex.yj.umsfront.model.HomeworkModel
import cn.torverex.yj.umsfront.module.homework.ViewHomeworkActivity
import cn.torverex.yj.umsfront.module.homework.day.DayHomeworkActivity
import cn.torverex.yj.umsfront.module.homework.upload.UploadMediaListAdapter
import cn.torverex.yj.umsfront.module.preview.PreviewActivity
import cn.torverex.yj.umsfront.utils.BaseUtils

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeworkDetailListAdapter(val listener: OnFileClickListener) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /**
     * Every audio child adapter created so far, in creation order; entries are only ever added, so
     * pauseAudio and onDestroy also reach rows that are off screen.
     */
    private val mAudioAdapterList = arrayListOf<UploadAudioListAdapter>()
    /**
     * Media child adapters, kept so refreshTranscodingState can redraw items whose loadState is
     * 103.
     */
    private val mVideoAdapterList = arrayListOf<UploadMediaListAdapter>()

    var mModel: HomeworkModel = HomeworkModel()

    /**
     * BaseMultiItemQuickAdapter picks the layout from each entity's itemType: type 1 gets the
     * review layout and types 2 through 5 share the detail layout, so every branch of convert
     * writes to view ids from one of these two.
     */
    init {
        addItemType(1, R.layout.layout_homework_review)
        addItemType(2, R.layout.item_homework_detail_list)
        addItemType(3, R.layout.item_homework_detail_list)
        addItemType(4, R.layout.item_homework_detail_list)
        addItemType(5, R.layout.item_homework_detail_list)
    }

    /**
     * attachmentList stays null unless a branch sets it; when it is null, the three nested lists
     * keep whatever state the holder last had. An entity of any other class binds nothing.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        var attachmentList: List<AttachmentsBean>? = null
        when (item) {
            is WorkCorrectBean -> {
                setText(helper, item.content)
                val grade = item.grade
                // A non-empty grade takes precedence over the numeric score; a null or empty grade
                // shows the score instead.
                if (!grade.isNullOrEmpty() && grade.isNotEmpty()) {
                    helper.setText(R.id.tv_score, "评级    ${item.grade}")
                } else {
                    helper.setText(R.id.tv_score, "评分    ${item.score}")
                }
                helper.setText(R.id.tv_date, "点评时间：${TimeUtils.formatClassesCircleTime(item.createTime)}")
                        .setText(R.id.tv_teacher, "点评人：${item.createByName}")
                val linearLayout = helper.getView<LinearLayout>(R.id.ll_star)
                // Clearing first is needed because holders are recycled; without it, stars from an
                // earlier row would pile up.
                linearLayout.removeAllViews()
                val correctStar = item.correctStar
                // Adds one dp_22-square star per point of correctStar; a value of 3 gives three
                // stars with start margins 0, dp_10 and dp_10, while 0 or a negative value gives
                // an empty range and no stars.
                for (i in 1..correctStar) {
                    val imageView = ImageView(context)
                    imageView.setImageResource(R.drawable.homework_list_star)
                    val params = LinearLayout.LayoutParams(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_22),
                            ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_22))
                    if (i == 1) {
                        params.marginStart = 0
                    } else {
                        params.marginStart = ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_10)
                    }
                    linearLayout.addView(imageView, params)
                }
                attachmentList = item.attachments
            }

            is HomeworkSubmitBean -> {
                setText(helper, item.content)
                // tv_date is made visible here because the HomeworkDetailBean branch hides it on
                // the same layout.
                helper.getView<View>(R.id.tv_date).visibility = View.VISIBLE
                // The title depends on the hosting screen: inside ViewHomeworkActivity it uses the
                // student-submit string, and elsewhere the my-submit string.
                helper.setText(R.id.tv_title, if (context is ViewHomeworkActivity) R.string.student_submit_homework else R.string.my_submit_homework)
                        ?.setText(R.id.tv_date, "提交时间：${TimeUtils.formatClassesCircleTime(item.createTime)}")
                        ?.setText(R.id.tv_text, item.content)
                attachmentList = item.attachments
            }

            is HomeworkDetailBean -> {
                // Outside DayHomeworkActivity, workType 2 shows the first daysDetails entry's
                // description instead of remark. Its title uses that entry's position plus one, so
                // position 0 gives 1, and a null daysDetails also gives 1.
                val content = if (context is DayHomeworkActivity || item.workType != 2) item.remark else item.daysDetails?.get(0)?.workDescription
                setText(helper, content)
                helper.getView<View>(R.id.tv_date).visibility = View.GONE
                val title = when {
                    context is DayHomeworkActivity -> ResourcesUtils.getString(R.string.homework_content)
                    item.workType == 2 -> "第${(item.daysDetails?.get(0)?.position ?: 0) + 1}天要求"
                    else -> ResourcesUtils.getString(R.string.homework_content)
                }
                helper.setText(R.id.tv_title, title)
                        ?.setText(R.id.tv_text, content)
                // The same workType 2 case outside DayHomeworkActivity drops the attachments,
                // leaving the nested lists untouched.
                attachmentList = if (item.workType == 2 && context !is DayHomeworkActivity) {
                    null
                } else {
                    item.attachments
                }
            }
            is TaskQuestionListBean -> {
                setText(helper, item.question)
                helper.setText(R.id.tv_title, item.title)
                attachmentList = item.attachment
            }
            is TaskSubmitListBean -> {
                setText(helper, item.text)
                // tv_date is hidden when createTime is zero or negative, though its text is still
                // formatted and set.
                helper.setText(R.id.tv_title, item.title)
                        .setGone(R.id.tv_date, item.createTime <= 0)
                        .setText(R.id.tv_date, "任务提交时间：${TimeUtils.formatClassesCircleTime(item.createTime)}")
                attachmentList = item.attachment
            }
        }
        // Each of the three methods reads the full attachment list and keeps only its own subset,
        // so their order only decides which list is filled first.
        if (attachmentList != null) {
            setMedia(helper, attachmentList)
            setFile(helper, attachmentList)
            setAudio(helper, attachmentList)
        }
    }

    /**
     * Hides tv_text for null or empty text. Some branches set tv_text again right afterwards with
     * the same value, which leaves this visibility unchanged.
     */
    private fun setText(helper: BaseViewHolder, text: String?) {
        helper.getView<TextView>(R.id.tv_text).apply {
            if (text.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                setText(text)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Collects attachmentType 2 entries and keeps only beans whose own type is also 2; the list
     * hides when none are left. The child adapter is built once per nested RecyclerView and
     * refilled with replaceData on later binds.
     */
    private fun setAudio(helper: BaseViewHolder, attachmentList: List<AttachmentsBean>) {
        val rvAudioList = helper.getView<RecyclerView>(R.id.rv_audio_list)
        val data = arrayListOf<UploadFileListBean>()
        attachmentList.forEach { attachment ->
            if (attachment.attachmentType == 2) {
                // Only a Double duration is used, truncated toward zero, so 12.7 becomes 12; any
                // other value or a missing key leaves duration as constructed.
                val extendedMap = GsonUtils.jsonToMap(attachment.attachmentExtended)
                val bean = UploadFileListBean(attachment.attachmentUrl, attachment.attachmentName)
                (extendedMap?.get("duration") as? Double)?.let { bean.duration = it.toInt() }
                bean.resourceId = attachment.id
                if (bean.type == 2) {
                    data.add(bean)
                }
            }
        }
        rvAudioList.visibility = if (data.size > 0) View.VISIBLE else View.GONE
        if (rvAudioList.adapter == null) {
            val adapter = UploadAudioListAdapter(false)
            adapter.replaceData(data)
            rvAudioList.adapter = adapter
            // Registered only on first creation, so each nested RecyclerView adds one entry.
            mAudioAdapterList.add(rvAudioList.adapter as UploadAudioListAdapter)
        } else {
            (rvAudioList.adapter as UploadAudioListAdapter).replaceData(data)
        }
    }

    /**
     * 暂停播放
     */
    fun pauseAudio() {
        // Pauses the current player of every audio adapter created so far, skipping adapters that
        // have no player.
        mAudioAdapterList.forEach {
            it.currentPlayer?.pause()
        }
    }

    /**
     * 刷新转码状态
     */
    fun refreshTranscodingState() {
        // Only rows whose loadState is 103 are rebound, each through notifyItemChanged at its own
        // index, so other media items are not redrawn.
        mVideoAdapterList.forEach { adapter ->
            if (adapter.data != null && adapter.data.size > 0) {
                adapter.data.forEachIndexed { index, uploadFileListBean ->
                    if (uploadFileListBean.loadState == 103) {
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Releases each audio adapter's current player; mAudioAdapterList itself is not cleared.
     */
    fun onDestroy() {
        mAudioAdapterList.forEach {
            it.currentPlayer?.onDestroy()
        }
    }

    /**
     * Takes attachmentType 1 and 3 entries into one media list, with beans of type 1 first and
     * type 3 after, each group keeping attachment order; for example, bean types 3,1,3,1 display
     * as 1,1,3,3.
     */
    private fun setMedia(helper: BaseViewHolder, attachmentList: List<AttachmentsBean>) {
        val rvMediaList = helper.getView<RecyclerView>(R.id.rv_media_list)
        val data = arrayListOf<UploadFileListBean>()
        val audio = arrayListOf<UploadFileListBean>()
        attachmentList.forEach { attachment ->
            if (attachment.attachmentType == 1 || attachment.attachmentType == 3) {
                val bean = UploadFileListBean(attachment.attachmentUrl, attachment.attachmentName)
                bean.resourceId = attachment.id
                if (bean.type == 1) {
                    data.add(bean)
                } else if (bean.type == 3) {
                    audio.add(bean)
                }
            }
        }
        data.addAll(audio)
        rvMediaList.visibility = if (data.size > 0) View.VISIBLE else View.GONE
        if (rvMediaList.adapter == null) {
            val adapter = UploadMediaListAdapter(false)
            adapter.replaceData(data)
            // Attached once, together with the first adapter. A tap on iv_img opens
            // PreviewActivity and pauses audio; for a type 3 bean, this happens only when
            // BaseUtils.handleLoadState accepts its loadState.
            adapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.iv_img) {
                    val bean = adapter.data[position] as UploadFileListBean
                    if (bean.type == 1) {
                        PreviewActivity.start(rvMediaList.context, bean)
                        pauseAudio()
                    } else if (bean.type == 3 && BaseUtils.handleLoadState(bean.loadState)) {
                        PreviewActivity.start(rvMediaList.context, bean)
                        pauseAudio()
                    }
                }
            }
            rvMediaList.adapter = adapter
            mVideoAdapterList.add(rvMediaList.adapter as UploadMediaListAdapter)
        } else {
            (rvMediaList.adapter as UploadMediaListAdapter).replaceData(data)
        }
    }

    /**
     * Takes attachmentType 4 entries into the file list. Unlike the media and audio lists, a new
     * adapter is built on every bind and is not tracked, so refreshTranscodingState and pauseAudio
     * never see it.
     */
    private fun setFile(helper: BaseViewHolder, attachmentList: List<AttachmentsBean>) {
        val rvFileList = helper.getView<RecyclerView>(R.id.rv_file_list)
        val data = arrayListOf<UploadFileListBean>()
        attachmentList.forEach { attachment ->
            if (attachment.attachmentType == 4) {
                val bean = UploadFileListBean(attachment.attachmentUrl, attachment.attachmentName)
                bean.resourceId = attachment.id
                data.add(bean)
            }
        }
        rvFileList.visibility = if (data.size > 0) View.VISIBLE else View.GONE
        val adapter = UploadFileListAdapter(false)
        adapter.replaceData(data)
        adapter.setOnItemChildClickListener { _, view, position ->
            val bean = adapter.data[position]
            if (view.id == R.id.tv_text) {
                // Tapping a file's tv_text passes its path and name to the host through listener
                // and pauses any playing audio.
                listener.onFileClick(bean.filePath, bean.fileName)
                pauseAudio()
            }
        }
        rvFileList.adapter = adapter
    }

}
