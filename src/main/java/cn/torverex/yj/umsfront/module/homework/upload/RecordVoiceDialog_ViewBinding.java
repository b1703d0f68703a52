/*
 * Binds RecordVoiceDialog's wave view, time label, play icon and cancel button from a given root
 * view. It implements Unbinder directly, with no base binding. Construction and unbind are
 * therefore the whole life cycle: fields are set once, then cleared once.
 */
package cn.torverex.yj.umsfront.module.homework.upload;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.widget.VoiceWaveView;

public class RecordVoiceDialog_ViewBinding implements Unbinder {
    private RecordVoiceDialog target;

    @UiThread
    public RecordVoiceDialog_ViewBinding(RecordVoiceDialog target, View source) {
        this.target = target;

        target.mVwvVoice = Utils.findRequiredViewAsType(source, R.id.vwv_voice, "field 'mVwvVoice'", VoiceWaveView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
        // The cancel button is taken as a plain View, with no class check.
        target.mBtnCancel = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordVoiceDialog target = this.target;
        // Calling unbind again after target is cleared throws instead of returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVwvVoice = null;
        target.mTvTime = null;
        target.mIvPlay = null;
        target.mBtnCancel = null;
    }
}
