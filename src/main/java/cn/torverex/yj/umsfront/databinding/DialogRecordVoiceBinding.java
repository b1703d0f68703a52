/*
 * Gives typed access to the dialog_record_voice layout: a cancel image, a play image, a time text
 * and a VoiceWaveView, all under a RoundLinearLayout root. inflate creates the view tree and
 * passes it to bind. bind resolves the four children in a fixed order and either builds the
 * binding or throws at the first id it cannot find. Callers work through the public final fields
 * and getRoot after that.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.widget.VoiceWaveView;

import com.flyco.roundview.RoundLinearLayout;

public final class DialogRecordVoiceBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final VoiceWaveView vwvVoice;

  private DialogRecordVoiceBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView btnCancel, @NonNull ImageView ivPlay, @NonNull TextView tvTime,
      @NonNull VoiceWaveView vwvVoice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivPlay = ivPlay;
    this.tvTime = tvTime;
    this.vwvVoice = vwvVoice;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root without a parent, so it is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only shapes the root's layout params; adding it to the parent is
    // left to the explicit addView step, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_record_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordVoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      // Lookup order is btn_cancel, iv_play, tv_time, then vwv_voice; when several are missing,
      // the first in this order is the one reported.
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vwv_voice;
      // The assignment requires the found view to be a VoiceWaveView; a plain view with this id
      // would throw a ClassCastException here.
      VoiceWaveView vwvVoice = ViewBindings.findChildViewById(rootView, id);
      if (vwvVoice == null) {
        break missingId;
      }

      // Only reached once all four children were found; the cast requires a RoundLinearLayout
      // root.
      return new DialogRecordVoiceBinding((RoundLinearLayout) rootView, btnCancel, ivPlay, tvTime,
          vwvVoice);
    }
    // The label-break leaves id set to the failing lookup, and getResourceName converts it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
