/*
 * Shows one synced-audio material: a header with cover, title, collapsible introduction and a
 * collect toggle, above a paged list of CDs. The material id arrives as an intent extra. initData
 * asks the presenter for the detail and the first CD page, and the presenter answers through
 * getMaterialDetailSucc, updateCollectState and setEmptyView. The presenter also holds the same
 * adapter the list shows. Play-state events from the event bus set the adapter's curCdId, which
 * marks the CD of the current track.
 */
package cn.torverex.yj.umsfront.module.syncaudio.detail

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torverex.yj.common.Global
import cn.torverex.yj.common.annotation.BindEventBus
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.adapter.SyncVoiceDetailAdapter
import cn.torverex.yj.umsfront.bean.MusicBean
import cn.torverex.yj.umsfront.bean.SyncAudioMaterialDetailBean
import cn.torverex.yj.umsfront.databinding.ActivitySyncVoiceDetailBinding
import cn.torverex.yj.umsfront.dialog.SyncVoiceDescriptionDialog
import cn.torverex.yj.umsfront.event.MusicPlayStateEvent
import cn.torverex.yj.umsfront.interfaces.IEmptyView
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.module.syncaudio.SyncAudioContract
import cn.torverex.yj.umsfront.module.syncaudio.SyncAudioPresenter
import cn.torverex.yj.umsfront.service.MusicPlayService
import cn.torverex.yj.umsfront.utils.BaseUtils
import cn.torverex.yj.umsfront.utils.GlideUtils
import cn.torverex.yj.umsfront.utils.SmallMusicPlayerManager
import cn.torverex.yj.umsfront.widget.ExpandableTextView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 同步音频详情
 */
