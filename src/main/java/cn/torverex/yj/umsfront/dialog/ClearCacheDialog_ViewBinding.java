/*
 * Binds the submit and cancel views of a ClearCacheDialog's layout, and releases both references
 * in unbind so the dialog no longer holds its views.
 */
package cn.torverex.yj.umsfront.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;

public class ClearCacheDialog_ViewBinding implements Unbinder {
  private ClearCacheDialog target;

  @UiThread
  public ClearCacheDialog_ViewBinding(ClearCacheDialog target, View source) {
    this.target = target;

    // Both ids must exist in the source view, or the constructor throws.
    target.mBtnSubmit = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit'");
    target.mBtnCancel = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearCacheDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSubmit = null;
    target.mBtnCancel = null;
  }
}
