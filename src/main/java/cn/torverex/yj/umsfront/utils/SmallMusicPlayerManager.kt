/*
 * Adds a mini player to the bottom of an activity's content frame and mirrors the state of
 * MusicPlayService. It receives MusicPlayStateEvent through EventBus and also reads the service
 * once at creation, so a track that is already playing shows at once. While playing, a
 * self-repeating task reads progress from the shared MusicPlayer every 500 milliseconds.
 * scrollListener slides the player off screen and back. The owner must call onDestroy to
 * unregister it and remove the view.
 */
package cn.torverex.yj.umsfront.utils

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import cn.torverex.yj.common.base.BaseCommonActivity
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.MusicBean
import cn.torverex.yj.umsfront.databinding.IncludeMusicPlayerBinding
import cn.torverex.yj.umsfront.dialog.MusicPlayListDialog
import cn.torverex.yj.umsfront.event.MusicPlayState
import cn.torverex.yj.umsfront.event.MusicPlayStateEvent
import cn.torverex.yj.umsfront.module.story.play.MusicPlayActivity
import cn.torverex.yj.umsfront.module.syncaudio.detail.SyncAudioPlayDetailActivity
import cn.torverex.yj.umsfront.service.MusicPlayService

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 页面底部的小播放器：MusicPlayService 有音频时显示，列表滑动时收起
 */
class SmallMusicPlayerManager(private val mActivity: Activity) {

    private val mContent: FrameLayout = mActivity.findViewById(android.R.id.content)
    private val binding = IncludeMusicPlayerBinding.inflate(mActivity.layoutInflater, mContent, false)
    private var mCurMusic: MusicBean? = null

    // 列表向下滑动时收起，向上滑动时展开
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0) {
                hideByScroll()
            } else if (dy < 0) {
                showByScroll()
            }
        }
    }

    // 播放中每 500 毫秒刷新一次进度
    private val mProgressTask = object : Runnable {
        override fun run() {
            val player = MusicPlayerManager.instance.mMusicPlayer
            val duration = player.duration
            // A duration of zero or less, before the track is prepared, skips the update, but the
            // task still repeats. Example: duration 180000 and position 60000 fill a third of the
            // bar.
            if (duration > 0) {
                binding.cpbProgress.max = duration.toInt()
                binding.cpbProgress.progress = player.currentPositionWhenPlaying.toInt()
            }
            binding.root.postDelayed(this, 500L)
        }
    }

    init {
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        )
        // Bottom center with the dp_30 margin; the view starts hidden until a non-stop state
        // arrives.
        layoutParams.bottomMargin = ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_30)
        mContent.addView(binding.root, layoutParams)
        binding.root.visibility = View.GONE

        binding.btnPlay.setOnClickListener {
            MusicPlayService.instance?.playOrPauseMusic()
        }
        binding.btnCancel.setOnClickListener {
            MusicPlayService.finish()
        }
        binding.btnPlayList.setOnClickListener {
            (mActivity as? BaseCommonActivity<*>)?.addFragment(MusicPlayListDialog.newInstance())
        }
        binding.ivImg.setOnClickListener { openPlayPage() }
        binding.tvTitle.setOnClickListener { openPlayPage() }

        EventBus.getDefault().register(this)
        // A service that is already playing shows right away.
        MusicPlayService.instance?.let { service ->
            service.getCurPlayMusic()?.let { updatePlayState(service.getPlayState(), it) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayStateChange(event: MusicPlayStateEvent) {
        updatePlayState(event.state, event.musicBean)
    }

    private fun updatePlayState(state: Int, musicBean: MusicBean) {
        // Clearing any pending task first keeps at most one progress loop running, even when PLAY
        // events repeat.
        binding.root.removeCallbacks(mProgressTask)
        if (state == MusicPlayState.STOP) {
            // Forgetting the track means the next one fills in title and image again, even if its
            // id matches the last one.
            mCurMusic = null
            binding.root.visibility = View.GONE
            return
        }
        // A new id refreshes the title and image and resets progress; a repeat of the same track
        // leaves them, so the image is not reloaded.
        if (mCurMusic?.id != musicBean.id) {
            mCurMusic = musicBean
            binding.tvTitle.text = musicBean.getTitle()
            GlideUtils.displayHeader(mActivity, musicBean.picture, binding.ivImg)
            binding.cpbProgress.progress = 0
        }
        binding.root.visibility = View.VISIBLE
        if (state == MusicPlayState.PLAY) {
            binding.btnPlay.setImageResource(R.drawable.home_music_player_pause)
            binding.root.post(mProgressTask)
        } else {
            // Any other state, such as pause, shows the play icon, and since the task was removed
            // above, progress updates stop.
            binding.btnPlay.setImageResource(R.drawable.home_music_player_play)
        }
    }

    private fun openPlayPage() {
        val music = MusicPlayService.instance?.getCurPlayMusic() ?: return
        if (music.isSyncAudio) {
            SyncAudioPlayDetailActivity.start(mActivity, music.albumName, music.albumId, music.picture)
        } else {
            MusicPlayActivity.start(mActivity)
        }
    }

    private fun hideByScroll() {
        val root = binding.root
        if (root.visibility == View.VISIBLE && root.translationY == 0f) {
            // Example: height 150 and margin 90 move it down 240, just past the bottom edge. The
            // checks skip it while hidden or already moved.
            val distance = root.height + (root.layoutParams as FrameLayout.LayoutParams).bottomMargin
            root.animate().translationY(distance.toFloat()).setDuration(200L).start()
        }
    }

    private fun showByScroll() {
        val root = binding.root
        // Any offset, including one mid-animation, is animated back to zero.
        if (root.translationY != 0f) {
            root.animate().translationY(0f).setDuration(200L).start()
        }
    }

    fun onDestroy() {
        EventBus.getDefault().unregister(this)
        binding.root.removeCallbacks(mProgressTask)
        (binding.root.parent as? FrameLayout)?.removeView(binding.root)
    }
}
