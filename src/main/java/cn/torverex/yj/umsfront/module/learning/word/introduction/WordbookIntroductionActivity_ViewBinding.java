/*
 * Looks up the tv_name and tv_content TextViews and the iv_img ImageView of a
 * WordbookIntroductionActivity under a root view and assigns them to its fields. unbind reverses
 * this once and then calls the superclass unbind.
 */
package cn.torverex.yj.umsfront.module.learning.word.introduction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;

public class WordbookIntroductionActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WordbookIntroductionActivity target;

    @UiThread
    public WordbookIntroductionActivity_ViewBinding(WordbookIntroductionActivity target) {
        // The decor view covers the whole window, so ids are searched across everything this
        // activity has inflated; tv_name and iv_img resolve within this activity's own window even
        // though other activities here use the same ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WordbookIntroductionActivity_ViewBinding(WordbookIntroductionActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        WordbookIntroductionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvContent = null;
        target.mIvImg = null;

        super.unbind();
    }
}
