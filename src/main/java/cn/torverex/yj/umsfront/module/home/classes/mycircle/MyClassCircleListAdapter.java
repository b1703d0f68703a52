/*
 * Binds one post row. Author name, title, text, comment and like counts, relative date and star
 * icon are set on every bind. A full bind also loads the avatar and the lowest-sorted attachment,
 * shown as an image or as a video cover. A bind with payloads, as from notifyItemChanged with a
 * payload, skips those steps, so only text and the star change. Load-more support comes from
 * LoadMoreModule, and the delete button, star, image and video areas report child clicks.
 */
package cn.torverex.yj.umsfront.module.home.classes.mycircle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.torverex.yj.common.utils.LoginUtils;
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

public class MyClassCircleListAdapter extends BaseQuickAdapter<ClassesCircleListBean, BaseViewHolder>
        implements LoadMoreModule {

    public MyClassCircleListAdapter() {
        super(R.layout.item_my_class_circle_list);
        addChildClickViewIds(R.id.btn_delete, R.id.iv_star, R.id.ll_image, R.id.fl_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassesCircleListBean bean) {
        // Delegates with null payloads, which the three-argument method treats as a full bind.
        convert(helper, bean, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassesCircleListBean bean, List<?> payloads) {
        helper.setText(R.id.tv_user_name, bean.getCreateByName())
                .setText(R.id.tv_detail, bean.getDynamicContent())
                .setText(R.id.tv_title, bean.getDynamicTitle())
                .setText(R.id.btn_comment, String.valueOf(bean.getReviews()))
                .setText(R.id.btn_star, String.valueOf(bean.getLikes()))
                .setText(R.id.tv_date, TimeUtils.formatListTime(bean.getCreateTime()))
                .setImageResource(R.id.iv_star, bean.isMyLike() ? R.drawable.class_star : R.drawable.class_not_star);
        // Null or empty payloads mean a full bind; otherwise only the fields set above change.
        if (payloads == null || payloads.size() == 0) {
            if (LoginUtils.getCurStudent() != null) {
                // The avatar is the signed-in student's image from LoginUtils, not one from the
                // bean. When no student is set, the image view is left untouched.
                GlideUtils.displayHeader(getContext(), LoginUtils.getCurStudent().getHeadImageUrl(), (ImageView) helper.getView(R.id.civ_header));
            }
            LinearLayout llImage = helper.getView(R.id.ll_image);
            List<AttachmentsBean> list = bean.getAttachments();
            if (list != null && list.size() > 0) {
                // Only the attachment with the lowest sort is shown; ties keep the earlier one.
                AttachmentsBean bean2 = list.get(0);
                for (AttachmentsBean attachmentsBean : list) {
                    if (attachmentsBean.getSort() < bean2.getSort()) {
                        bean2 = attachmentsBean;
                    }
                }
                // Type 1 is shown as an image, and every other type takes the video branch.
                if (bean2.getAttachmentType() == 1) {// 图片
                    llImage.setVisibility(View.VISIBLE);
                    helper.getView(R.id.fl_video).setVisibility(View.GONE);
                    // Clears the image added by an earlier bind of this reused holder; without
                    // this, images would pile up in the row.
                    llImage.removeAllViews();
                    final ImageView imageView = new ImageView(getContext());
                    GlideUtils.displayRound(getContext(), bean2.getAttachmentUrl(), imageView);
                    // The image is 109dp wide and fills the row's height.
                    llImage.addView(imageView, ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_109), ViewGroup.LayoutParams.MATCH_PARENT);
                } else {// 视频
                    llImage.setVisibility(View.GONE);
                    helper.getView(R.id.fl_video).setVisibility(View.VISIBLE);
                    // The cover comes from OSSUtils.getVideoSnapshot for the attachment URL, not
                    // from the video file itself.
                    GlideUtils.displayRoundVideoCover(getContext(), OSSUtils.getVideoSnapshot(bean2.getAttachmentUrl()), helper.getView(R.id.iv_video));
                }
            } else {
                // A post without attachments hides both the image and the video areas.
                llImage.setVisibility(View.GONE);
                helper.getView(R.id.fl_video).setVisibility(View.GONE);
            }
        }
    }
}
