/*
 * Binds music items to playlist rows in a load-more list and highlights the row whose id equals
 * curPlayId. The owner sets curPlayId and refreshes the adapter to move the highlight. The playing
 * row shows an icon instead of its number, and the running play service's state decides whether
 * that icon is animated. All other rows show their position number in a dark text color.
 */
package cn.torverex.yj.umsfront.adapter

import android.widget.ImageView
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.common.utils.TimeUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.MusicBean
import cn.torverex.yj.umsfront.service.MusicPlayService
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MusicPlayListAdapter :
    BaseQuickAdapter<MusicBean, BaseViewHolder>(R.layout.item_music_play_list), LoadMoreModule {

    /**
     * 当前播放id
     */
    var curPlayId = ""

    override fun convert(helper: BaseViewHolder, item: MusicBean) {
        val playing = (curPlayId == item.id)
        val textColor = if (playing) {
            //播放动画
            if (MusicPlayService.instance != null && MusicPlayService.instance!!.getPlayState() != 2) {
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
            ResourcesUtils.getColor(R.color.colorPrimary)
        } else {
            //清除动画
            helper.setImageBitmap(R.id.iv_tag, null)
            ResourcesUtils.getColor(R.color.C_403835)
        }
        // Sync audio items never show the number, and show the icon only while playing; their
        // title comes from storyName instead of getTitle().
        helper.setVisible(R.id.tv_tag, !playing && !item.isSyncAudio)                      //未播放且非同步音频 显示序号
            .setVisible(R.id.iv_tag, playing)                                      //播放时  显示动画
            .setText(R.id.tv_tag, item.position.toString())                         //序号
            .setTextColor(R.id.tv_title, textColor)                                //设置音频名称颜色
            .setText(                                                              //音频名称
                R.id.tv_title,
                if (item.isSyncAudio) item.storyName else item.getTitle()
            )
            .setText(                                                              //时长
                R.id.tv_duration,
                TimeUtils.formatVideoTime(item.duration)
            )
    }

}
