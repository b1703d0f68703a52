/*
 * Binds the activity_add_student layout: a submit button and two text inputs. inflate creates the
 * views and always goes through bind, which finds each required child by id before the private
 * constructor runs. A missing id stops binding with an exception that names it.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;

/**
 * 添加学生
 */
public final class ActivityAddStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnSubmit;

  @NonNull
  public final EditText etStudentName;

  @NonNull
  public final EditText etStudentNumber;

  /**
   * Private, and called only from bind after all three lookups succeed, so no field is ever null.
   */
  private ActivityAddStudentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnSubmit, @NonNull EditText etStudentName,
      @NonNull EditText etStudentNumber) {
    this.rootView = rootView;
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
  public static ActivityAddStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the new root. When attachToParent is true,
    // the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_add_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddStudentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, for
    // example et_student_number if only that field is absent.
    missingId: {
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

      return new ActivityAddStudentBinding((LinearLayout) rootView, btnSubmit, etStudentName,
          etStudentNumber);
    }
    // Turns the numeric id into its resource name so the NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
