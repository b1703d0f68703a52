/*
 * Looks up the activity's text view under a root view and stores it in the activity, then nulls it
 * on unbind; the base binding is set up first and released last, wrapping this class's work.
 */
package cn.torverex.yj.umsfront.module.user.phonelist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;

public class BindPhoneListActivity_ViewBinding extends BaseActivity_ViewBinding {

    private BindPhoneListActivity target;

    @UiThread
    public BindPhoneListActivity_ViewBinding(BindPhoneListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneListActivity_ViewBinding(BindPhoneListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    }

    @Override
    public void unbind() {
        BindPhoneListActivity target = this.target;
        // A second unbind finds the target already cleared and throws instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvText = null;

        super.unbind();
    }

}
