/*
 * Binds each order to a card showing a state badge, a title with the first commodity and the item
 * count, the order number and the buy time. Row views are recycled, so each branch sets padding,
 * colour and text on both sides. This undoes whatever a previous order left on the reused view.
 */
package cn.torverex.yj.umsfront.module.order.my;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.SpanUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.OrderListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

public class MyOrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> implements LoadMoreModule {
    public MyOrderListAdapter() {
        super(R.layout.item_my_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        // Only the first row gets a 12dp top gap. Other rows reset it to zero because their view
        // may have been the first row before.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.fl_container).setPadding(0, ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_12), 0, 0);
        } else {
            helper.getView(R.id.fl_container).setPadding(0, 0, 0, 0);
        }
        int state = item.getState();
        RoundTextView textView = helper.getView(R.id.tv_state);
        // states 4 and 5 are refunds, 1 and 2 are unfinished
        if (state == 5 || state == 4) {
            textView.setText(R.string.refunded);
            textView.setTextColor(ResourcesUtils.getColor(R.color.C_FF2526));
            textView.setPadding(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_3),
                    ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_3),
                    ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_3),
                    ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_3));
            // A refund badge gets a 3dp inset and a tinted background; the other branch resets
            // these to zero padding and a white background.
            textView.getDelegate().setBackgroundColor(ResourcesUtils.getColor("#24FFBBBB"));
        } else {
            // Any state other than 1, 2, 4 or 5 shows as finished, including values not listed
            // here.
            if (state == 1 || state == 2) {
                textView.setText(R.string.not_finish);
            } else {
                textView.setText(R.string.finished);
            }
            textView.setTextColor(ResourcesUtils.getColor(R.color.C_403835));
            textView.setPadding(0, 0, 0, 0);
            textView.getDelegate().setBackgroundColor(ResourcesUtils.getColor(R.color.white));
        }
        // The title is the first commodity name in bold at 14sp, followed by a 12sp suffix with
        // the total count. For example, three commodities give the name followed by "   等共3件". The
        // commodity list is assumed to hold at least one entry.
        SpanUtils spanUtils = new SpanUtils()
                .append(item.getCommodityList().get(0))
                .setFontSize(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.sp_14), false)
                .setBold();
        spanUtils.append("   等共" + item.getCommodityList().size() + "件").setFontSize(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.sp_12), false);
        // The order number and the buy time get fixed labels, and the time is shown with the full
        // date and seconds.
        helper
                .setText(R.id.tv_order_number, "订单号：" + item.getOrderNo())
                .setText(R.id.tv_title, spanUtils.create())
                .setText(R.id.tv_date, "下单时间：" + TimeUtils.formatTime(item.getBuyTime(), "yyyy-MM-dd HH:mm:ss"))
        ;
    }
}
