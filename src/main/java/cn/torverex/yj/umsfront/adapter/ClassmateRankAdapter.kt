/*
 * Binds one ranking row per student: name, creation time formatted as a Chinese date pattern,
 * answer time divided by 60 and rounded up, and the avatar image.
 */
package cn.torverex.yj.umsfront.adapter

import cn.torverex.yj.common.utils.TimeUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.QuestionResultRankBean
import cn.torverex.yj.umsfront.utils.GlideUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @desc 排行榜适配器
 */
class ClassmateRankAdapter :
    BaseQuickAdapter<QuestionResultRankBean, BaseViewHolder>(R.layout.item_classmate_rank) {

    override fun convert(helper: BaseViewHolder, item: QuestionResultRankBean) {
        // The study-time value rounds up. For example, answerTime 61 gives 61/60f ≈ 1.017, which
        // becomes 2; 120 gives 2, and 0 gives 0.
        helper.setText(R.id.tv_name, item.studentName)
            .setText(
                R.id.tv_time, TimeUtils.formatTime(
                    item.createTime,
                    "yyyy年MM月dd日 HH:mm"
                )
            )
            .setText(
                R.id.tv_study_time, Math.ceil((item.answerTime / 60f).toDouble()).toInt().toString()
            )

        // The avatar goes into the view with id iv_option in item_classmate_rank.
        GlideUtils.displayHeader(context, item.pictureUrl, helper.getView(R.id.iv_option))
    }

}
