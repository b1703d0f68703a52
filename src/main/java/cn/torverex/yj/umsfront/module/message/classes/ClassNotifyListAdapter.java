/*
 * Binds each notification row with date, title and text from the bean. When the link JSON carries
 * class details, it shows the class name as title plus a start–end time range.
 */
package cn.torverex.yj.umsfront.module.message.classes;

import cn.torverex.yj.common.utils.GsonUtils;
import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.MessageListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Map;

public class ClassNotifyListAdapter extends BaseQuickAdapter<MessageListBean, BaseViewHolder> implements
        LoadMoreModule {

    public ClassNotifyListAdapter() {
        super(R.layout.item_class_notify_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageListBean bean) {
        int position = holder.getLayoutPosition();
        holder.setText(R.id.tv_date, TimeUtils.formatListTime(bean.getCreateTime()))
                .setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_detail, bean.getText());
        // linkTo is parsed as a map, and the casts require startTime and endTime to be Double. Bad
        // JSON, a missing time key or another number type throws, and the catch hides tv_time and
        // keeps the bean title. Two parsed times show as "HH:mm-HH:mm", for example "09:00-09:45".
        try {
            Map map = GsonUtils.jsonToMap(bean.getLinkTo());
            String className = (String) map.get("className");
            long startTime = ((Double) map.get("startTime")).longValue();
            long endTime = ((Double) map.get("endTime")).longValue();
            holder.setText(R.id.tv_title, className)
                    .setVisible(R.id.tv_time, true)
                    .setText(R.id.tv_time,
                            TimeUtils.formatTime(startTime, "HH:mm") + "-" + TimeUtils.formatTime(endTime, "HH:mm"));
        } catch (Exception e) {
            holder.setVisible(R.id.tv_time, false);
            LogUtils.e(e.getMessage());
        }
        // Only the first row gets extra top padding; every other row resets it, because a recycled
        // holder keeps the padding from its last binding.
        if (position == 0) {
            holder.getView(R.id.tv_date)
                    .setPadding(0, ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_8), 0, 0);
        } else {
            holder.getView(R.id.tv_date).setPadding(0, 0, 0, 0);
        }
    }
}
