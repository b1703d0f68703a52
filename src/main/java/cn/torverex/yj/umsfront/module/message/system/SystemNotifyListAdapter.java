/*
 * Binds each MessageListBean to a row showing its formatted time, title and text. When the message
 * has link type 2 and a non-empty target, a blue, non-underlined " 查看详情>>" tap target is appended
 * to the text. Tapping it reads appNotificationId from the JSON target, reports the click through
 * MessageModel and then jumps to the target.
 */
package cn.torverex.yj.umsfront.module.message.system;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.GsonUtils;
import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.SpanUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.MessageListBean;
import cn.torverex.yj.umsfront.model.MessageModel;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * <p>Description  : 消息列表，系统通知列表的适配器。</p>
 */
public class SystemNotifyListAdapter extends BaseQuickAdapter<MessageListBean, BaseViewHolder> implements LoadMoreModule {

    private MessageModel mModel = new MessageModel();

    public SystemNotifyListAdapter() {
        super(R.layout.item_class_notify_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_date, TimeUtils.formatListTime(item.getCreateTime()))
                .setText(R.id.tv_title, item.getTitle());

        TextView tvDetail = helper.getView(R.id.tv_detail);
        // Only the first row gets extra top padding. The else branch is needed because rows are
        // recycled, so a view that once showed row 0 would otherwise keep that padding at another
        // position.
        if (position == 0) {
            helper.getView(R.id.tv_date).setPadding(0, ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_8), 0, 0);
        } else {
            helper.getView(R.id.tv_date).setPadding(0, 0, 0, 0);
        }

        /* 跳转实现*/
        if (item.getLinkType() == 2 && item.getLinkTo() != null && !item.getLinkTo().isEmpty()) {
            ClickableSpan spanClick = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ResourcesUtils.getColor(R.color.C_3F93FF));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    // If parsing the target or casting the id fails, the exception skips both the
                    // report and the jump and is only logged.
                    if (item.getLinkType() == 2 && !DoubleClickHelper.isOnDoubleClick()) {
                        try {
                            String notificationId = (String) GsonUtils.jsonToMap(item.getLinkTo()).get("appNotificationId");
                            // The click report is fire-and-forget: the subscription is not kept
                            // and its result is ignored.
                            mModel.postMessageClicked(notificationId).subscribe();
                            BaseUtils.innerMessageJump(getContext(), item.getLinkType(), item.getLinkTo());
                        } catch (Exception e) {
                            LogUtils.d(e.getMessage());
                        }
                    }
                }
            };

            CharSequence stringBuilder = SpanUtils.with(tvDetail)
                    .append(item.getText())
                    .append(" 查看详情>>")
                    .setClickSpan(spanClick)
                    .create();
            tvDetail.setText(stringBuilder);
        } else {
            // Messages without a usable link show plain text, which also replaces any span left
            // from a recycled row.
            tvDetail.setText(item.getText());
        }
    }
}
