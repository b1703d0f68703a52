/*
 * Binds the input field, submit button and container of a MicroLessonCommentInputDialog, and
 * clears them in unbind, in the same way as the comment input dialog's binding.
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

public class MicroLessonCommentInputDialog_ViewBinding implements Unbinder {
  private MicroLessonCommentInputDialog target;

  @UiThread
  public MicroLessonCommentInputDialog_ViewBinding(MicroLessonCommentInputDialog target,
      View source) {
    this.target = target;

    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    // Unlike the other comment input dialog, this container is read from f_container, not
    // fl_container, so a layout without f_container makes the constructor throw.
    target.mFContainer = Utils.findRequiredView(source, R.id.f_container, "field 'mFContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MicroLessonCommentInputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInput = null;
    target.mBtnSubmit = null;
    target.mFContainer = null;
  }
}
