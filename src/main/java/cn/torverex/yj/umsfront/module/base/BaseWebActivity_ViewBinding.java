/*
 * Adds a progress bar and a CustomWebView to the activity binding. Both lookups are required, so a
 * layout lacking pb_progress or wv_view, or holding another view type there, makes construction
 * throw. The superclass binds the refresh layout first; unbind nulls these two fields, then lets
 * the superclass clear its own.
 */
package cn.torverex.yj.umsfront.module.base;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.widget.CustomWebView;

public class BaseWebActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * This is kept apart from the superclass's private reference so this level can clear its own
     * fields through the subtype.
     */
    private BaseWebActivity target;

    @UiThread
    public BaseWebActivity_ViewBinding(BaseWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseWebActivity_ViewBinding(BaseWebActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPbProgress'", ProgressBar.class);
        target.mWvView = Utils.findRequiredViewAsType(source, R.id.wv_view, "field 'mWvView'", CustomWebView.class);
    }

    @Override
    public void unbind() {
        BaseWebActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPbProgress = null;
        target.mWvView = null;
        super.unbind();
    }
}
