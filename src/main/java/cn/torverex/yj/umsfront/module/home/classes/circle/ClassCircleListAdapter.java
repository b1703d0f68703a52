/*
 * Binds each class-circle entry to `item_class_circle_list` and registers the child views whose
 * clicks the fragment handles. Binding runs in two passes. Text, counts, like icon and visibility
 * are set on every bind, including payload updates such as "like" and "comment". Avatar, media and
 * homework content are set only when the payload list is null or empty, so a count change does not
 * reload images. Content types 0 and 1 show text with an optional image or video; other content
 * types show a homework card built from `contentExtend`.
 */
package cn.torverex.yj.umsfront.module.home.classes.circle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torverex.yj.common.utils.GsonUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.AttachmentsBean;
import cn.torverex.yj.umsfront.bean.ClassesCircleListBean;
import cn.torverex.yj.umsfront.module.home.classes.user.UserCircleDetailActivity;
import cn.torverex.yj.umsfront.utils.GlideUtils;
import cn.torverex.yj.umsfront.utils.OSSUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

/**
 * 班级圈List
 */

public class ClassCircleListAdapter extends BaseQuickAdapter<ClassesCircleListBean, BaseViewHolder> implements LoadMoreModule {

    public ClassCircleListAdapter() {
        super(R.layout.item_class_circle_list);
        // Clicks on these ids are sent to the fragment's `OnItemChildClickListener` together with
        // the row position.
        addChildClickViewIds(R.id.civ_header, R.id.iv_star, R.id.btn_star, R.id.ll_image, R.id.fl_video, R.id.iv_img, R.id.ll_homework);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassesCircleListBean item) {
        // Delegates with a null payload, so a normal bind runs both passes.
        convert(holder, item, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassesCircleListBean item, List<?> list) {
        // This pass runs on every bind, so counts and the star icon stay current after a
        // payload-only update.
        holder.setText(R.id.tv_title, item.getDynamicTitle())
            .setText(R.id.tv_detail, item.getDynamicContent())
            .setText(R.id.btn_comment, String.valueOf(item.getReviews()))
            .setText(R.id.btn_star, String.valueOf(item.getLikes()))
            .setImageResource(R.id.iv_star, item.isMyLike() ? R.drawable.class_star : R.drawable.class_not_star)
            .setText(R.id.tv_date, TimeUtils.formatClassesCircleTime(item.getCreateTime()));

        if (item.getContentType() == 1 || item.getContentType() == 0) {
            // 图文、文字
            holder.setVisible(R.id.iv_img, !(getContext() instanceof UserCircleDetailActivity) && item.getDynamicType() == 1)  // 通知栏公告|作业 不需要分享
                // 通知栏公告 点赞评论都隐藏 仅保留阅读量
                .setVisible(R.id.iv_star, item.getDynamicType() == 1)
                .setVisible(R.id.btn_star, item.getDynamicType() == 1)
                // 新增隐藏布局
                .setGone(R.id.ll_homework, true)
                .setVisible(R.id.btn_comment, item.getDynamicType() == 1)
                .setVisible(R.id.tv_set_top, item.getDynamicType() == 2);
        } else {
            // Homework entries show the homework card, hide image and video, and keep star and
            // comment visible but never the share icon.
            holder.setVisible(R.id.iv_img, false)
                .setVisible(R.id.iv_star, true)
                .setVisible(R.id.btn_star, true)
                .setVisible(R.id.btn_comment, true)
                .setGone(R.id.ll_image, true)
                .setGone(R.id.fl_video, true)
                . // 新增隐藏布局
                setGone(R.id.ll_homework, false)
                .setVisible(R.id.tv_set_top, false);
        }

        // An empty or null payload means a full bind, which is the only time images and homework
        // content are loaded.
        if (list == null || list.size() == 0) {
            String header = item.getCreateByImageUrl();
            CircleImageView civ_header = holder.getView(R.id.civ_header);

            if (item.getContentType() == 1 || item.getContentType() == 0) {
                // 图文预览
                LinearLayout ll_image = holder.getView(R.id.ll_image);
                List<AttachmentsBean> attachments = item.getAttachments();
                if (attachments != null && attachments.size() > 0) {
                    AttachmentsBean attachmentBean = attachments.get(0);
                    // Picks the attachment with the smallest sort; the strict `<` keeps the
                    // earlier one on ties. Example: sorts 3, 1, 2 selects the one with sort 1.
                    for (AttachmentsBean _attachmentBean : attachments) {
                        if (_attachmentBean.getSort() < attachmentBean.getSort()) {
                            attachmentBean = _attachmentBean;
                        }
                    }
                    // Attachment type 1 is shown as an image; any other type is treated as a
                    // video.
                    if (attachmentBean.getAttachmentType() == 1) {
                        // 图片
                        ll_image.setVisibility(View.VISIBLE);
                        holder.getView(R.id.fl_video).setVisibility(View.GONE);

                        // Recycled holders may still contain the previous item's `ImageView`, so
                        // the container is cleared before adding a new one.
                        ll_image.removeAllViews();
                        ImageView imageView = new ImageView(getContext());
                        GlideUtils.displayRound(getContext(), attachmentBean.getAttachmentUrl(), imageView);
                        // The image is `dp_109` wide and fills the container's height.
                        ll_image.addView(imageView, ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_109), ViewGroup.LayoutParams.MATCH_PARENT);
                    } else {
                        // 视频
                        ll_image.setVisibility(View.GONE);
                        holder.getView(R.id.fl_video).setVisibility(View.VISIBLE);

                        String videoUrl = attachmentBean.getAttachmentUrl();
                        // The video cover is loaded from `OSSUtils`' snapshot URL for the video,
                        // not from the video itself.
                        GlideUtils.displayRoundVideoCover(getContext(), OSSUtils.getVideoSnapshot(videoUrl), (ImageView) holder.getView(R.id.iv_video));
                    }
                } else {
                    // 无依附内容
                    ll_image.setVisibility(View.GONE);
                    holder.getView(R.id.fl_video).setVisibility(View.GONE);
                }

                // 分类设置
                TextView tv_detail = holder.getView(R.id.tv_detail);
                if (item.getDynamicType() == 2) {
                    // 通知栏公告
                    holder.setText(R.id.tv_user_name, R.string.class_announcement)
                        .setText(R.id.tv_title, item.getDynamicTitle());
                    // Max lines are set in both branches because a recycled holder would otherwise
                    // keep the previous item's limit; announcements allow 50 lines, other entries
                    // 3.
                    tv_detail.setMaxLines(50);
                    civ_header.setImageResource(R.drawable.default_avatar);
                } else {
                    tv_detail.setMaxLines(3);
                    GlideUtils.displayHeader(getContext(), header, civ_header);
                    holder.setText(R.id.tv_user_name, item.getCreateByName());
                }
            } else {
                GlideUtils.displayHeader(getContext(), header, civ_header);
                holder.setText(R.id.tv_user_name, item.getCreateByName());
                String contentExtend = item.getContentExtend();
                if (contentExtend != null && !contentExtend.isEmpty()) {
                    // Reads `imageUrl` and `content` from the JSON. An empty or null
                    // `contentExtend` hides the homework card instead.
                    Map extendMap = GsonUtils.jsonToMap(contentExtend);
                    String imageUrl = (String) extendMap.get("imageUrl");
                    String content = (String) extendMap.get("content");
                    holder.setText(R.id.tv_homework, content);
                    GlideUtils.displayCircleHomeworkHeader(getContext(), imageUrl, (ImageView) holder.getView(R.id.iv_homework));
                } else {
                    holder.setGone(R.id.ll_homework, true);
                }
            }

        }
    }

}
