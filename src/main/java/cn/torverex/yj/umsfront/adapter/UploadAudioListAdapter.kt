/*
 * Shows audio files either as a selection being uploaded or as a read-only display, plus a record
 * button row for items of type 100. Each audio row binds a HomeworkAudioPlayView. The adapter
 * keeps the view that is currently playing, so starting another one pauses it, and it exposes that
 * view through currentPlayer for the owner. Delete taps go out through audioListClickListener,
 * while copy taps are handled inside the adapter.
 */
package cn.torverex.yj.umsfront.adapter

import cn.torverex.yj.common.Global
import cn.torverex.yj.common.utils.FileUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.UploadFileListBean
import cn.torverex.yj.umsfront.interfaces.OnAudioListClickListener
import cn.torverex.yj.umsfront.utils.BaseUtils
import cn.torverex.yj.umsfront.widget.HomeworkAudioPlayView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 上传音频列表
 *
 * isUpload:Boolean
 *     true 已选择音频列表
 *     false 音频展示列表
 */
class UploadAudioListAdapter : BaseQuickAdapter<UploadFileListBean, BaseViewHolder> {

    //是否是上传音频列表
    private var mIsUpload = true

    /**
     * 上传音频监听器
     */
    var audioListClickListener: OnAudioListClickListener? = null

    /**
     * 正在播放的
     */
    private var mAudioPlayView: HomeworkAudioPlayView? = null

    /**
     * Both constructors run this body, because the Boolean constructor delegates here before it
     * sets the mode, so both modes get the same child clicks.
     */
    constructor() : super(R.layout.item_upload_audio_list) {
        addChildClickViewIds(R.id.btn_record_voice, R.id.btn_copy)
        // Only btn_copy is acted on here, and btn_record_voice taps reach this listener without
        // effect. An item-child listener set later by the owner takes the place of this one.
        setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.btn_copy -> {
                    val bean = adapter.data[position] as UploadFileListBean
                    BaseUtils.copy(bean.filePath)
                    Global.toast(R.string.copy_successfully_you_can_paste_it_into_the_browser_to_play)
                }
            }
        }
    }

    /**
     * @param isUpload  是否是上传音频列表
     */
    constructor(isUpload: Boolean) : this() {
        mIsUpload = isUpload
    }

    override fun convert(helper: BaseViewHolder, item: UploadFileListBean) {
        // Type 100 rows show only the record button, and the player and copy button are hidden so
        // a recycled audio row leaves nothing behind.
        if (item.type == 100) {   // 类型判断如果是 录音按钮
            helper.setGone(R.id.audio_player, true)
                .setVisible(R.id.btn_record_voice, true)
                .setGone(R.id.btn_copy, true)
        } else {
            // The condition equals mIsUpload or a path not starting with "http", so copy appears
            // only in display mode for remote paths; a local path in display mode hides it.
            helper.setGone(R.id.btn_record_voice, true)
                .setVisible(R.id.audio_player, true)
                .setGone(
                    R.id.btn_copy,
                    mIsUpload || !mIsUpload && !item.filePath.startsWith("http")
                )
                .setVisible(R.id.tv_audio_name, !mIsUpload)
            if (!mIsUpload) {
                // The suffix FileUtils takes from filePath is appended to fileName only when the
                // name does not already end with it, so the suffix is never doubled.
                val suffix = FileUtils.getFileSuffix(item.filePath)
                helper.setText(
                    R.id.tv_audio_name,
                    if (item.fileName.endsWith(suffix)) item.fileName else item.fileName + suffix
                )
            }
            val audioPlayer = helper.getView<HomeworkAudioPlayView>(R.id.audio_player)
            // The cancel button appears only in upload mode, where its tap reports a delete.
            audioPlayer.setShowCancelButton(mIsUpload)
            audioPlayer.setCancelButtonOnClickListener {
                // layoutPosition is read at tap time rather than at bind time, so it stays correct
                // after rows above it are removed.
                audioListClickListener?.onDeleteClick(helper.layoutPosition)
            }
            audioPlayer.setOnPlayListener(object : HomeworkAudioPlayView.OnPlayListener {
                override fun onPlay() {
                    // The previous view is paused before the new one is stored, so starting a
                    // second player stops the first.
                    mAudioPlayView?.pause()
                    mAudioPlayView = audioPlayer
                }

                override fun onPause() {
                    // The reference is cleared on pause and on completion, so currentPlayer
                    // returns null when nothing is playing.
                    mAudioPlayView = null
                }

                override fun onComplete() {
                    mAudioPlayView = null
                }
            })
            audioPlayer.setUrl(item.filePath)
            // A positive duration is set directly. Zero or a negative value makes the view call
            // initMediaPlayer on the URL that was just set.
            if (item.duration > 0) {
                audioPlayer.setDuration(item.duration)
            } else {
                audioPlayer.initMediaPlayer()
            }
        }
    }

    /**
     * 获取正在播放的音频播放控件
     */
    val currentPlayer: HomeworkAudioPlayView?
        get() = mAudioPlayView
}
