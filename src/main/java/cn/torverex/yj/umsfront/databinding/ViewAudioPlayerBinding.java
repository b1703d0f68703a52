/*
 * Gives typed access to the seven child views of the view_audio_player layout, which has a
 * LinearLayout root. The inflate overloads create the layout and pass its root to bind. bind
 * resolves the children by ID in a fixed order and calls the private constructor only when all are
 * found, so no field of an instance is null.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

public final class ViewAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMusicAnimation;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTime;

  private ViewAudioPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMusicAnimation, @NonNull ImageView ivNext, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPre, @NonNull SeekBar seekBar, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivMusicAnimation = ivMusicAnimation;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPre = ivPre;
    this.seekBar = seekBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach off lets the inflater set matching layout params but still
    // return the layout root, which bind needs.
    View root = inflater.inflate(R.layout.view_audio_player, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_music_animation;
      ImageView ivMusicAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicAnimation == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // The assignment casts the found view to SeekBar, so a view of another class with this ID
      // fails here with ClassCastException, not with the missing-ID message.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only now, after all seven lookups, so a root that is not a LinearLayout
      // is detected last.
      return new ViewAudioPlayerBinding((LinearLayout) rootView, ivMusicAnimation, ivNext, ivPlay,
          ivPre, seekBar, tvCurrentTime, tvTime);
    }
    // id still holds the ID of the step that broke out; if iv_next is absent, the message names
    // iv_next even though iv_music_animation was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
