/*
 * Binds each wordbook to a grid cell showing its rounded image, its name and its word count. A
 * single flag, changed through setShowDelete, controls whether every cell shows its delete icon.
 * Taps on the image and on the delete icon are reported as child clicks, which the hosting
 * activity handles.
 */
package cn.torverex.yj.umsfront.module.learning.word;

import android.view.View;
import android.widget.ImageView;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.WordbookBean;
import cn.torverex.yj.umsfront.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyWordbookListAdapter extends BaseQuickAdapter<WordbookBean, BaseViewHolder> implements LoadMoreModule {

    private boolean mShowDelete = false;

    public MyWordbookListAdapter() {
        super(R.layout.item_my_wordbook_list);
        // Only these two views raise item-child clicks, which WordbookActivity tells apart by view
        // id.
        addChildClickViewIds(R.id.iv_img, R.id.iv_delete);
    }

    public void setShowDelete(boolean showDelete) {
        mShowDelete = showDelete;
        // Rebinds every row so each delete icon follows the new flag.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, WordbookBean item) {
        View deleteView = holder.getView(R.id.iv_delete);
        GlideUtils.displayRound(getContext(), item.getImage(), (ImageView) holder.findView(R.id.iv_img));
        holder.setText(R.id.tv_name, item.getName());
        // The count is suffixed with 词; a book with 120 words shows 120词.
        holder.setText(R.id.tv_count, item.getNumber() + "词");
        if (mShowDelete) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so cells do not shift when delete
            // mode toggles.
            deleteView.setVisibility(View.INVISIBLE);
        }
    }
}
