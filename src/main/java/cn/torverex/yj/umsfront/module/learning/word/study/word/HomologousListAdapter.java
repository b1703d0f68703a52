/*
 * Renders each inflected or related form of a word as one list row, with the form's label and the
 * form itself in two text views; WordInfoFragment builds these rows from the word's fields.
 */
package cn.torverex.yj.umsfront.module.learning.word.study.word;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.HomologousBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomologousListAdapter extends BaseQuickAdapter<HomologousBean, BaseViewHolder> implements LoadMoreModule {

    public HomologousListAdapter() {
        super(R.layout.item_word_homologous_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomologousBean item) {
        helper.setText(R.id.tv_homologous_type, item.getHomologousType());
        helper.setText(R.id.tv_homologous, item.getHomologous());
    }
}
