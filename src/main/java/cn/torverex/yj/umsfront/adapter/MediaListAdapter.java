/*
 * Shows attachment thumbnails as square rounded images loaded through GlideUtils. An attachment of
 * type 3 is treated as a video: it gets a play overlay, and its cover URL is derived through
 * OSSUtils instead of using the raw URL.
 */
package cn.torverex.yj.umsfront.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.AttachmentsBean;
import cn.torverex.yj.umsfront.utils.GlideUtils;
import cn.torverex.yj.umsfront.utils.OSSUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MediaListAdapter extends BaseQuickAdapter<AttachmentsBean, BaseViewHolder> {

    public MediaListAdapter(List<AttachmentsBean> data) {
        super(R.layout.item_media_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AttachmentsBean bean) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        // The play icon is shown only for attachmentType 3.
        helper.setVisible(R.id.iv_play, bean.getAttachmentType() == 3);
        // Posting defers the sizing until the ImageView has been laid out. Before that,
        // getMeasuredWidth can be 0, which would collapse the image to zero height.
        ivImg.post(new Runnable() {
            @Override
            public void run() {
                int width = ivImg.getMeasuredWidth();
                ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
                // The height is copied from the width, so a view 120 px wide becomes 120 px tall.
                layoutParams.height = width;
                ivImg.setLayoutParams(layoutParams);
                String attachmentUrl = bean.getAttachmentUrl();
                if (bean.getAttachmentType() == 3) {
                    attachmentUrl = OSSUtils.getVideoSnapshot(attachmentUrl);
                    GlideUtils.displayRoundVideoCover(getContext(), attachmentUrl, ivImg);
                } else {
                    // A non-video attachment loads its own URL directly, through the same
                    // rounded-cover loader.
                    GlideUtils.displayRoundVideoCover(getContext(), bean.getAttachmentUrl(), ivImg);
                }
            }
        });
    }

}
