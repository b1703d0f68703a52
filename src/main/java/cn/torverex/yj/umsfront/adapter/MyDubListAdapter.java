/*
 * Binds a paged list of DubListBean rows onto the shared micro-lesson layout, showing the title,
 * the formatted creation time and the cover. LoadMoreModule enables the library's load-more
 * support.
 */
package cn.torverex.yj.umsfront.adapter;

import android.widget.ImageView;
import androidx.annotation.NonNull;

import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.DubListBean;
import cn.torverex.yj.umsfront.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyDubListAdapter extends BaseQuickAdapter<DubListBean, BaseViewHolder>
        implements LoadMoreModule {

    public MyDubListAdapter() {
        super(R.layout.item_micro_lesson_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DubListBean bean) {
        // tv_date is made visible on every bind instead of relying on the shared layout's default
        // state.
        helper.setText(R.id.tv_title, bean.getTitle())
                .setVisible(R.id.tv_date, true)
                .setText(R.id.tv_date, TimeUtils.formatClassesCircleTime(bean.getCreateTime()));
        GlideUtils.display(getContext(), bean.getCoverUrl(), helper.<ImageView>getView(R.id.iv_img));
    }

}
