/*
 * Binds wordbook rows for a selectable list with load-more support. Books already in the user's
 * list are marked, and a check image appears on the one tapped row. The caller supplies the owned
 * list and the selected position, and convert reads both each time a row is bound.
 */
package cn.torverex.yj.umsfront.module.learning.word.add;

import android.widget.ImageView;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.WordbookBean;
import cn.torverex.yj.umsfront.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class WordbookListAdapter extends BaseQuickAdapter<WordbookBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Adapter position of the chosen row; -1 means no row is chosen.
     */
    private int                selectedPosition = -1;
    private List<WordbookBean> mAlreadyList;

    public WordbookListAdapter() {
        super(R.layout.item_wordbook_list);
    }

    public void setAlreadyList(List<WordbookBean> alreadyList) {
        mAlreadyList = alreadyList;
    }

    public List<WordbookBean> getAlreadyList() {
        return mAlreadyList;
    }

    @Override
    protected void convert(BaseViewHolder holder, WordbookBean wordBook) {
        // Membership is decided by WordbookBean's equals. setAlreadyList must run before any row
        // binds, since contains is called on this list unconditionally. Owned books show only the
        // text marker and never display the check image.
        if (mAlreadyList.contains(wordBook)) {
            holder.setVisible(R.id.tv_select, true);
            holder.setVisible(R.id.iv_select, false);
        }
        else {
            holder.setVisible(R.id.tv_select, false);
            holder.setVisible(R.id.iv_select, true);
            ImageView view = holder.findView(R.id.iv_select);
            if (selectedPosition != holder.getAdapterPosition()) {
                view.setImageDrawable(null);
            }
            else {
                view.setImageDrawable(getContext().getDrawable(R.drawable.bg_selected2));
            }
        }
        GlideUtils.displayRound(getContext(), wordBook.getImage(), holder.findView(R.id.iv_img));
        holder.setText(R.id.tv_name, wordBook.getName());
        holder.setText(R.id.tv_count, wordBook.getNumber() + "词");
    }

    public void setItemSelected(int position) {
        selectedPosition = position;
        // Rebinds every row so the previously chosen row clears its image while the new one gets
        // it.
        notifyDataSetChanged();
    }
}
