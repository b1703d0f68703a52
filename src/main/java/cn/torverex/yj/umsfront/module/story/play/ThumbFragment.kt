/*
 * Shows the cover image of a MusicBean as a rounded picture and keeps it in step with playback.
 * The first cover comes from the "musicBean" argument that newInstance stores. Later covers come
 * from each MusicPlayStateEvent this fragment receives. In both paths updatePlayState redraws only
 * when the state is 1. The binding is created in attachView, so both paths need that to have run
 * first.
 */
package cn.torverex.yj.umsfront.module.story.play

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.torverex.yj.common.annotation.BindEventBus
import cn.torverex.yj.common.http.config.URLConfig
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.bean.MusicBean
import cn.torverex.yj.umsfront.common.R
import cn.torverex.yj.umsfront.databinding.FragmentThumbBinding
import cn.torverex.yj.umsfront.event.MusicPlayStateEvent
import cn.torverex.yj.umsfront.module.base.BaseFragment
import cn.torverex.yj.umsfront.module.base.BasePresenter
import cn.torverex.yj.umsfront.utils.GlideUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class ThumbFragment : BaseFragment<BasePresenter<*>>() {

    /**
     * Assigned in attachView; initView and the event handler both read binding.ivImg, so neither
     * may run before it.
     */
    private lateinit var binding: FragmentThumbBinding

    override fun initPresenter() {}//没有presenter

    override fun attachView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View? {
        binding = FragmentThumbBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initData() {}//没有数据

    override fun initView() {
        arguments?.apply {
            // state 1 means playing
            getParcelable<MusicBean>("musicBean")?.let { updatePlayState(1, it) }
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which the image view update below
     * needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdatePlayState(event: MusicPlayStateEvent) {
        updatePlayState(event.state, event.musicBean)
    }

    private fun updatePlayState(state: Int, musicBean: MusicBean) {
        // Any other state leaves the current cover in place, so the last picture stays shown.
        if (state == 1) {
            updateThumb(musicBean)
        }
    }

    private fun updateThumb(musicBean: MusicBean) {
        // The size suffix for 600 is appended straight onto the picture URL, with no separator
        // added here.
        val imgUrl = musicBean.picture + URLConfig.getImageUrlSuffix(600)
        GlideUtils.displayRoundNoPlaceholder(
            activity as Context?, imgUrl,
            binding.ivImg, ResourcesUtils.getDimens(R.dimen.dp_8)
        )
    }

    companion object {
        /**
         * Uses the same "musicBean" key that initView reads, so a cover shows at once without
         * waiting for an event.
         */
        fun newInstance(musicBean: MusicBean): ThumbFragment {
            val fragment = ThumbFragment()
            val bundle = Bundle()
            bundle.putParcelable("musicBean", musicBean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
