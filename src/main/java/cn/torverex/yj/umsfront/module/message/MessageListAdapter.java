package cn.torverex.yj.umsfront.module.message;

import android.widget.ImageView;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.MessageListBean;
import cn.torverex.yj.umsfront.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MessageListAdapter extends BaseQuickAdapter<MessageListBean, BaseViewHolder> implements LoadMoreModule {

    public MessageListAdapter() {
        super(R.layout.item_message_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean item) {
        int type = item.getType();
        // Type 7 rows use a local icon and the title field. Other rows load the icon URL and show
        // the headline.
        if (type != 7) {
            GlideUtils.display(getContext(), item.getIconUrl(), (ImageView) helper.getView(R.id.iv_img));
            helper.setText(R.id.tv_title, item.getHeadline());
        } else {
            helper.setImageResource(R.id.iv_img, R.drawable.message_other);
            helper.setText(R.id.tv_title, item.getTitle());
        }
        // A null or empty text shows the no_message placeholder. The number badge shows only when
        // the count is above zero.
        String text = item.getText();
        helper.setText(R.id.tv_date, TimeUtils.formatListTime(item.getCreateTime()))
                .setText(R.id.tv_detail, text == null || text.isEmpty() ? ResourcesUtils.getString(R.string.no_message) : text)
                .setVisible(R.id.tv_message_number, item.getCount() > 0)
                .setText(R.id.tv_message_number, String.valueOf(item.getCount()));
    }
}
