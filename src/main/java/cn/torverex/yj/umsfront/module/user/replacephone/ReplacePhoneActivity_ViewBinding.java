/*
 * Finds the phone-number and text views of ReplacePhoneActivity under a root view, stores them in
 * the activity, and releases them on unbind; the target field acts as the bound flag, set in the
 * constructor and nulled on the first unbind.
 */
package cn.torverex.yj.umsfront.module.user.replacephone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;

public class ReplacePhoneActivity_ViewBinding extends BaseActivity_ViewBinding {

    private ReplacePhoneActivity target;

    @UiThread
    public ReplacePhoneActivity_ViewBinding(ReplacePhoneActivity target) {
        // The window's decor view is used as the root, so the activity's content must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplacePhoneActivity_ViewBinding(ReplacePhoneActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
        target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    }

    @Override
    public void unbind() {
        ReplacePhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPhoneNumber = null;
        target.mTvText = null;

        super.unbind();
    }

}
