/*
 * Binds each like message to item_comment_notify in two passes: first the liked target, then how
 * the like itself is shown. dynamicsType 1 draws a class circle post with a preview of its first
 * attachment, and 2 draws a micro lesson with its picture. Any other type hides the row and skips
 * the second pass. The second pass checks commentId to tell a like on a comment from a like on the
 * post, and swaps backgrounds and text to match. Holders are recycled, so the branches set
 * visibility, widths, paddings and colors explicitly rather than relying on earlier state.
 */
package cn.torverex.yj.umsfront.module.message.star;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torverex.yj.common.utils.GsonUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.SpanUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.AttachmentsBean;
import cn.torverex.yj.umsfront.bean.CircleCommentListBean;
import cn.torverex.yj.umsfront.bean.ClassesCircleListBean;
import cn.torverex.yj.umsfront.bean.MessageListBean;
import cn.torverex.yj.umsfront.bean.MicroLessonListBean;
import cn.torverex.yj.umsfront.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Map;

/**
 * 描述：点赞消息适配器
 */
public class StarNotifyAdapter extends BaseQuickAdapter<MessageListBean, BaseViewHolder> implements LoadMoreModule {

    public StarNotifyAdapter() {
        super(R.layout.item_comment_notify);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageListBean bean) {
        holder.setText(R.id.tv_user_name, bean.getCreateByName())
                .setText(R.id.tv_date, TimeUtils.formatListTime(bean.getCreateTime()));
        GlideUtils.displayHeader(getContext(), bean.getCreateUserImageUrl(), holder.getView(R.id.civ_header));

        if (bean.getDynamicsType() == 1) {
            // root is made visible again because a recycled holder may have been hidden by the
            // unknown-type branch.
            holder.setVisible(R.id.root, true);
            ClassesCircleListBean classDynamics = bean.getClassDynamics();
            if (classDynamics != null) {
                // The author's name and a colon are drawn in C_3F93FF, followed by the post title
                // in the default color.
                holder.setText(R.id.tv_title, new SpanUtils().append(classDynamics.getCreateByName() + "：")
                        .setForegroundColor(ResourcesUtils.getColor(R.color.C_3F93FF))
                        .append(classDynamics.getDynamicTitle()).create())
                        .setVisible(R.id.tv_empty, false)
                        .setVisible(R.id.ll_content, true)
                        .setText(R.id.tv_content, classDynamics.getDynamicContent());
                ImageView view = holder.getView(R.id.iv_img);
                // Class circle thumbnails use the dp_58 width and micro lessons use dp_97. The
                // width is set on every bind because the holder may have shown the other kind
                // before.
                view.getLayoutParams().width = ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_58);
                List<AttachmentsBean> attachments = classDynamics.getAttachments();
                if (attachments != null && attachments.size() > 0) {
                    view.setVisibility(View.VISIBLE);
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    AttachmentsBean attachment = attachments.get(0);
                    // Only the first attachment is previewed. Type 1 loads its URL directly, type
                    // 3 loads the coverUrl field read from its extended JSON, and any other type
                    // hides the image.
                    if (attachment.getAttachmentType() == 1) {
                        GlideUtils.display(getContext(), attachment.getAttachmentUrl(), view);
                    } else if (attachment.getAttachmentType() == 3) {
                        // If the extended JSON cannot be parsed, the map is null, or coverUrl is
                        // not a String, the exception is caught and the image is hidden instead of
                        // failing the bind.
                        try {
                            Map map = GsonUtils.jsonToMap(attachment.getAttachmentExtended());
                            GlideUtils.display(getContext(), (String) map.get("coverUrl"), view);
                        } catch (Exception e) {
                            view.setVisibility(View.GONE);
                        }
                    } else {
                        view.setVisibility(View.GONE);
                    }
                } else {
                    view.setVisibility(View.GONE);
                }
            } else {
                // With the post gone, the deleted notice replaces the content block.
                holder.setVisible(R.id.tv_empty, true);
                holder.setText(R.id.tv_empty, R.string.the_class_circle_has_been_deleted);
                holder.setVisible(R.id.ll_content, false);
            }
        } else if (bean.getDynamicsType() == 2) {
            holder.setVisible(R.id.root, true);
            MicroLessonListBean microlecture = bean.getMicrolecture();
            if (microlecture != null) {
                holder.setText(R.id.tv_title, microlecture.getTitle())
                        .setVisible(R.id.tv_empty, false)
                        .setVisible(R.id.ll_content, true)
                        .setText(R.id.tv_content, "");
                ImageView view = holder.getView(R.id.iv_img);
                view.getLayoutParams().width = ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_97);
                String picture = microlecture.getPicture();
                // A null picture hides the image. Any non-null value, including an empty string,
                // is passed on to GlideUtils.
                if (picture != null) {
                    view.setVisibility(View.VISIBLE);
                    view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    GlideUtils.display(getContext(), microlecture.getPicture(), view);
                } else {
                    view.setVisibility(View.GONE);
                }
            } else {
                holder.setVisible(R.id.tv_empty, true);
                holder.setText(R.id.tv_empty, R.string.the_micro_lesson_has_been_deleted);
                holder.setVisible(R.id.ll_content, false);
            }
        } else {
            // 不显示该条动态
            holder.setVisible(R.id.root, false);
            // Returning skips the like-style section below, which would otherwise restyle a hidden
            // row.
            return;
        }

        TextView tvText = holder.getView(R.id.tv_text);
        TextView tvComment = holder.getView(R.id.tv_comment);
        LinearLayout llContainer = holder.getView(R.id.ll_container);
        LinearLayout llContent = holder.getView(R.id.ll_content);
        CircleCommentListBean comment = bean.getComment();
        // For example, a bean with commentId "12" shows the comment line and the liked-this-reply
        // text. A null or empty commentId gets the plain post styling instead.
        if (bean.getCommentId() != null && !bean.getCommentId().isEmpty()) {//如果点赞的是评论.隐藏空间的颜色比动态的颜色深
            llContainer.setPadding(0, 0, 0, ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_10));
            llContainer.setBackgroundColor(ResourcesUtils.getColor(R.color.C_F9F9F9));
            tvComment.setVisibility(View.VISIBLE);

            llContent.setBackgroundColor(ResourcesUtils.getColor(R.color.white));
            holder.setBackgroundColor(R.id.tv_empty, ResourcesUtils.getColor(R.color.white));

            // commentId can be set while the comment itself is null. In that case the
            // deleted-comment notice is shown.
            if (comment != null) {
                tvComment.setText(new SpanUtils()
                        .append(comment.getCreateByName() + "：").setForegroundColor(ResourcesUtils.getColor(R.color.C_3F93FF))
                        .append(comment.getContent())
                        .create());
            } else {
                tvComment.setText(R.string.this_comment_has_been_deleted);
            }
            tvText.setText(ResourcesUtils.getString(R.string.liked_this_reply));
        } else {
            llContainer.setPadding(0, 0, 0, 0);
            llContainer.setBackgroundColor(ResourcesUtils.getColor(R.color.white));
            tvComment.setVisibility(View.GONE);//如果点的动态.隐藏评论
            llContent.setBackgroundColor(ResourcesUtils.getColor(R.color.C_F9F9F9));
            holder.setBackgroundColor(R.id.tv_empty, ResourcesUtils.getColor(R.color.C_F9F9F9));
            tvText.setText(ResourcesUtils.getString(R.string.liked_this_class_circle));
        }

        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // minimum size first. Without bounds the star icon would not appear.
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.message_star_small_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvText.setCompoundDrawablePadding(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_3));
        tvText.setCompoundDrawables(null, null, drawable, null);
    }
}
