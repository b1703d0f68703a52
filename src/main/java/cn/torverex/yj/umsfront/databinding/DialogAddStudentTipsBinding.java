/*
 * Binds the dialog_add_student_tips layout: a rounded linear root holding a RoundTextView named
 * btnSubmit and a detail TextView. inflate produces the tree and bind resolves both children,
 * throwing if either is absent. The returned instance exposes the two children as fields and the
 * root through getRoot.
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

public final class DialogAddStudentTipsBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView btnSubmit;

  @NonNull
  public final TextView tvDetail;

  /**
   * Reached only from bind, so both child references have been checked non-null before storage.
   */
  private DialogAddStudentTipsBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView btnSubmit, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddStudentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddStudentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; attaching is a separate step so the
    // root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.dialog_add_student_tips, parent, false);
    // A true attachToParent with a null parent would fail on this call, so the two arguments must
    // agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries btn_submit, then tv_detail. A break leaves id on the view that was not found. Example:
   * when btn_submit exists but tv_detail does not, the exception names tv_detail.
   */
  @NonNull
  public static DialogAddStudentTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      // The root must be a RoundLinearLayout, or this cast throws.
      return new DialogAddStudentTipsBinding((RoundLinearLayout) rootView, btnSubmit, tvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
