/*
 * Binds the item_upload_audio_list layout to typed references: an audio player view, a copy
 * button, a record button and a name label, all under a LinearLayout root. Both inflate overloads
 * create the view tree and end in bind. Bind looks up each child by id and builds the holder only
 * when all four are present. All fields are final and set once in the private constructor, so one
 * instance describes one inflated tree.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.widget.HomeworkAudioPlayView;

import com.flyco.roundview.RoundFrameLayout;

/** Layout Context: item_upload_audio_list.xml */
public final class ItemUploadAudioListBinding implements ViewBinding {
    /**
     * Root of the inflated tree. Bind casts the given view to LinearLayout, so a root of any other
     * class fails there with a ClassCastException.
     */
    private final LinearLayout rootView;

  public final HomeworkAudioPlayView audioPlayer;

  public final TextView btnCopy;

  public final RoundFrameLayout btnRecordVoice;

  public final TextView tvAudioName;

  private ItemUploadAudioListBinding(LinearLayout rootView, HomeworkAudioPlayView audioPlayer,
      TextView btnCopy, RoundFrameLayout btnRecordVoice, TextView tvAudioName) {
    this.rootView = rootView;
    this.audioPlayer = audioPlayer;
    this.btnCopy = btnCopy;
    this.btnRecordVoice = btnRecordVoice;
    this.tvAudioName = tvAudioName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemUploadAudioListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemUploadAudioListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens by hand below, so attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_upload_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemUploadAudioListBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in a fixed order, so the exception names the first id missing in that
      // order. If both btn_copy and tv_audio_name are absent, the message names btn_copy.
      id = R.id.audio_player;
      HomeworkAudioPlayView audioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_record_voice;
      RoundFrameLayout btnRecordVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordVoice == null) {
        break missingId;
      }

      id = R.id.tv_audio_name;
      TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      return new ItemUploadAudioListBinding((LinearLayout) rootView, audioPlayer, btnCopy,
          btnRecordVoice, tvAudioName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
