/*
 * Binds a WordFollowRecordingDialog's voice wave widget and its submit view, then clears both in
 * unbind.
 */
package cn.torverex.yj.umsfront.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.widget.VoiceWaveView;

public class WordFollowRecordingDialog_ViewBinding implements Unbinder {
  private WordFollowRecordingDialog target;

  @UiThread
  public WordFollowRecordingDialog_ViewBinding(WordFollowRecordingDialog target, View source) {
    this.target = target;

    // The view at vwv_voice must be a VoiceWaveView or a subclass of it, or binding throws. Submit
    // is untyped, so any view class is accepted there.
    target.mVwvVoice = Utils.findRequiredViewAsType(source, R.id.vwv_voice, "field 'mVwvVoice'", VoiceWaveView.class);
    target.mBtnSubmit = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WordFollowRecordingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVwvVoice = null;
    target.mBtnSubmit = null;
  }
}
