/*
 * Binds the single container of a VerifyDialog and clears it in unbind. A second unbind throws
 * because target is already null.
 */
package cn.torverex.yj.umsfront.dialog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;

public class VerifyDialog_ViewBinding implements Unbinder {
  private VerifyDialog target;

  @UiThread
  public VerifyDialog_ViewBinding(VerifyDialog target, View source) {
    this.target = target;

    // The view under fl_container must be a FrameLayout or binding throws.
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog no longer references its container view.
    target.mFlContainer = null;
  }
}
