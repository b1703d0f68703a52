/*
 * Renders each reply row with its author, date, like count, star icon and avatar. When the reply
 * answers another reply rather than the main comment, the text is prefixed with a highlighted
 * reply-to name. Star taps are registered as child clicks so the screen can handle likes row by
 * row.
 */
package cn.torverex.yj.umsfront.module.home.classes.comment;

import android.widget.ImageView;
import android.widget.TextView;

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

public class CommentDetailListAdapter extends BaseQuickAdapter<CircleCommentListBean, BaseViewHolder> implements LoadMoreModule {
    public CommentDetailListAdapter(List<CircleCommentListBean> data) {
        super(R.layout.item_comment_detail_list, data);
        // Registering iv_star sends taps on it to the screen's OnItemChildClickListener rather
        // than to the row click.
        addChildClickViewIds(R.id.iv_star);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, CircleCommentListBean item) {
        String replyName = item.getReplyUserName();
        SpanUtils detailBuilder;
        // A reply whose replyCommentId differs from its commentId answers another reply. With
        // commentId "a" and replyCommentId "b", the text becomes the reply label, the replied
        // user's name in blue, then ":" and the content. When the ids are equal, only the content
        // is shown.
        if (!item.getReplyCommentId().equals(item.getCommentId())) {
            detailBuilder = new SpanUtils()
                    .append(ResourcesUtils.getString(R.string.reply))
                    .append(replyName)
                    .setForegroundColor(ResourcesUtils.getColor("#005ED6"))
                    .append(":" + item.getContent());
        } else {
            detailBuilder = new SpanUtils()
                    .append(item.getContent());
        }
        TextView tvDetail = helper.getView(R.id.tv_detail);
        tvDetail.setMaxLines(50);
        helper.setText(R.id.tv_user_name, item.getCreateByName())
                .setText(R.id.tv_detail, detailBuilder.create())
                .setText(R.id.tv_date, TimeUtils.formatListTime(item.getCreateTime()))
                .setText(R.id.btn_star, String.valueOf(item.getLikes()))
                .setImageResource(R.id.iv_star, item.isMyLike() ? R.drawable.comment_star_icon : R.drawable.comment_not_star_icon);
        // 加载头像
        ImageView imageView = helper.getView(R.id.civ_header);
        GlideUtils.displayHeader(getContext(), item.getCreateByImageUrl(), imageView);
    }
}
