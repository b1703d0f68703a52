/*
 * Binds dialog_clear_cache, a rounded root with two RoundTextView actions (btnCancel and
 * btnSubmit) and a detail TextView. inflate builds the view tree and bind confirms each of the
 * three children exists before constructing the instance. Callers then read the fields directly
 * and use getRoot as the dialog's content view.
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

public final class DialogClearCacheBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView btnCancel;

  @NonNull
  public final RoundTextView btnSubmit;

  @NonNull
  public final TextView tvDetail;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private DialogClearCacheBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView btnCancel, @NonNull RoundTextView btnSubmit,
      @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that bind always gets the inflated root. When a parent is given it
    // contributes only layout params, and the real attach is the addView step below.
    View root = inflater.inflate(R.layout.dialog_clear_cache, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is btn_cancel, btn_submit, tv_detail, and a lookup runs only if all earlier ones
   * succeeded. Example: a layout lacking btn_cancel fails on the first check, and the message
   * names btn_cancel even if the other two are also absent.
   */
  @NonNull
  public static DialogClearCacheBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      RoundTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // The root is cast to RoundLinearLayout, which must match the layout's actual root type.
      return new DialogClearCacheBinding((RoundLinearLayout) rootView, btnCancel, btnSubmit,
          tvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
