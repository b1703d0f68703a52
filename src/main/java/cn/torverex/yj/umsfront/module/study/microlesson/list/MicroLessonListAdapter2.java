/*
 * Binds lessons into item_micro_lesson_list2 rows and keeps one highlighted row. The highlight is
 * a layout position in mCurSelectIndex, with -1 meaning none. convert compares each row's position
 * with that index to pick its background. setCurSelectIndex rebinds the old and new rows and
 * scrolls the list so the new row is on screen.
 */
package cn.torverex.yj.umsfront.module.study.microlesson.list;

import androidx.recyclerview.widget.RecyclerView;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.MicroLessonListBean;
import cn.torverex.yj.umsfront.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundLinearLayout;

/**
 * 各个微课 列表 adapter2
 */
public class MicroLessonListAdapter2 extends BaseQuickAdapter<MicroLessonListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * 当前选择的item
     */
    private int mCurSelectIndex = -1;

    public MicroLessonListAdapter2() {
        super(R.layout.item_micro_lesson_list2);
    }

    /**
     * The background is set in both branches because view holders are recycled; a row leaving the
     * selection must lose the C_FFB029 colour it may still carry.
     */
    @Override
    protected void convert(BaseViewHolder helper, MicroLessonListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RoundLinearLayout llContainer = helper.getView(R.id.ll_container);
        // The check uses the holder's layout position, not the item, so the highlight follows the
        // index even if the data at that index changes.
        if (helper.getLayoutPosition() == mCurSelectIndex) {
            llContainer.getDelegate().setBackgroundColor(ResourcesUtils.getColor(R.color.C_FFB029));
        } else {
            llContainer.getDelegate().setBackgroundColor(ResourcesUtils.getColor(R.color.C_FFDEA5));
        }
        GlideUtils.displayRound(getContext(), item.getPicture(), helper.getView(R.id.iv_img));
    }

    public int getCurSelectIndex() {
        return mCurSelectIndex;
    }

    public void setCurSelectIndex(int curSelectIndex) {
        // The old row is rebound before the index moves, because convert reads mCurSelectIndex.
        // For example, going from 2 to 5 rebinds row 2 with C_FFDEA5 and then row 5 with C_FFB029.
        if (mCurSelectIndex != -1) {
            notifyItemChanged(mCurSelectIndex);
        }
        mCurSelectIndex = curSelectIndex;
        notifyItemChanged(mCurSelectIndex);
        // The adapter may not be attached to a RecyclerView yet, in which case only the index and
        // notifications change and no scroll happens.
        RecyclerView recyclerView = getRecyclerViewOrNull();
        if (recyclerView != null) {
            recyclerView.scrollToPosition(mCurSelectIndex);
        }
    }
}
