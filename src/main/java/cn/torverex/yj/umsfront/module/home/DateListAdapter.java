/*
 * Renders calendar rows where each item is a list of days laid out as cells in a FlexboxLayout,
 * and reports taps on selectable days through OnItemSelectListener. Implementing LoadMoreModule
 * and UpFetchModule enables the adapter library's load-more and up-fetch modules for this adapter.
 */
package cn.torverex.yj.umsfront.module.home;

import android.view.View;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.DateBean;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class DateListAdapter extends BaseQuickAdapter<List<DateBean>, BaseViewHolder> implements
        LoadMoreModule, UpFetchModule {

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnItemSelectListener mListener;

    public DateListAdapter() {
        super(R.layout.item_choose_date_list);
    }

    public void setListener(OnItemSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<DateBean> item) {
        FlexboxLayout flexboxLayout = helper.getView(R.id.fl_container);
        // A recycled holder still holds the previous row's cells, so they are cleared before new
        // ones are added.
        flexboxLayout.removeAllViews();

        for (int i = 0; i < item.size(); i++) {
            DateBean mDateBean = item.get(i);
            View childViewById = View.inflate(getContext(), R.layout.item_choose_date, null);

            // Type 2 cells are INVISIBLE, keeping their slot in the row, and the click handler
            // ignores them; only type 1 cells report taps.
            if (mDateBean.getType() == 2) {
                childViewById.findViewById(R.id.ll_container).setVisibility(View.INVISIBLE);
            } else {
                childViewById.findViewById(R.id.ll_container).setVisibility(View.VISIBLE);
            }

            RoundTextView textView = childViewById.findViewById(R.id.tv_day);
            textView.setText(String.valueOf(mDateBean.getDay()));
            if (mDateBean.isSelect()) {
                textView.setTextColor(ResourcesUtils.getColor(R.color.white));
                textView.getDelegate().setBackgroundColor(ResourcesUtils.getColor(R.color.C_FF7429));
            } else {
                textView.setTextColor(ResourcesUtils.getColor(R.color.C_625D5B));
                textView.getDelegate().setBackgroundColor(ResourcesUtils.getColor(R.color.white));
            }

            // The dot marks an unselected day with at least one course; a null or empty course
            // list hides it.
            View view = childViewById.findViewById(R.id.view_red_dot);
            view.setVisibility(mDateBean.getCourseList() != null &&
                    mDateBean.getCourseList().size() > 0 &&
                    !mDateBean.isSelect() ? View.VISIBLE : View.INVISIBLE);

            childViewById.findViewById(R.id.ll_container).setOnClickListener(new DoubleClickHelper.OnClickListener() {
                @Override
                public void onClicked(View v) {
                    if (mListener != null && mDateBean.getType() == 1) {
                        mListener.onItemSelect(mDateBean);
                    }
                }
            });

            // Each cell is one seventh of the screen width, e.g. 1080 px gives 154 px, so seven
            // cells fill a row.
            flexboxLayout.addView(childViewById,
                    BaseUtils.getScreenWidth(getContext()) / 7,
                    ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_55));

        }
    }

    public interface OnItemSelectListener {
        void onItemSelect(DateBean bean);
    }
}
