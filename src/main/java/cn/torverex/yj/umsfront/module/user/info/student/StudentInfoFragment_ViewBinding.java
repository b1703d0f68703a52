/*
 * Wires thirteen views of the student-info page, from the circular header image to the
 * switch-school row, into a StudentInfoFragment's fields. Each is looked up by id in the supplied
 * root view after the base fragment binding has run. Unbind nulls every one of those fields and
 * then calls the base unbind, so the fragment must not touch them afterwards. A repeat unbind
 * throws.
 */
package cn.torverex.yj.umsfront.module.user.info.student;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseFragment_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private StudentInfoFragment target;

  @UiThread
  public StudentInfoFragment_ViewBinding(StudentInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    // The header image must be a CircleImageView from the de.hdodenhof library; any other view
    // type at civ_header makes construction throw.
    target.mCivHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'mCivHeader'", CircleImageView.class);
    target.mBtnHeader = Utils.findRequiredViewAsType(source, R.id.btn_header, "field 'mBtnHeader'", RelativeLayout.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvEnglishName = Utils.findRequiredViewAsType(source, R.id.tv_english_name, "field 'mTvEnglishName'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    target.mTvStudentNumber = Utils.findRequiredViewAsType(source, R.id.tv_student_number, "field 'mTvStudentNumber'", TextView.class);
    target.mBtnSwitchAccount = Utils.findRequiredViewAsType(source, R.id.btn_switch_account, "field 'mBtnSwitchAccount'", TextView.class);
    target.mTvBindPhoneList = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_list, "field 'mTvBindPhoneList'", TextView.class);
    // Typed as FrameLayout here, so if the layout changes either view's class, this cast-checked
    // lookup throws on construction.
    target.mBtnBindPhoneList = Utils.findRequiredViewAsType(source, R.id.btn_bind_phone_list, "field 'mBtnBindPhoneList'", FrameLayout.class);
    target.mFlStudentNumber = Utils.findRequiredViewAsType(source, R.id.fl_student_number, "field 'mFlStudentNumber'", FrameLayout.class);
    // Only this lookup is untyped, so mBtnSwitchSchool receives whatever View carries
    // btn_switch_school.
    target.mBtnSwitchSchool = Utils.findRequiredView(source, R.id.btn_switch_school, "field 'mBtnSwitchSchool'");
    target.mTvSwitchSchool = Utils.findRequiredViewAsType(source, R.id.tv_switch_school, "field 'mTvSwitchSchool'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a field added to one list must be added
    // to the other, or the fragment keeps holding that view after unbind.
    target.mCivHeader = null;
    target.mBtnHeader = null;
    target.mTvUserName = null;
    target.mTvEnglishName = null;
    target.mTvBirthday = null;
    target.mTvPhoneNumber = null;
    target.mTvStudentNumber = null;
    target.mBtnSwitchAccount = null;
    target.mTvBindPhoneList = null;
    target.mBtnBindPhoneList = null;
    target.mFlStudentNumber = null;
    target.mBtnSwitchSchool = null;
    target.mTvSwitchSchool = null;

    super.unbind();
  }
}
