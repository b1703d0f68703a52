/*
 * Binds the student name field, the student number field and the submit button of an
 * AddStudentActivity, and releases them. The one-argument constructor searches the activity's
 * decor view, and the two-argument one searches any given root. Both set up the parent binding
 * before these three fields.
 */
package cn.torverex.yj.umsfront.module.user.addstudent;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;

import com.flyco.roundview.RoundTextView;

public class AddStudentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddStudentActivity target;

  @UiThread
  public AddStudentActivity_ViewBinding(AddStudentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStudentActivity_ViewBinding(AddStudentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both inputs must be EditText and the submit button a RoundTextView, or the lookup throws
    // IllegalStateException naming the field.
    target.mEtStudentName = Utils.findRequiredViewAsType(source, R.id.et_student_name, "field 'mEtStudentName'", EditText.class);
    target.mEtStudentNumber = Utils.findRequiredViewAsType(source, R.id.et_student_number, "field 'mEtStudentNumber'", EditText.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    AddStudentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind throws above rather than touching
    // the activity again.
    this.target = null;

    target.mEtStudentName = null;
    target.mEtStudentNumber = null;
    target.mBtnSubmit = null;

    super.unbind();
  }
}
