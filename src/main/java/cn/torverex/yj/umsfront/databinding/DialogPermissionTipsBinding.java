/*
 * Wraps the dialog_permission_tips layout in a typed holder with a ConstraintLayout root and one
 * required child, tv_tips. inflate builds the view tree and hands it to bind, which returns the
 * binding or throws if tv_tips is absent.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

public final class DialogPermissionTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTips;

  private DialogPermissionTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a non-null parent supply layout params without adding the
    // root yet; addView below does that only on request.
    View root = inflater.inflate(R.layout.dialog_permission_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reaching this line means tv_tips was found; the cast also requires the inflated root to be
      // a ConstraintLayout.
      return new DialogPermissionTipsBinding((ConstraintLayout) rootView, tvTips);
    }
    // Only reached through the break, when id still holds R.id.tv_tips, the one id this layout
    // checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
