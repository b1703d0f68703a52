/*
 * Shows one star-record row with its remark, its formatted creation time and a signed star count.
 */
package cn.torverex.yj.umsfront.adapter

import cn.torverex.yj.common.utils.TimeUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.StarRecordListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MyStarAdapter : BaseQuickAdapter<StarRecordListBean, BaseViewHolder>(R.layout.item_my_star),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: StarRecordListBean) {
        // operationType 2 gets a minus sign and any other value a plus, so count 5 with type 2
        // reads "-5颗星" and with type 1 reads "+5颗星".
        val prefix = if (item.operationType == 2) "-" else "+"
        helper.setText(R.id.tv_title, item.remark)
            .setText(R.id.tv_date, TimeUtils.formatStarRecordTime(item.createTime))
            .setText(R.id.tv_detail, "${prefix}${item.count}颗星")
    }

}
