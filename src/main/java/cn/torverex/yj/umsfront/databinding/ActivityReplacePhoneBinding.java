/*
 * Binds activity_replace_phone, holding its LinearLayout root plus a RoundTextView and two
 * TextViews. inflate builds the tree and passes its root to bind, which resolves each child by id
 * in declaration order before the private constructor runs. A missing id ends in a
 * NullPointerException that names it.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;

public final class ActivityReplacePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnReplacePhone;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so instances come only from bind, after every reference has passed its null check.
   */
  private ActivityReplacePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnReplacePhone, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnReplacePhone = btnReplacePhone;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplacePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplacePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; attaching happens in the
    // branch below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_replace_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplacePhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_replace_phone;
      // findChildViewById is generic, so the found view is cast to RoundTextView on assignment; if
      // the layout declares another widget type under btn_replace_phone, this throws
      // ClassCastException rather than the missing-view message.
      RoundTextView btnReplacePhone = ViewBindings.findChildViewById(rootView, id);
      if (btnReplacePhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ActivityReplacePhoneBinding((LinearLayout) rootView, btnReplacePhone, tvPhoneNumber,
          tvText);
    }
    // id still holds the id whose lookup failed, e.g. R.id.tv_text when the first two views exist
    // but tv_text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
