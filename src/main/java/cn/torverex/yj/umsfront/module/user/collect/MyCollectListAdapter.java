/*
 * Draws each collected item as a micro-lesson row, taking the title, secondary category name and
 * picture from the item's nested micro-lecture, with paging through LoadMoreModule.
 */
package cn.torverex.yj.umsfront.module.user.collect;

import android.widget.ImageView;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.CollectListBean;
import cn.torverex.yj.umsfront.bean.MicroLessonListBean;
import cn.torverex.yj.umsfront.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyCollectListAdapter extends BaseQuickAdapter<CollectListBean, BaseViewHolder> implements LoadMoreModule {


    public MyCollectListAdapter() {
        super(R.layout.item_micro_lesson_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectListBean item) {
       MicroLessonListBean data = item.getMicrolecture();
        // When getMicrolecture returns null, none of the row's views are written for that item.
        if(data != null) {
            helper.setText(R.id.tv_title, data.getTitle()).setText(R.id.tv_tag,data.getCategory2Name());
            GlideUtils.display(getContext(), data.getPicture(), (ImageView) helper.getView(R.id.iv_img));
        }
    }
}
