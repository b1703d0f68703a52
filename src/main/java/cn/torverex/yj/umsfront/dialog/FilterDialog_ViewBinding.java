/*
 * Binds a FilterDialog's list and its reset and submit buttons to its fields. unbind clears all
 * three and may run once per binding.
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

public class FilterDialog_ViewBinding implements Unbinder {
  private FilterDialog target;

  @UiThread
  public FilterDialog_ViewBinding(FilterDialog target, View source) {
    this.target = target;

    // All three lookups are required and typed, so the layout must hold a RecyclerView at rv_list
    // and round text views at both button ids, or binding throws.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mBtnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'mBtnReset'", RoundTextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterDialog target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mBtnReset = null;
    target.mBtnSubmit = null;
  }
}
