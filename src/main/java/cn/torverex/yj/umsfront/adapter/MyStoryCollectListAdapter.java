/*
 * Binds a paged list of collected albums. Every shown field comes from the nested StoryBean: the
 * name, the abstract, an episode-count label and a cover with rounded corners.
 */
package cn.torverex.yj.umsfront.adapter;

import androidx.annotation.NonNull;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.CollectListBean;
import cn.torverex.yj.umsfront.bean.StoryBean;
import cn.torverex.yj.umsfront.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyStoryCollectListAdapter extends BaseQuickAdapter<CollectListBean, BaseViewHolder>
        implements LoadMoreModule {

    public MyStoryCollectListAdapter() {
        super(R.layout.item_story_collect_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CollectListBean bean) {
        // The album is dereferenced without a check, so an entry without one throws a
        // NullPointerException here.
        StoryBean album = bean.getAlbum();
        helper.setText(R.id.tv_title, album.getAlbumName())
                .setText(R.id.tv_desc, album.getAlbumAbstract());
        // For example, updateProgress 1 with storyCount 12 gives "更新至12集", and any other
        // updateProgress gives "共12集".
        if (album.getUpdateProgress() == 1) { // 连载
            helper.setText(R.id.tv_total_count, "更新至" + album.getStoryCount() + "集");
        } else { // 完结
            helper.setText(R.id.tv_total_count, "共" + album.getStoryCount() + "集");
        }
        // The corner radius comes from the dp_8 dimension in the common module's resources.
        GlideUtils.displayRound(getContext(), album.getPicture(), helper.getView(R.id.iv_img),
                ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_8));
    }

}
