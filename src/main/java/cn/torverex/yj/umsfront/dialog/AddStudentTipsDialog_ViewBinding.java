/*
 * Finds the detail text and submit button in an AddStudentTipsDialog's layout and stores them in
 * its fields. unbind clears them again and may run only once per binding.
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

public class AddStudentTipsDialog_ViewBinding implements Unbinder {
  private AddStudentTipsDialog target;

  @UiThread
  public AddStudentTipsDialog_ViewBinding(AddStudentTipsDialog target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name appears in that error.
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddStudentTipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDetail = null;
    target.mBtnSubmit = null;
  }
}
