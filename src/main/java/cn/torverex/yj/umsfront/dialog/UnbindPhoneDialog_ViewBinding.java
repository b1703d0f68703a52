/*
 * Binds the title and body text and the cancel and submit round buttons of an UnbindPhoneDialog,
 * and clears all four fields in unbind.
 */
package cn.torverex.yj.umsfront.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;

public class UnbindPhoneDialog_ViewBinding implements Unbinder {
  private UnbindPhoneDialog target;

  @UiThread
  public UnbindPhoneDialog_ViewBinding(UnbindPhoneDialog target, View source) {
    this.target = target;

    // Every lookup here is required and typed: text views at tv_title and tv_text, and round text
    // views at both button ids. Binding stops with an exception at the first missing or mistyped
    // view.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", RoundTextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnbindPhoneDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this point the dialog's view fields are null, so any code that reads them after unbind
    // must expect null.
    this.target = null;

    target.mTvTitle = null;
    target.mTvText = null;
    target.mBtnCancel = null;
    target.mBtnSubmit = null;
  }
}
