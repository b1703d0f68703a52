/*
 * Renders each example sentence of a word as one list row, showing the sentence and, when a
 * translation exists, the translation underneath.
 */
package cn.torverex.yj.umsfront.module.learning.word.study.word;

import android.text.TextUtils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.WordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ExampleListAdapter extends BaseQuickAdapter<WordBean.Sentence, BaseViewHolder> implements LoadMoreModule {

    public ExampleListAdapter() {
        super(R.layout.item_word_example_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WordBean.Sentence item) {
        String content;
        // An empty or null translation leaves the sentence alone; otherwise a newline puts the
        // translation on its own second line.
        if (TextUtils.isEmpty(item.getTranslate())) {
            content = item.getContent();
        } else {
            content = item.getContent() + "\n" + item.getTranslate();
        }
        helper.setText(R.id.tv_content, content);
    }

}
