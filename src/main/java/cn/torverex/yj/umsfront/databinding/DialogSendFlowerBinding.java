/*
 * Binds the dialog_send_flower layout, which has two RoundTextView buttons, cancel and submit,
 * under a RoundLinearLayout root. inflate produces the view and delegates to bind. bind finds both
 * buttons by id or throws naming the first one missing.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

public final class DialogSendFlowerBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView btnCancel;

  @NonNull
  public final RoundTextView btnSubmit;

  private DialogSendFlowerBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView btnCancel, @NonNull RoundTextView btnSubmit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and uses default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false here; when attachToParent is true, the root is added with addView
    // after inflating, and bind still gets the root itself.
    View root = inflater.inflate(R.layout.dialog_send_flower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendFlowerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // btn_cancel is checked first, so if both buttons were absent, the error would name
      // btn_cancel.
      RoundTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Both buttons exist at this point; the root must be a RoundLinearLayout or the cast throws.
      return new DialogSendFlowerBinding((RoundLinearLayout) rootView, btnCancel, btnSubmit);
    }
    // id holds R.id.btn_cancel or R.id.btn_submit, depending on which lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
