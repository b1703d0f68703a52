/*
 * Renders one comment notification row in two stages. First, a switch on dynamicsType fills the
 * top card from either the class circle post or the micro lesson, showing a deleted notice when
 * that object is null; any other type hides the row and skips the rest. Then the comment area is
 * styled by whether a replyComment exists, which swaps the container and content colors and shows
 * or hides tv_comment. Each branch sets every view it touches, because holders are recycled
 * between rows.
 */
package cn.torverex.yj.umsfront.module.message.comment;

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

public class CommentNotifyAdapter extends BaseQuickAdapter<MessageListBean, BaseViewHolder> implements
        LoadMoreModule {

    public CommentNotifyAdapter() {
        super(R.layout.item_comment_notify);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageListBean bean) {
        holder.setText(R.id.tv_user_name, bean.getCreateByName())
                .setText(R.id.tv_date, TimeUtils.formatListTime(bean.getCreateTime()));
        // Author name, date and header image are bound for every row, including rows the default
        // case later hides.
        GlideUtils.displayHeader(getContext(), bean.getCreateUserImageUrl(), (ImageView) holder.getView(R.id.civ_header));
        switch (bean.getDynamicsType()) {
            case 1: {
                // 班级圈
                holder.setVisible(R.id.root, true);
                // Circle card: the author name followed by "：" and then the post title, with
                // C_3F93FF set right after the name is appended; the post content goes in
                // tv_content.
                ClassesCircleListBean classDynamics = bean.getClassDynamics();
                if (classDynamics != null) {
                    holder.setText(R.id.tv_title, new SpanUtils()
                            .append(classDynamics.getCreateByName() + "：")
                            .setForegroundColor(ResourcesUtils.getColor(R.color.C_3F93FF))
                            .append(classDynamics.getDynamicTitle())
                            .create())
                            .setVisible(R.id.tv_empty, false)
                            .setVisible(R.id.ll_content, true)
                            .setText(R.id.tv_content, classDynamics.getDynamicContent());
                    ImageView imageView = holder.getView(R.id.iv_img);
                    // Width is set per type because the same ImageView is reused across rows:
                    // dp_58 for circle images, dp_97 for micro lesson covers.
                    imageView.getLayoutParams().width = ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_58);
                    List<AttachmentsBean> list = classDynamics.getAttachments();
                    // Only the first attachment is shown. Type 1 shows its URL directly, and type
                    // 3 shows "coverUrl" from the extended JSON. Any other type, or no
                    // attachments, hides the image, as does a JSON parse failure.
                    if (list != null && list.size() > 0) {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        AttachmentsBean attachmentsBean = list.get(0);
                        if (attachmentsBean.getAttachmentType() == 1) {
                            GlideUtils.display(getContext(), attachmentsBean.getAttachmentUrl(), imageView);
                        } else if (attachmentsBean.getAttachmentType() == 3) {
                            try {
                                Map map = GsonUtils.jsonToMap(attachmentsBean.getAttachmentExtended());
                                GlideUtils.display(getContext(), (String) map.get("coverUrl"), imageView);
                            } catch (Exception e) {
                                imageView.setVisibility(View.GONE);
                            }
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                } else {
                    // A null circle post hides the content block and shows the deleted-post text
                    // in tv_empty instead.
                    holder.setVisible(R.id.tv_empty, true)
                            .setText(R.id.tv_empty, R.string.the_class_circle_has_been_deleted)
                            .setVisible(R.id.ll_content, false);
                }
                break;
            }
            case 2: {
                // 微课
                holder.setVisible(R.id.root, true);
                MicroLessonListBean microlecture = bean.getMicrolecture();
                if (microlecture != null) {
                    // tv_content is cleared to "" because a recycled holder may still hold circle
                    // post text.
                    holder.setText(R.id.tv_title, microlecture.getTitle())
                            .setVisible(R.id.tv_empty, false)
                            .setVisible(R.id.ll_content, true)
                            .setText(R.id.tv_content, "");
                    ImageView imageView = holder.getView(R.id.iv_img);
                    imageView.getLayoutParams().width = ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_97);
                    String picture = microlecture.getPicture();
                    // Only a null picture hides the image; an empty string still goes to
                    // GlideUtils. CENTER_INSIDE keeps the whole cover visible, whereas circle
                    // images use CENTER_CROP.
                    if (picture != null) {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        GlideUtils.display(getContext(), picture, imageView);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                } else {
                    holder.setVisible(R.id.tv_empty, true)
                            .setText(R.id.tv_empty, R.string.the_micro_lesson_has_been_deleted)
                            .setVisible(R.id.ll_content, false);
                }
                break;
            }
            default:
                // An unknown dynamicsType hides the row and returns before any comment view is
                // touched.
                holder.setVisible(R.id.root, false);
                return;
        }

        TextView tvText = holder.getView(R.id.tv_text);
        TextView tvComment = holder.getView(R.id.tv_comment);
        LinearLayout root = holder.getView(R.id.ll_container);
        LinearLayout llContent = holder.getView(R.id.ll_content);

        // replyComment decides the layout and colors, while comment decides the main text; a null
        // comment shows the deleted-comment text in either branch.
        CircleCommentListBean replyComment = bean.getReplyComment();
        CircleCommentListBean comment = bean.getComment();
        if (replyComment == null) {
            // No reply: white container without bottom padding, grey content block, and tv_comment
            // hidden.
            root.setPadding(0, 0, 0, 0);
            root.setBackgroundColor(ResourcesUtils.getColor(R.color.white));
            tvComment.setVisibility(View.GONE);
            llContent.setBackgroundColor(ResourcesUtils.getColor(R.color.C_F9F9F9));
            if (comment != null) {
                tvText.setText(comment.getContent());
            } else {
                tvText.setText(R.string.this_comment_has_been_deleted);
            }
            // tv_empty's background follows the content block's color: grey here, white in the
            // reply branch.
            holder.setBackgroundColor(R.id.tv_empty, ResourcesUtils.getColor(R.color.C_F9F9F9));
        } else {
            // With a reply: grey container with dp_10 bottom padding, a white content block, and
            // tv_comment showing the reply comment's author, "：" and its text.
            root.setPadding(0, 0, 0, ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_10));
            root.setBackgroundColor(ResourcesUtils.getColor(R.color.C_F9F9F9));
            tvComment.setVisibility(View.VISIBLE);
            llContent.setBackgroundColor(ResourcesUtils.getColor(R.color.white));
            tvComment.setText(new SpanUtils()
                    .append(replyComment.getCreateByName() + "：")
                    .setForegroundColor(ResourcesUtils.getColor(R.color.C_3F93FF))
                    .append(replyComment.getContent())
                    .create());
            if (comment != null) {
                // The main text reads "回复 " plus the replied-to user name and "：", then the
                // comment content, with C_3F93FF set right after the name.
                tvText.setText(new SpanUtils()
                        .append("回复 ")
                        .append(comment.getReplyUserName() + "：")
                        .setForegroundColor(ResourcesUtils.getColor(R.color.C_3F93FF))
                        .append(comment.getContent())
                        .create());
            } else {
                tvText.setText(R.string.this_comment_has_been_deleted);
            }
            holder.setBackgroundColor(R.id.tv_empty, ResourcesUtils.getColor(R.color.white));
        }
    }
}
