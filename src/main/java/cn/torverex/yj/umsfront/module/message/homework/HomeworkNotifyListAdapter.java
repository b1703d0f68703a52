/*
 * Binds each homework message to a row of item_class_notify_list, showing its formatted creation
 * time, its title and its text.
 */
package cn.torverex.yj.umsfront.module.message.homework;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.MessageListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomeworkNotifyListAdapter extends BaseQuickAdapter<MessageListBean, BaseViewHolder> implements LoadMoreModule {
    public HomeworkNotifyListAdapter() {
        super(R.layout.item_class_notify_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageListBean bean) {
        int position = holder.getLayoutPosition();
        holder.setText(R.id.tv_date, TimeUtils.formatListTime(bean.getCreateTime()))
                .setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_detail, bean.getText());
        // Only the first row gets extra top padding above its date. The else branch sets it back
        // to zero because a recycled holder may still carry the padding from when it showed row 0.
        if (position == 0) {
            holder.getView(R.id.tv_date).setPadding(0, ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_8), 0, 0);
        } else {
            holder.getView(R.id.tv_date).setPadding(0, 0, 0, 0);
        }
    }
}
