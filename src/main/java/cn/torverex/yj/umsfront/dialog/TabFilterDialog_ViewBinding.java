/*
 * Binds a TabFilterDialog's list, a container view and a cancel view, then clears them in unbind.
 */
package cn.torverex.yj.umsfront.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;

public class TabFilterDialog_ViewBinding implements Unbinder {
  private TabFilterDialog target;

  @UiThread
  public TabFilterDialog_ViewBinding(TabFilterDialog target, View source) {
    this.target = target;

    // Only the list is type-checked. The container and cancel are taken as plain views from
    // ll_container and btn_cancel, and binding throws if any of the three is absent.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mLlContainer = Utils.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mBtnCancel = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TabFilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mLlContainer = null;
    target.mBtnCancel = null;
  }
}
