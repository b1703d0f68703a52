/*
 * Binds each relationship string into the tv_text view of the item_student_relationship_list
 * layout. The empty padding entries produce blank rows. Text colour is not set here, because the
 * dialog recolours the rows directly.
 */
package cn.torverex.yj.umsfront.module.user.info;

import androidx.annotation.Nullable;

import cn.torverex.yj.umsfront.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class StudentRelationshipListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StudentRelationshipListAdapter(@Nullable List<String> data) {
        super(R.layout.item_student_relationship_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_text, item);
    }

}
