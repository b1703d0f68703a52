/*
 * Binds each installment of a lesson order to a row showing its ordinal, its payment date and a
 * paid or unpaid state. The lesson detail screen sorts and pads the rows before they arrive here,
 * so each row's ordinal comes from its list position, not from the bean.
 */
package cn.torverex.yj.umsfront.module.order.lessondetail;

import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.LessonDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class InstallmentListAdapter extends BaseQuickAdapter<LessonDetailBean.InstallmentListBean, BaseViewHolder> implements LoadMoreModule {
    public InstallmentListAdapter() {
        super(R.layout.item_installment_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonDetailBean.InstallmentListBean item) {
        // Position 0 is labelled as installment 1 ("第1期"), so the list must hold one entry per
        // slot, in order.
        int position = helper.getLayoutPosition();
        // A createTime above zero is the only sign of payment. When it holds, the row shows the
        // formatted date, reads paid ("已支付") and uses the dark colour. Otherwise the date is
        // hidden and blank, and the row reads unpaid ("未支付") in red.
        helper
                .setText(R.id.tv_title, "第" + (position + 1) + "期")
                .setVisible(R.id.tv_date, item.getCreateTime() > 0)
                .setText(R.id.tv_date, item.getCreateTime() > 0 ? TimeUtils.formatTime(item.getCreateTime()) : "")
                .setText(R.id.tv_state, item.getCreateTime() > 0 ? "已支付" : "未支付")
                .setTextColorRes(R.id.tv_state, item.getCreateTime() > 0 ? R.color.C_403835 : R.color.C_FF2526)
        ;
    }
}
