/*
 * Binds each lesson to a row of item_micro_lesson_list: its title, its picture loaded through
 * GlideUtils, and a tv_tag badge that shows only for lessons marked read. LoadMoreModule lets the
 * fragment attach a load-more listener for paging.
 */
package cn.torverex.yj.umsfront.module.study.microlesson.list;

import android.widget.ImageView;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.MicroLessonListBean;
import cn.torverex.yj.umsfront.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 各个微课 列表 adapter
 */
public class MicroLessonListAdapter extends BaseQuickAdapter<MicroLessonListBean, BaseViewHolder> implements LoadMoreModule {

    public MicroLessonListAdapter() {
        super(R.layout.item_micro_lesson_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MicroLessonListBean item) {
        // setVisible ties the tag to isRead, so the badge reappears when the fragment flips the
        // flag and calls notifyItemChanged.
        helper.setText(R.id.tv_title, item.getTitle())
                .setVisible(R.id.tv_tag, item.isRead());
        GlideUtils.display(getContext(), item.getPicture(), helper.<ImageView>getView(R.id.iv_img));
    }
}
