package cn.torverex.yj.umsfront.module.home.classes.detail;

import android.widget.ImageView;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.SpanUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.CircleCommentListBean;
import cn.torverex.yj.umsfront.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 评论列表：每条评论下显示最后一条回复和回复总数，点击整条进入回复列表
 */
public class CircleCommentListAdapter extends BaseQuickAdapter<CircleCommentListBean, BaseViewHolder> implements LoadMoreModule {

    public CircleCommentListAdapter(List<CircleCommentListBean> data) {
        super(R.layout.item_ciclr_detail_comment, data);
        // Only the star is a child click; the rest of the row is the item click.
        addChildClickViewIds(R.id.iv_star);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleCommentListBean item) {
        helper.setText(R.id.tv_user_name, item.getCreateByName())
                .setText(R.id.tv_detail, item.getContent())
                .setText(R.id.tv_date, TimeUtils.formatListTime(item.getCreateTime()))
                .setText(R.id.btn_star, String.valueOf(item.getLikes()))
                .setImageResource(R.id.iv_star, item.isMyLike() ? R.drawable.comment_star_icon : R.drawable.comment_not_star_icon);
        ImageView civHeader = helper.getView(R.id.civ_header);
        GlideUtils.displayHeader(getContext(), item.getCreateByImageUrl(), civHeader);

        // The last reply is shown as a preview, and the total only when there is more than it.
        List<CircleCommentListBean> replyList = item.getReplyComments();
        if (replyList != null && replyList.size() > 0) {
            CircleCommentListBean reply = replyList.get(replyList.size() - 1);
            helper.setGone(R.id.ll_second_comment, false)
                    .setText(R.id.tv_second_comment, new SpanUtils()
                            .append(reply.getCreateByName())
                            .setForegroundColor(ResourcesUtils.getColor("#005ED6"))
                            .append("：" + reply.getContent())
                            .create())
                    .setGone(R.id.btn_watch_more_comment, item.getCount() <= 1)
                    .setText(R.id.btn_watch_more_comment, "共" + item.getCount() + "条回复");
        } else {
            helper.setGone(R.id.ll_second_comment, true);
        }
    }
}
