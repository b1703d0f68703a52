/*
 * Binds four buttons of a CircleShareDialog to its fields: two share targets, cancel and delete.
 * unbind clears all four.
 */
package cn.torverex.yj.umsfront.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;

public class CircleShareDialog_ViewBinding implements Unbinder {
  private CircleShareDialog target;

  @UiThread
  public CircleShareDialog_ViewBinding(CircleShareDialog target, View source) {
    this.target = target;

    // findRequiredView checks only that the id exists, not the view's class, so these fields
    // accept any View; a missing id throws with the quoted field name.
    target.mBtnShareWx = Utils.findRequiredView(source, R.id.btn_share_wx, "field 'mBtnShareWx'");
    target.mBtnShareWxCircle = Utils.findRequiredView(source, R.id.btn_share_wx_circle, "field 'mBtnShareWxCircle'");
    target.mBtnCancel = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'");
    target.mBtnDelete = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind throw rather than clear the fields
    // twice.
    this.target = null;

    target.mBtnShareWx = null;
    target.mBtnShareWxCircle = null;
    target.mBtnCancel = null;
    target.mBtnDelete = null;
  }
}
