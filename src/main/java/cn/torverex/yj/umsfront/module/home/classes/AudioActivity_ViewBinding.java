/*
 * Binds the required AudioPlayerView of an AudioActivity on top of the base activity binding and
 * releases it on unbind. Construction throws if audio_player is missing or is another type. unbind
 * clears the player field before the base clears the refresh layout, and a second unbind throws.
 */
package cn.torverex.yj.umsfront.module.home.classes;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;
import cn.torverex.yj.umsfront.widget.AudioPlayerView;

public class AudioActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AudioActivity target;

  @UiThread
  public AudioActivity_ViewBinding(AudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioActivity_ViewBinding(AudioActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mAudioPlayer = Utils.findRequiredViewAsType(source, R.id.audio_player, "field 'mAudioPlayer'", AudioPlayerView.class);
  }

  @Override
  public void unbind() {
    AudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAudioPlayer = null;

    super.unbind();
  }
}
