/*
 * Shows the music play service's current playlist in a bottom sheet and keeps its sort label,
 * loop-mode label and playing-item highlight in step with the service. When the view is built, it
 * reads the list, sort order, loop mode and current track straight from MusicPlayService.instance.
 * After that, the three event handlers apply the changes the service posts. The sort and loop
 * buttons only ask the service to change; the labels update when the matching event comes back.
 * Tapping a row restarts playback from that row and closes the dialog.
 */
package cn.torverex.yj.umsfront.dialog

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.torverex.yj.common.annotation.BindEventBus
import cn.torverex.yj.common.widget.ListDivider
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.adapter.MusicPlayListAdapter
import cn.torverex.yj.umsfront.bean.MusicBean
import cn.torverex.yj.umsfront.event.MusicCycleStateEvent
import cn.torverex.yj.umsfront.event.MusicListSortEvent
import cn.torverex.yj.umsfront.event.MusicPlayStateEvent
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment
import cn.torverex.yj.umsfront.module.base.BasePresenter
import cn.torverex.yj.umsfront.service.MusicPlayService
import cn.torverex.yj.umsfront.utils.BaseUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 播放列表
 */
@BindEventBus
class MusicPlayListDialog : BaseDialogFragment<BasePresenter<*>>() {

    companion object {
        fun newInstance(): MusicPlayListDialog {
            return MusicPlayListDialog()
        }
    }

    /**
     * The views are looked up lazily from mRootView, so none of them may be touched before the
     * layout has been inflated into mRootView.
     */
    private val mRvList: RecyclerView by lazy {
        mRootView.findViewById<RecyclerView>(R.id.rv_list)
    }
    private val mBtnCycle: ImageView by lazy {
        mRootView.findViewById<ImageView>(R.id.btn_cycle)
    }
    private val mBtnSort: ImageView by lazy {
        mRootView.findViewById<ImageView>(R.id.btn_sort)
    }
    private val mTvCycle: TextView by lazy {
        mRootView.findViewById<TextView>(R.id.tv_cycle)
    }
    private val mTvSort: TextView by lazy {
        mRootView.findViewById<TextView>(R.id.tv_sort)
    }
    private val mAdapter: MusicPlayListAdapter by lazy {
        MusicPlayListAdapter()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.dialog_music_play_list
    }

    override fun initData() {

    }

    override fun initView() {
        setWidth(-1)
        // Height is two thirds of the screen, using integer maths: on a 1920 px screen this gives
        // 1920 * 2 / 3 = 1280 px.
        setHeight(BaseUtils.getScreenHeight(activity) * 2 / 3)
        mRootView.findViewById<View>(R.id.btn_cancel).setOnClickListener {
            finishSelf()
        }
        mRvList.layoutManager = LinearLayoutManager(activity)
        mRvList.addItemDecoration(
            ListDivider.Build().setHeight(cn.torverex.yj.umsfront.common.R.dimen.dp_1).setColor(R.color.C_F2F2F2).build()
        )
        mRvList.adapter = mAdapter
        // Playback is restarted with a copy of the rows currently shown, so a tap plays from that
        // row in the order on screen, including a reversed order.
        mAdapter.setOnItemClickListener { _, _, position ->
            MusicPlayService.start(mActivity, ArrayList(mAdapter.data), position)
            finishSelf()
        }
        // If the service has no instance or no list, the list stays empty and the sort and loop
        // labels keep their layout defaults until an event arrives.
        MusicPlayService.instance?.let {
            it.mMusicList?.let { dataList ->
                mAdapter.replaceData(dataList.toMutableList())
                updateSortButtonState(it.isDownSort, dataList)
                updateCycleState(it.mCycleState)
                // The highlight is only set when the service reports a current track.
                it.getCurPlayMusic()?.let { mMusicBean ->
                    updatePlayState(it.getPlayState(), mMusicBean)
                }
            }
        }
        // Neither button changes the UI directly; the dialog waits for MusicListSortEvent or
        // MusicCycleStateEvent to redraw.
        mBtnSort.setOnClickListener {
            MusicPlayService.instance?.changeSort()
        }
        mBtnCycle.setOnClickListener {
            MusicPlayService.instance?.changeCycleType()
        }
        // The return exits initView itself, so while a sync-audio track is current the sort
        // controls stay hidden and the two lines below are skipped. Otherwise, including when
        // nothing is playing, they are shown.
        MusicPlayService.instance?.getCurPlayMusic()?.let {
            if (it.isSyncAudio) {
                mBtnSort.visibility = View.INVISIBLE
                mTvSort.visibility = View.INVISIBLE
                return
            }
        }
        mBtnSort.visibility = View.VISIBLE
        mTvSort.visibility = View.VISIBLE
    }

    override fun initGravity() = Gravity.BOTTOM

    override fun initPresenter() {

    }

    /**
     * This and the two handlers below run on the main thread, as their Subscribe mode requires,
     * because each one touches views or the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MusicPlayStateEvent) {
        updatePlayState(event.state, event.musicBean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSortChange(event: MusicListSortEvent) {
        updateSortButtonState(event.isDownSort, event.dataList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCycleState(event: MusicCycleStateEvent) {
        updateCycleState(event.state)
    }

    /**
     * The adapter's rows are replaced with the list from the service, so the service's ordering
     * alone decides what is shown here; true selects the 倒序 label.
     */
    private fun updateSortButtonState(isDown: Boolean, dataList: ArrayList<MusicBean>) {
        if (isDown) {
            mBtnSort.setImageResource(R.drawable.icon_story_sort_up)
            mTvSort.text = "倒序"
        } else {
            mBtnSort.setImageResource(R.drawable.icon_story_sort_down)
            mTvSort.text = "正序"
        }
        mAdapter.replaceData(dataList)
    }

    private fun updatePlayState(state: Int, musicBean: MusicBean) {
        // 1, 2: mark the playing item; 3: clear it; other states leave it unchanged
        when (state) {
            1, 2 -> {
                mAdapter.curPlayId = musicBean.id
            }
            3 -> {
                mAdapter.curPlayId = ""
            }
        }
        // The adapter is refreshed for every state, including ones that leave curPlayId unchanged.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Only 1 selects the list-loop icon and label; any other value, such as 0 or 2, shows
     * single-track loop.
     */
    private fun updateCycleState(type: Int) {
        if (type == 1) {
            mBtnCycle.setImageResource(R.drawable.music_play_cycle)
            mTvCycle.text = "列表循环"
        } else {
            mBtnCycle.setImageResource(R.drawable.music_play_single)
            mTvCycle.text = "单曲循环"
        }
    }
}
