/*
 * Shows feedback entries as a two-sided conversation: replies on the left with a fixed header
 * image, and the user's own messages on the right with their avatar. The delegate picks a view
 * type for each entry, each type has its own registered layout, and convert fills that layout by
 * the same type. Image views are registered as clickable children so the activity can open the
 * full picture.
 */
package cn.torverex.yj.umsfront.module.user.feedback;

import android.widget.ImageView;

import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.FeedbackBean;
import cn.torverex.yj.umsfront.utils.GlideUtils;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FeedbackListAdapter extends BaseDelegateMultiAdapter<FeedbackBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * View type ids; each is bound to a layout in the constructor and handled by a matching case
     * in convert.
     */
    public static final int LEFT_TEXT = 2;
    public static final int LEFT_IMAGE = 3;
    public static final int RIGHT_TEXT = 4;
    public static final int RIGHT_IMAGE = 5;

    public FeedbackListAdapter() {
        addChildClickViewIds(R.id.iv_img);
        setMultiTypeDelegate(new BaseMultiTypeDelegate<FeedbackBean>() {
            @Override
            public int getItemType(List<? extends FeedbackBean> data, int position) {
                // An entry with a non-empty reply id counts as a reply and maps to LEFT_TEXT
                // whatever its type. Otherwise type 1 gives RIGHT_TEXT, and any other value, for
                // example 2, gives RIGHT_IMAGE.
                FeedbackBean bean = data.get(position);
                //答复
                if (bean.getReplyId() != null && !bean.getReplyId().isEmpty()) {
                    return LEFT_TEXT;
                } else {
                    if (bean.getType() == 1) {
                        return RIGHT_TEXT;
                    } else {
                        return RIGHT_IMAGE;
                    }
                }
            }
        });

        // Every id that getItemType can return needs a layout registered here, or the adapter has
        // nothing to inflate for that type.
        getMultiTypeDelegate().addItemType(LEFT_TEXT, R.layout.item_feedback_list_left_text)
                .addItemType(LEFT_IMAGE, R.layout.item_feedback_list_left_image)
                .addItemType(RIGHT_TEXT, R.layout.item_feedback_list_right_text)
                .addItemType(RIGHT_IMAGE, R.layout.item_feedback_list_right_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackBean item) {
        FeedbackBean data = item;
        // Every case formats the creation time with the same yyyy-MM-dd HH:mm:ss pattern. Left
        // cases show the display name and the fixed feedback_header drawable, while right cases
        // load the avatar URL through displayHeader.
        switch (helper.getItemViewType()) {
            case LEFT_TEXT:
                //答复
                helper.setText(R.id.tv_user_name, data.getDisplayName());
                helper.setText(R.id.tv_date, TimeUtils.formatTime(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                helper.setText(R.id.tv_text, data.getText());
                helper.setImageResource(R.id.civ_header, R.drawable.feedback_header);
                break;
            case LEFT_IMAGE:
                helper.setText(R.id.tv_user_name, data.getDisplayName());
                helper.setText(R.id.tv_date, TimeUtils.formatTime(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                // Image cases load imageUrl into iv_img, the child view the activity listens on to
                // open the full picture.
                GlideUtils.display(getContext(), data.getImageUrl(), (ImageView) helper.getView(R.id.iv_img));
                helper.setImageResource(R.id.civ_header, R.drawable.feedback_header);
                break;
            case RIGHT_TEXT:
                helper.setText(R.id.tv_date, TimeUtils.formatTime(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                helper.setText(R.id.tv_text, data.getText());
                GlideUtils.displayHeader(getContext(), data.getAvatarUrl(), (ImageView) helper.getView(R.id.civ_header));
                break;
            case RIGHT_IMAGE:
                helper.setText(R.id.tv_date, TimeUtils.formatTime(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                GlideUtils.display(getContext(), data.getImageUrl(), (ImageView) helper.getView(R.id.iv_img));
                GlideUtils.displayHeader(getContext(), data.getAvatarUrl(), (ImageView) helper.getView(R.id.civ_header));
                break;
        }
    }
}