@BindEventBus
class SyncAudioDetailActivity : BaseActivity<SyncAudioContract.Presenter>(),
        SyncAudioContract.View, IEmptyView, OnLoadMoreListener, OnRefreshListener {

    /**
     * Being lateinit, this throws if read before attachView assigns it, so initView and the
     * presenter callbacks rely on attachView running first.
     */
    private lateinit var binding: ActivitySyncVoiceDetailBinding

    /**
     * Mirrors the server's collect flag and is handed to the presenter as the current state when
     * the button is tapped.
     */
    private var isCollect = false

    companion object {
        @JvmStatic
        fun start(context: Context, materialId: String) {
            Intent(context, SyncAudioDetailActivity::class.java).apply {
                // A non-Activity context has no task to start into, so Android requires
                // FLAG_ACTIVITY_NEW_TASK there.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra("materialId", materialId)
                context.startActivity(this)
            }
        }
    }

    var mPlayerManager: SmallMusicPlayerManager? = null

    private val mAdapter = SyncVoiceDetailAdapter()

    private val materialId by lazy {
        // A missing extra becomes an empty string, so every presenter call gets a non-null id.
        intent.getStringExtra("materialId") ?: ""
    }

    override fun initPresenter() {
        // The adapter is passed in, so the presenter works on the same list instance this screen
        // displays.
        mPresenter = SyncAudioPresenter(mAdapter, this)
    }

    override fun initView() {
        mPlayerManager = SmallMusicPlayerManager(this)

        findViewById<TextView>(R.id.tv_tag).text = "音频"

        binding.btnCollect.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(view: View) {
                mPresenter.collect(materialId, isCollect)
            }
        })

        mRvList?.layoutManager = LinearLayoutManager(this)
        mRvList?.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, i ->
            val item = mAdapter.getItem(i)
            // Opens the play screen for the tapped CD, passing its folder name, id and cover.
            SyncAudioPlayDetailActivity.start(mContext, item.folderName, item.id, item.coverPicture)
        }
        mAdapter.loadMoreModule?.setOnLoadMoreListener(this)

        // If the play service already has a current track on entry, its album id is marked in the
        // list; a null instance or no track skips this.
        MusicPlayService.instance?.getCurPlayMusic()?.let {
            mAdapter.curCdId = it.albumId
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        mPresenter.getMaterialDetail(materialId)
        // Called without the refresh flag, like onLoadMore, while onRefresh passes true.
        mPresenter.getCdList(materialId)
    }

    override fun attachView(): View {
        binding = ActivitySyncVoiceDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getMaterialDetailSucc(data: SyncAudioMaterialDetailBean) {
        // The text is laid out to the screen width minus dp_160, and that width sets where the
        // two-line cut and suffix fall.
        binding.tvDesc.initWidth(Global.getScreenWidth() - ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_160))
        binding.tvDesc.setMaxLines(2)
        binding.tvDesc.setOpenSuffix("查看更多")
        binding.tvDesc.setCloseSuffix("查看更多")
        binding.tvDesc.setOpenSuffixColor(ResourcesUtils.getColor("#3F93FF"))
        binding.tvDesc.setCloseSuffixColor(ResourcesUtils.getColor("#3F93FF"))
        binding.tvDesc.setCloseInNewLine(false)
        binding.tvDesc.setOriginalText("简介：${data.materialIntroduction}")
        binding.tvDesc.setOnOpenCloseClickListener(object : ExpandableTextView.OnOpenCloseClickListener {
            override fun onOpen() {
                // Tapping the open suffix shows the full introduction in a dialog, and onClose
                // does nothing.
                addFragment(SyncVoiceDescriptionDialog.newInstance(data.materialIntroduction))
            }

            override fun onClose() {
            }
        })

        // Only 1 counts as collected; any other value shows the uncollected state.
        isCollect = data.isCollect == 1

        val imgUrl = data.coverPicture
        GlideUtils.displayRound(mContext, imgUrl, binding.ivImg)
        binding.tvTitle.text = data.materialName.toString()
        // The first display after loading skips the animation and the toast.
        updateCollectState(isCollect, false)
    }

    override fun updateCollectState(isCollect: Boolean) {
        // The presenter calls this after a toggle succeeds, so the change is animated and
        // announced.
        updateCollectState(isCollect, true)
    }

    private fun updateCollectState(collect: Boolean, anim: Boolean) {
        isCollect = collect
        binding.ivCollect?.setImageResource(if (isCollect) R.drawable.icon_story_collect else R.drawable.icon_story_uncollect)
        binding.tvCollect?.text = if (isCollect) "已收藏" else "收藏"
        if (anim) {
            //收藏状态切换时收藏按钮缩放动画
            val  scaleX = ObjectAnimator.ofFloat(binding.btnCollect, View.SCALE_X, 1.0f, 1.3f, 1.0f)
            val scaleY = ObjectAnimator.ofFloat(binding.btnCollect, View.SCALE_Y, 1.0f, 1.3f, 1.0f)
            scaleX.apply {
                duration = 200
                start()
            }
            scaleY.apply {
                duration = 200
                start()
            }
            toast(if (isCollect) "收藏成功" else "已取消收藏")
        }
    }

    override fun setEmptyView() {
        val emptyView = BaseUtils.getEmptyView(mContext, "音频制作中", false)
        mAdapter.setEmptyView(emptyView)
    }

    override fun onLoadMore() {
        mPresenter.getCdList(materialId)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.getCdList(materialId, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdatePlayState(event: MusicPlayStateEvent) {
        updatePlayState(event.state, event.musicBean)
    }

    private fun updatePlayState(state: Int, musicBean: MusicBean) {
        // States 1 and 2 both mark the event's album, and 3 clears the mark. Any other state
        // leaves curCdId as it is but still redraws.
        when (state) {
            1 -> {
                mAdapter.curCdId = musicBean.albumId
            }
            2 -> {
                mAdapter.curCdId = musicBean.albumId
            }
            3 -> {
                mAdapter.curCdId = ""
            }
        }
        // Redraws the whole list, since the old and new marked rows are not tracked.
        mAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPlayerManager?.onDestroy()
    }
}
