/*
 * Shows an album's tracks in a list with a sort toggle, a track count and a play-all button, and
 * keeps the button and the highlighted track in step with the music play service. newInstance
 * stores the track list and album id in the arguments, and the lazy fields read them on first use,
 * so the arguments must be set before initView runs. initView takes its starting state from the
 * running service instance, and later changes arrive as MusicPlayStateEvent. Both paths go through
 * updatePlayState, which shows a playing state only for tracks whose album id matches this
 * fragment's.
 */
package cn.torverex.yj.umsfront.module.story.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torverex.yj.common.annotation.BindEventBus
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.widget.ListDivider
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.adapter.MusicListAdapter
import cn.torverex.yj.umsfront.bean.MusicBean
import cn.torverex.yj.umsfront.databinding.FragmentMusicListBinding
import cn.torverex.yj.umsfront.event.MusicPlayStateEvent
import cn.torverex.yj.umsfront.module.base.BaseFragment
import cn.torverex.yj.umsfront.module.base.BasePresenter
import cn.torverex.yj.umsfront.module.story.play.MusicPlayActivity
import cn.torverex.yj.umsfront.service.MusicPlayService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 音乐列表
 */
@BindEventBus
class MusicListFragment : BaseFragment<BasePresenter<*>>() {


    private val mAdapter by lazy { MusicListAdapter() }
    /**
     * Falls back to an empty list when there are no arguments or no such key, so the list and the
     * count show zero items.
     */
    private val mMusicList by lazy { arguments?.getParcelableArrayList<MusicBean>("musicList") ?: arrayListOf() }
    /**
     * Becomes empty when missing, and updatePlayState also requires a non-empty album id on the
     * track, so an empty id never counts as this album playing.
     */
    private val mAlbumId by lazy { arguments?.getString("albumId").orEmpty() }
    /**
     * Travels with the list order to the player and the service, so it must always describe the
     * current order of mAdapter.data.
     */
    private var isDownSort = true
    private lateinit var binding: FragmentMusicListBinding
    override fun attachView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = FragmentMusicListBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun initView() {
        mRvList.layoutManager = LinearLayoutManager(activity)
        mRvList.addItemDecoration(
            ListDivider.Build().setHeight(cn.torverex.yj.umsfront.common.R.dimen.dp_1)
                .setColor(R.color.C_F2F2F2)
                .build()
        )
        mRvList.adapter = mAdapter

        // Passes a copy of the displayed order, which may be reversed, so the tapped position
        // points at the same track in the copy.
        mAdapter.setOnItemClickListener { _, _, position ->
            MusicPlayActivity.start(mActivity, ArrayList(mAdapter.data), position, isDownSort)
        }
        mAdapter.replaceData(mMusicList)
        val view = layoutInflater.inflate(R.layout.footer_music_list, null)
        mAdapter.addFooterView(view)
        // Counts only the beans in data, not the footer. For example, 12 tracks show 共12集.
        binding.tvTotalCount.text="共${mAdapter.data.size}集"

        updateSortButtonState(isDownSort)
        binding.btnSort.setOnClickListener {
            // Flips the flag and reverses the data in place together. For example, [A,B,C] becomes
            // [C,B,A] and isDownSort goes from true to false.
            updateSortButtonState(!isDownSort)
            mAdapter.data.reverse()
            mAdapter.notifyDataSetChanged()
        }

        binding.btnPlay.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View) {
                if (mAdapter.data.isEmpty()) {
                    toast("节目列表为空")
                } else {
                    val instance = MusicPlayService.instance
                    // Starts at index 0 of the displayed order when there is no service or no
                    // track of this album is marked as playing. Otherwise it toggles the current
                    // playback.
                    if (instance == null || mAdapter.curPlayId.isEmpty()) {
                        MusicPlayService.start(mActivity, ArrayList(mAdapter.data), 0, isDownSort)
                    } else {
                        instance.playOrPauseMusic()
                    }
                }
            }
        })

        // Resets to "play all" first, then applies the service's state if it has a current track.
        updatePlayButtonState(0)
        val instance = MusicPlayService.instance
        if (instance != null) {
            val curPlayMusic = instance.getCurPlayMusic()
            if (curPlayMusic != null) {
                updatePlayState(instance.getPlayState(), curPlayMusic)
            }
        }
        // The scroll listener is added only when the host is AlbumDetailActivity and it has a
        // player manager.
        if(activity is AlbumDetailActivity){
            if((activity as AlbumDetailActivity).mPlayerManager!=null){
                val mPlayerManager = (activity as AlbumDetailActivity).mPlayerManager
                mRvList.addOnScrollListener(mPlayerManager!!.scrollListener)
            }
        }
    }


    /**
     * Codes: 0 means play all, 1 means playing, so it offers pause, and 2 means paused, so it
     * offers resume. Any other value leaves the button as it is.
     */
    private fun updatePlayButtonState(type: Int) {
        when (type) {
            0 -> {
                binding.ivPlay.setImageResource(R.drawable.icon_story_detail_list_play)
                binding.tvPlay.text = "全部播放"
            }
            1 -> {
                binding.ivPlay.setImageResource(R.drawable.icon_story_detail_list_pause)
                binding.tvPlay.text = "暂停播放"
            }
            2 -> {
                binding.ivPlay.setImageResource(R.drawable.icon_story_detail_list_play)
                binding.tvPlay.text = "继续播放"
            }
        }
    }

    private fun updateSortButtonState(isDownSort: Boolean) {
        this.isDownSort = isDownSort
        val v = if (isDownSort) R.drawable.icon_story_sort_up else R.drawable.icon_story_sort_down
        binding.btnSort.setImageResource(v)
    }


    override fun initData() {
    }

    override fun initPresenter() {
    }

    /**
     * Runs on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MusicPlayStateEvent) {
        updatePlayState(event.state, event.musicBean)

    }

    /**
     * For this album, state 1 or 2 marks the track and 3 clears the mark. Other states change
     * nothing but still refresh the list. A track from another album resets the button to play all
     * and clears the mark.
     */
    private fun updatePlayState(state: Int, musicBean: MusicBean) {
        if (musicBean.albumId.isNotEmpty() && mAlbumId == musicBean.albumId) {
            when (state) {
                2 -> {
                    updatePlayButtonState(2)
                    mAdapter.curPlayId = musicBean.id
                }
                1 -> {
                    updatePlayButtonState(1)
                    mAdapter.curPlayId = musicBean.id
                }
                3 -> {
                    updatePlayButtonState(0)
                    mAdapter.curPlayId = ""
                }
            }

        } else {
            updatePlayButtonState(0)
            mAdapter.curPlayId = ""
        }

        mAdapter.notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun newInstance(musicList: List<MusicBean>, albumId: String): MusicListFragment {
            return MusicListFragment().apply {
                arguments = Bundle().apply {
                    // The cast throws if the caller passes a List that is not an ArrayList.
                    putParcelableArrayList("musicList", musicList as ArrayList<MusicBean>)
                    putString("albumId", albumId)
                }
            }
        }
    }

}
