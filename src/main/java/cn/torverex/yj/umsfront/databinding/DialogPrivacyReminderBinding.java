/*
 * Binds the dialog_privacy_reminder layout to final fields: two RoundTextView buttons and a text
 * view under a RoundLinearLayout root. Each inflate overload funnels into bind, which looks up
 * btn_cancel, btn_submit and tv_text in that order. It stops at the first missing one and throws
 * with its resource name, so a returned binding always has every field set.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

public final class DialogPrivacyReminderBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView btnCancel;

  @NonNull
  public final RoundTextView btnSubmit;

  @NonNull
  public final TextView tvText;

  private DialogPrivacyReminderBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView btnCancel, @NonNull RoundTextView btnSubmit,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is created detached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not forwarded to the inflater; attaching happens through addView
    // afterwards, so bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.dialog_privacy_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyReminderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // Assigning the result to RoundTextView also checks the type, so a view of another class
      // under this id fails with a ClassCastException rather than being reported as missing.
      RoundTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must be a RoundLinearLayout for this cast to pass.
      return new DialogPrivacyReminderBinding((RoundLinearLayout) rootView, btnCancel, btnSubmit,
          tvText);
    }
    // id still holds whichever of the three ids failed, e.g. R.id.btn_submit when only the submit
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
