/*
 * Binds a SwitchClassDialog's list and its cancel and submit round buttons. unbind sets all three
 * to null and throws if it is called a second time.
 */
package cn.torverex.yj.umsfront.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;

public class SwitchClassDialog_ViewBinding implements Unbinder {
  private SwitchClassDialog target;

  @UiThread
  public SwitchClassDialog_ViewBinding(SwitchClassDialog target, View source) {
    this.target = target;

    // Each id must be present and of the named class, or the constructor throws with the quoted
    // field name, and the fields after the failing one stay unset.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", RoundTextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchClassDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mBtnCancel = null;
    target.mBtnSubmit = null;
  }
}
