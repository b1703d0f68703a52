/*
 * Binds a WordGameActivity's ImageView at iv_bg and LinearLayout at ll_container from a root view
 * into its fields. unbind nulls both, after the superclass has done its setup and before it tears
 * down its own bindings.
 */
package cn.torverex.yj.umsfront.module.learning.word.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;

public class WordGameActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WordGameActivity target;

    @UiThread
    public WordGameActivity_ViewBinding(WordGameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WordGameActivity_ViewBinding(WordGameActivity target, View source) {
        super(target, source);

        this.target = target;

        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WordGameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer holds the activity and any later
        // unbind hits the null check above.
        this.target = null;

        target.ivBg = null;
        target.llContainer = null;

        super.unbind();
    }
}
