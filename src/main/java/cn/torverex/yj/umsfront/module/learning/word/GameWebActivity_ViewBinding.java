/*
 * Looks up the progress bar, web view and progress container of a GameWebActivity by resource id
 * and stores them in the activity's fields, then releases them in unbind. The one-argument
 * constructor searches the window's decor view. The superclass binding runs first on the same
 * root. unbind works only once and finishes by unbinding the superclass.
 */
package cn.torverex.yj.umsfront.module.learning.word;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;
import cn.torverex.yj.umsfront.widget.CustomWebView;

public class GameWebActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null once unbind has run, and that null is what makes a second unbind call throw.
     */
    private GameWebActivity target;

    @UiThread
    public GameWebActivity_ViewBinding(GameWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameWebActivity_ViewBinding(GameWebActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPbProgress'", ProgressBar.class);
        target.mWvView = Utils.findRequiredViewAsType(source, R.id.wv_view, "field 'mWvView'", CustomWebView.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GameWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPbProgress = null;
        target.mWvView = null;
        target.llProgress = null;

        super.unbind();
    }
}
