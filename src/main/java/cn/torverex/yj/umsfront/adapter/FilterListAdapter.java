/*
 * Renders a two-level filter list with a node adapter. FilterBean nodes of item type 1 are drawn
 * as full-span group headers, and nodes of type 2 or 3 share one selectable chip layout.
 * getItemType maps each bean to a provider's view type. RootProvider and ItemProvider then bind
 * the views. Taps on the chip text are reported as child clicks, and the caller handles them and
 * updates isSelect.
 */
package cn.torverex.yj.umsfront.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.FilterBean;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class FilterListAdapter extends BaseNodeAdapter {

    public FilterListAdapter() {
        // Headers span every grid column, so each group starts on its own row above its chips.
        addFullSpanNodeProvider(new RootProvider());
        addNodeProvider(new ItemProvider());
        // Clicks on tv_text go to the adapter's child-click listener. Nothing in this adapter
        // toggles isSelect; the listener must do that and then refresh the item.
        addChildClickViewIds(R.id.tv_text);
    }

    /** “全部”条目（类型 3）与二级条目共用同一布局 */
    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        FilterBean bean = (FilterBean) data.get(position);
        // Any other value passes through unchanged, so it must be 1 or 2 to match a registered
        // provider.
        return bean.getItemType() == 3 ? 2 : bean.getItemType();
    }

    public static class RootProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            // Must equal the value that getItemType returns for header beans.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter_list_root;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, BaseNode data) {
            // This guard exists only here; ItemProvider casts without checking.
            if (data instanceof FilterBean) {
                FilterBean bean = (FilterBean) data;
                helper.setText(R.id.tv_title, bean.getTitle());
            }
        }
    }

    public static class ItemProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter_list;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, BaseNode data) {
            FilterBean bean = (FilterBean) data;
            RoundTextView tvText = helper.getView(R.id.tv_text);
            tvText.setText(bean.getTitle());
            // Both branches set the colors and the fl_img visibility, because a recycled holder
            // keeps whatever the previous bean set.
            if (bean.isSelect()) {
                tvText.getDelegate().setBackgroundColor(ResourcesUtils.getColor(R.color.C_FFEBE1));
                tvText.setTextColor(ResourcesUtils.getColor(R.color.C_FF7429));
                helper.getView(R.id.fl_img).setVisibility(View.VISIBLE);
            } else {
                tvText.getDelegate().setBackgroundColor(ResourcesUtils.getColor(R.color.C_F5F5F5));
                tvText.setTextColor(ResourcesUtils.getColor(R.color.C_5C5654));
                // INVISIBLE rather than GONE keeps the icon's space, so the chip does not change
                // size when it is toggled.
                helper.getView(R.id.fl_img).setVisibility(View.INVISIBLE);
            }
        }

    }

}
