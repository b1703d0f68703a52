/*
 * Renders each explanation of a word as one list row, putting the part of speech in front of the
 * meaning text when a part of speech is given.
 */
package cn.torverex.yj.umsfront.module.learning.word.study.word;

import android.text.TextUtils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.WordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ExplainListAdapter extends BaseQuickAdapter<WordBean.Explain, BaseViewHolder> implements LoadMoreModule {

    public ExplainListAdapter() {
        super(R.layout.item_word_explain_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WordBean.Explain item) {
        String speech = item.getSpeech();
        String content = item.getContent();
        // With speech "n" and content "apple" the row reads "n. apple"; speech alone gives "n. ";
        // with no speech the content is shown unchanged, even when empty or null.
        if (!TextUtils.isEmpty(speech) && !TextUtils.isEmpty(content)) {
            content = speech + ". " + content;
        } else if (!TextUtils.isEmpty(speech)) {
            content =speech + ". ";
        }
        helper.setText(R.id.tv_explain_content, content);
    }
}
