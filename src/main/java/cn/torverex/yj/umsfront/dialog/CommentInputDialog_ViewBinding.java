/*
 * Binds the input field, the submit button and a container view of a CommentInputDialog, and sets
 * them to null in unbind.
 */
package cn.torverex.yj.umsfront.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;

public class CommentInputDialog_ViewBinding implements Unbinder {
  private CommentInputDialog target;

  @UiThread
  public CommentInputDialog_ViewBinding(CommentInputDialog target, View source) {
    this.target = target;

    // Typed lookups cast the view they find, so an id that resolves to another class throws
    // instead of storing a wrong type.
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    // The container is found by fl_container but kept as a plain View, so any view class under
    // that id is accepted.
    target.mFContainer = Utils.findRequiredView(source, R.id.fl_container, "field 'mFContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentInputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInput = null;
    target.mBtnSubmit = null;
    target.mFContainer = null;
  }
}
