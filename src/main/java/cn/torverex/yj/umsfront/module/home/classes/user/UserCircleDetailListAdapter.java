/*
 * Binds ClassesCircleListBean rows and supports load-more paging. Every bind sets the text fields,
 * including the like and comment counts. The avatar and the attachment area are set only on a full
 * bind, which has no payloads. Only the first attachment is shown: attachment type 1 puts a single
 * image in the image strip. Any other type shows the video frame, using the cover from the
 * attachment's extended JSON or, if that is empty, a snapshot derived from the video URL.
 */
package cn.torverex.yj.umsfront.module.home.classes.user;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.torverex.yj.common.utils.GsonUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.AttachmentsBean;
import cn.torverex.yj.umsfront.bean.ClassesCircleListBean;
import cn.torverex.yj.umsfront.utils.GlideUtils;
import cn.torverex.yj.umsfront.utils.OSSUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class UserCircleDetailListAdapter extends BaseQuickAdapter<ClassesCircleListBean, BaseViewHolder> implements LoadMoreModule {

    public UserCircleDetailListAdapter() {
        super(R.layout.item_user_circle_detail_list);
        // Registers the star so that taps on it reach the OnItemChildClickListener instead of the
        // row's item click.
        addChildClickViewIds(R.id.iv_star);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassesCircleListBean item) {
        // A null payload list sends the plain bind through the full-bind branch below.
        convert(holder, item, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassesCircleListBean item, List<?> payloads) {

        // Runs on both full and partial binds, so a "like" or "comment" payload update still
        // refreshes the counts.
        holder.setText(R.id.tv_user_name, item.getCreateByName())
                .setText(R.id.tv_detail, item.getDynamicContent())
                .setText(R.id.tv_title, item.getDynamicTitle())
                .setText(R.id.btn_comment, String.valueOf(item.getReviews()))
                .setText(R.id.btn_star, String.valueOf(item.getLikes()))
                .setText(R.id.tv_date, TimeUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

        // Partial updates skip this block, so a like change does not reload the avatar or the
        // attachment images.
        if (payloads == null || payloads.size() == 0) {
            GlideUtils.displayHeader(getContext(), item.getCreateByImageUrl(), (ImageView) holder.getView(R.id.civ_header));

            LinearLayout llImgContainer = holder.getView(R.id.ll_image);

            List<AttachmentsBean> list = item.getAttachments();
            if (list != null && list.size() > 0) {
                AttachmentsBean attachment = list.get(0);
                if (attachment.getAttachmentType() == 1) {
                    llImgContainer.setVisibility(View.VISIBLE);
                    holder.getView(R.id.fl_video).setVisibility(View.GONE);
                    // Recycled holders keep the views from their previous item, so clearing them
                    // first stops images from piling up.
                    llImgContainer.removeAllViews();
                    ImageView imageView = new ImageView(getContext());
                    GlideUtils.displayRound(getContext(), attachment.getAttachmentUrl(), imageView);
                    // Added with a fixed 109dp width and a height that fills the container.
                    llImgContainer.addView(imageView, ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_109), ViewGroup.LayoutParams.MATCH_PARENT);
                } else {
                    llImgContainer.setVisibility(View.GONE);
                    holder.getView(R.id.fl_video).setVisibility(View.VISIBLE);

                    String json = attachment.getAttachmentExtended();

                    if (!TextUtils.isEmpty(json)) {
                        Map<String, Object> map = GsonUtils.jsonToMap(json);
                        String coverUrl = (String) map.get("coverUrl");
                        GlideUtils.displayRound(getContext(), coverUrl, (ImageView) holder.getView(R.id.iv_video));
                    } else {
                        // Without extended JSON, the cover comes from a snapshot URL built by
                        // OSSUtils from the video URL.
                        GlideUtils.displayRoundVideoCover(getContext(), OSSUtils.getVideoSnapshot(attachment.getAttachmentUrl()), (ImageView) holder.getView(R.id.iv_video));
                    }
                }
            } else {
                // With no attachments, both the image strip and the video frame are hidden, so a
                // recycled row shows no stale media.
                llImgContainer.setVisibility(View.GONE);
                holder.getView(R.id.fl_video).setVisibility(View.GONE);
            }
        }
    }
}
