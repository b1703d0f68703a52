/*
 * Binds the header image, name and number labels, content frame and add button of
 * SwitchStudentActivity to its fields from a root view, and clears all five on unbind. The
 * constructor runs the base binding before its own lookups. Unbind reverses that order, clearing
 * this class's fields before delegating, so the base binding outlives them.
 */
package cn.torverex.yj.umsfront.module.user.switchstudent;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;

import com.flyco.roundview.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SwitchStudentActivity_ViewBinding extends BaseActivity_ViewBinding {

    private SwitchStudentActivity target;

    @UiThread
    public SwitchStudentActivity_ViewBinding(SwitchStudentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SwitchStudentActivity_ViewBinding(SwitchStudentActivity target, View source) {
        super(target, source);

        this.target = target;

        // Lookups run in field order, so the first missing or mistyped view throws and leaves the
        // later fields unset.
        target.mCivHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'mCivHeader'", CircleImageView.class);
        target.mTvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mTvStudentName'", TextView.class);
        target.mTvStudentNumber = Utils.findRequiredViewAsType(source, R.id.tv_student_number, "field 'mTvStudentNumber'", TextView.class);
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
        target.mBtnAddStudent = Utils.findRequiredViewAsType(source, R.id.btn_add_student, "field 'mBtnAddStudent'", RoundTextView.class);
    }

    @Override
    public void unbind() {
        SwitchStudentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields means a repeated call hits the check above and
        // throws.
        this.target = null;

        target.mCivHeader = null;
        target.mTvStudentName = null;
        target.mTvStudentNumber = null;
        target.mFlContent = null;
        target.mBtnAddStudent = null;

        super.unbind();
    }

}
