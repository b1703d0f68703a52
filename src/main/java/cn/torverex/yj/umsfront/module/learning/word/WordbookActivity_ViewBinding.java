/*
 * Binds the LinearLayout with id ll_add of a WordbookActivity into its mLLAdd field and clears it
 * on unbind, after the superclass binding has handled the same view root.
 */
package cn.torverex.yj.umsfront.module.learning.word;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;

public class WordbookActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WordbookActivity target;

    @UiThread
    public WordbookActivity_ViewBinding(WordbookActivity target) {
        // Without an explicit root the whole window decor view is searched, so the layout holding
        // ll_add must already be in the window or the lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WordbookActivity_ViewBinding(WordbookActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mLLAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'mLLAdd'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WordbookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLAdd = null;

        super.unbind();
    }
}
