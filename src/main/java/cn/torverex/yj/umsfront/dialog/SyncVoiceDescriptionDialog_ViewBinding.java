/*
 * Binds the cancel image and the description text of a SyncVoiceDescriptionDialog, and clears both
 * in unbind.
 */
package cn.torverex.yj.umsfront.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;

public class SyncVoiceDescriptionDialog_ViewBinding implements Unbinder {
  private SyncVoiceDescriptionDialog target;

  @UiThread
  public SyncVoiceDescriptionDialog_ViewBinding(SyncVoiceDescriptionDialog target, View source) {
    this.target = target;

    // The cancel control is an ImageView, not a button class, so the view at btn_cancel must be an
    // ImageView or a subclass of it, or binding throws.
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", ImageView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncVoiceDescriptionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCancel = null;
    target.mTvDesc = null;
  }
}
