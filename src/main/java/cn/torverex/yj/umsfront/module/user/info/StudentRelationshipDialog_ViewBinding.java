/*
 * Binds a StudentRelationshipDialog's cancel and submit buttons and its list to the dialog's
 * fields from a caller-supplied view, and clears them on unbind. Unlike the activity bindings it
 * has no base binding, so nothing else is bound or released here.
 */
package cn.torverex.yj.umsfront.module.user.info;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;

public class StudentRelationshipDialog_ViewBinding implements Unbinder {
  private StudentRelationshipDialog target;

  /**
   * There is no one-argument form, so the caller must pass the root view to search.
   */
  @UiThread
  public StudentRelationshipDialog_ViewBinding(StudentRelationshipDialog target, View source) {
    this.target = target;

    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentRelationshipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCancel = null;
    target.mBtnSubmit = null;
    target.mRvList = null;
  }
}
