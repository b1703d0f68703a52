/*
 * Screen where a user types a student name and number and submits them. The submit tap hands both
 * trimmed strings to the presenter, which validates them and calls the model. On success the
 * presenter calls addSucc, which returns RESULT_OK to the caller. On failure loadFailed shows the
 * message in a dialog and keeps the screen open.
 */
package cn.torverex.yj.umsfront.module.user.addstudent;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.dialog.AddStudentTipsDialog;
import cn.torverex.yj.umsfront.module.base.BaseActivity;

import com.flyco.roundview.RoundTextView;

/**
 * 添加学生 页面
 */
public class AddStudentActivity extends BaseActivity<AddStudentContract.Presenter> implements AddStudentContract.View {
    /**
     * Request code the caller receives in onActivityResult; start always launches with it, so
     * callers match on 1007.
     */
    public static final int REQ_CODE = 1007;
    private EditText mEtStudentName;
    private EditText mEtStudentNumber;
    private RoundTextView mBtnSubmit;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AddStudentActivity.class);
        activity.startActivityForResult(intent, REQ_CODE);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddStudentPresenter(this);
    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.add_student);
    }

    @Override
    protected void initView() {
        bindView(mRootView);
        if (mTbToolbar != null) {
            mTbToolbar.setBackgroundColor(ResourcesUtils.getColor(R.color.white));
        }
        // Both texts are trimmed here, so a field holding only spaces reaches the presenter as an
        // empty string and is rejected there.
        mBtnSubmit.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                mPresenter.addStudent(mEtStudentName.getText().toString().trim(), mEtStudentNumber.getText().toString().trim());
            }
        });
    }

    /**
     * Only msg reaches the dialog; code and fromMock are ignored, and the activity stays open so
     * the user can retry.
     */
    @Override
    public void loadFailed(int code, String msg, boolean fromMock) {
        // Dialog提示加学生失败的情况
        AddStudentTipsDialog dialog = AddStudentTipsDialog.newInstance(msg);
        addFragment(dialog);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_student;
    }

    /**
     * Sets RESULT_OK without any data, so the caller learns only that a student was added, not
     * which one.
     */
    @Override
    public void addSucc() {
        setResult(RESULT_OK);
        finish();
    }

    private void bindView(View v) {
        mEtStudentName = v.findViewById(R.id.et_student_name);
        mEtStudentNumber = v.findViewById(R.id.et_student_number);
        mBtnSubmit = v.findViewById(R.id.btn_submit);
    }
}
