/*
 * Wraps the dialog_sync_voice_description layout: an image used as the cancel control and a
 * description text, under a RoundLinearLayout root. inflate creates the view tree and calls bind.
 * bind finds both children by id and throws at the first missing one, so a returned binding always
 * has both fields set.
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

import com.flyco.roundview.RoundLinearLayout;

public final class DialogSyncVoiceDescriptionBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView tvDesc;

  private DialogSyncVoiceDescriptionBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView btnCancel, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSyncVoiceDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root starts detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyncVoiceDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false; attaching is done explicitly below so bind always receives the
    // inflated root.
    View root = inflater.inflate(R.layout.dialog_sync_voice_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyncVoiceDescriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // btn_cancel is resolved as an ImageView here; in this layout it is an image, so a text view
      // under that id would fail the cast.
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Both lookups passed; the root must be a RoundLinearLayout or the cast throws.
      return new DialogSyncVoiceDescriptionBinding((RoundLinearLayout) rootView, btnCancel, tvDesc);
    }
    // id is R.id.btn_cancel or R.id.tv_desc, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
