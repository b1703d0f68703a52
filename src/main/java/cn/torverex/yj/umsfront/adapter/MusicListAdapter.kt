/*
 * Renders a list of tracks in which the row whose id matches curPlayId shows an icon instead of
 * its position number, with its title in the primary color. Whether that icon animates depends on
 * MusicPlayService's play state, read at bind time, so a state change only shows after a rebind.
 */
package cn.torverex.yj.umsfront.adapter

import android.widget.ImageView

import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.common.utils.TimeUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.MusicBean
import cn.torverex.yj.umsfront.service.MusicPlayService
import cn.torverex.yj.umsfront.utils.BaseUtils

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 故事列表adapter
 */
class MusicListAdapter : BaseQuickAdapter<MusicBean, BaseViewHolder>(R.layout.item_music_list, null) {

    //当前播放Id
    var curPlayId = ""

    override fun convert(helper: BaseViewHolder, item: MusicBean) {
        val playing = curPlayId == item.id
        val textColor: Int
        if (playing) {
            val instance = MusicPlayService.instance
            if (instance != null) {
                // A play state other than 2 loads the drawable as an animated GIF; state 2, or no
                // running service instance, loads the same drawable as a static bitmap.
                if (instance.getPlayState() != 2) {
                    Glide.with(context)
                            .asGif()
                            .load(R.drawable.music_playing_icon)
                            .into(helper.getView<ImageView>(R.id.iv_tag))
                } else {
                    Glide.with(context)
                            .asBitmap()
                            .load(R.drawable.music_playing_icon)
                            .into(helper.getView<ImageView>(R.id.iv_tag))
                }
            } else {
                Glide.with(context)
                        .asBitmap()
                        .load(R.drawable.music_playing_icon)
                        .into(helper.getView<ImageView>(R.id.iv_tag))
            }

            textColor = ResourcesUtils.getColor(R.color.colorPrimary)
        } else {
            // Clearing the image keeps a recycled holder from showing a previous row's icon.
            helper.setImageBitmap(R.id.iv_tag, null)
            textColor = ResourcesUtils.getColor(R.color.C_403835)
        }
        // Exactly one of tv_tag and iv_tag is visible; a non-playing row shows its position value
        // as text.
        helper.setVisible(R.id.tv_tag, !playing)
                .setVisible(R.id.iv_tag, playing)
                .setText(R.id.tv_tag, item.position.toString())
                .setTextColor(R.id.tv_title, textColor)
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_listener_count, BaseUtils.formatStoryListenCount(item.displayPlayCount))
                .setText(R.id.tv_duration, TimeUtils.formatVideoTime(item.duration))
    }
}
