/*
 * Wraps the activity_bind_student_code layout so callers reach its two EditTexts, two clear
 * ImageViews, a TextView and a RoundTextView as final fields instead of looking them up by id.
 * inflate builds the view tree and hands its root to bind, and bind resolves the six ids in a
 * fixed order and either returns a holder or throws. Every field is set once in the private
 * constructor, so a holder exists only when all six views were found.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;

public final class ActivityBindStudentCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClearCode;

  @NonNull
  public final ImageView btnClearName;

  @NonNull
  public final TextView btnNoBind;

  @NonNull
  public final RoundTextView btnSubmit;

  @NonNull
  public final EditText etStudentName;

  @NonNull
  public final EditText etStudentNumber;

  private ActivityBindStudentCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClearCode, @NonNull ImageView btnClearName,
      @NonNull TextView btnNoBind, @NonNull RoundTextView btnSubmit,
      @NonNull EditText etStudentName, @NonNull EditText etStudentNumber) {
    this.rootView = rootView;
    this.btnClearCode = btnClearCode;
    this.btnClearName = btnClearName;
    this.btnNoBind = btnNoBind;
    this.btnSubmit = btnSubmit;
    this.etStudentName = etStudentName;
    this.etStudentNumber = etStudentNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindStudentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindStudentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added with
    // addView afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_bind_student_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindStudentCodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run in field order, so with both btn_clear_name and et_student_number absent the
    // exception names btn_clear_name, the earlier one.
    missingId: {
      id = R.id.btn_clear_code;
      ImageView btnClearCode = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCode == null) {
        break missingId;
      }

      id = R.id.btn_clear_name;
      ImageView btnClearName = ViewBindings.findChildViewById(rootView, id);
      if (btnClearName == null) {
        break missingId;
      }

      id = R.id.btn_no_bind;
      TextView btnNoBind = ViewBindings.findChildViewById(rootView, id);
      if (btnNoBind == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_student_name;
      EditText etStudentName = ViewBindings.findChildViewById(rootView, id);
      if (etStudentName == null) {
        break missingId;
      }

      id = R.id.et_student_number;
      EditText etStudentNumber = ViewBindings.findChildViewById(rootView, id);
      if (etStudentNumber == null) {
        break missingId;
      }

      return new ActivityBindStudentCodeBinding((LinearLayout) rootView, btnClearCode,
          btnClearName, btnNoBind, btnSubmit, etStudentName, etStudentNumber);
    }
    // The label missingId and this String share a name without clash, since Java keeps labels and
    // variables apart; getResourceName gives the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
