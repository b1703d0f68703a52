/*
 * Wires the name input field and submit button of SetNameActivity from the layout into the
 * activity's fields; unbind detaches the target, nulls both fields, then lets the base binding
 * clear what it bound.
 */
package cn.torverex.yj.umsfront.module.user.setname;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;

import com.flyco.roundview.RoundTextView;

public class SetNameActivity_ViewBinding extends BaseActivity_ViewBinding {

    private SetNameActivity target;

    @UiThread
    public SetNameActivity_ViewBinding(SetNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetNameActivity_ViewBinding(SetNameActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the requested class, and
        // the description string names the field in that error.
        target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", RoundTextView.class);
    }

    @Override
    public void unbind() {
        SetNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtInput = null;
        target.mBtnSubmit = null;

        super.unbind();
    }

}
