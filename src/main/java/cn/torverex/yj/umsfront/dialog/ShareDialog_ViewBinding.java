/*
 * Binds the three share buttons and the cancel button of a ShareDialog, and clears them in unbind.
 */
package cn.torverex.yj.umsfront.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    // The share buttons only need to exist; any view class works for them.
    target.mBtnShareWx = Utils.findRequiredView(source, R.id.btn_share_wx, "field 'mBtnShareWx'");
    target.mBtnShareWxCircle = Utils.findRequiredView(source, R.id.btn_share_wx_circle, "field 'mBtnShareWxCircle'");
    target.mBtnShareQq = Utils.findRequiredView(source, R.id.btn_share_qq, "field 'mBtnShareQq'");
    // Cancel is the only typed lookup here, so the view at btn_cancel must be a TextView or a
    // subclass of it, or binding throws.
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnShareWx = null;
    target.mBtnShareWxCircle = null;
    target.mBtnShareQq = null;
    target.mBtnCancel = null;
  }
}
