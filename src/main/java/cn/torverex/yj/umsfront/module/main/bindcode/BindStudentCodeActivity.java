/*
 * Form screen where the user enters a student name and number to bind a student to the account.
 * Both text watchers restyle their field and re-run initSubmitButton, which enables submit only
 * when both trimmed fields are non-empty. Submitting hands the text to the presenter, which calls
 * bindSucc on success; bindSucc sets RESULT_OK and closes the screen, so a caller that used
 * REQ_CODE receives the result. Skipping closes the screen without setting a result.
 */
package cn.torverex.yj.umsfront.module.main.bindcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.flyco.roundview.RoundTextView;

public class BindStudentCodeActivity extends BaseActivity<BindStudentCodeContract.Presenter> implements BindStudentCodeContract.View {

    /**
     * Request code used by both start methods, so the calling activity or fragment can match the
     * reply in onActivityResult.
     */
    public static final int REQ_CODE = 1006;


    private EditText mEtStudentNumber;
    private ImageView mBtnClearCode;
    private EditText mEtStudentName;
    private ImageView mBtnClearName;
    private RoundTextView mBtnSubmit;
    private TextView mBtnNoBind;

    public static void start(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), BindStudentCodeActivity.class);
        // The result goes back to this fragment's onActivityResult rather than to its host
        // activity.
        fragment.startActivityForResult(intent, REQ_CODE);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BindStudentCodeActivity.class);
        if (context instanceof Activity) {   //如果上下文是activity则不需要添加该标志
            ((Activity) context).startActivityForResult(intent, REQ_CODE);
        } else {
            // Without an activity there is no caller to receive a result, so the screen is started
            // plainly and RESULT_OK reaches no one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BindStudentCodePresenter(this);
    }

    @Override
    protected void initView() {

        // Must run first, because every listener below uses the fields it sets.
        bindView(mRootView);

        //清除学号
        mBtnClearCode.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                mEtStudentNumber.setText("");
            }
        });

        //清除姓名
        mBtnClearName.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                mEtStudentName.setText("");
            }
        });

        //提交
        mBtnSubmit.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // Values are passed untrimmed; the presenter's emptiness checks act as a second
                // guard behind the button state.
                String studentName = mEtStudentName.getText().toString();
                String studentNumber = mEtStudentNumber.getText().toString();
                mPresenter.addStudent(studentName, studentNumber);
            }
        });

        //暂不绑定
        mBtnNoBind.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // Closing without setResult leaves RESULT_CANCELED for a caller that asked for a
                // result.
                finish();
            }
        });

        mEtStudentNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Bold depends on the raw length while the button uses trimmed text, so a field
                // holding only spaces turns bold yet submit stays disabled.
                if (s.toString().length() == 0) {
                    BaseUtils.setTextBold(mEtStudentNumber, false);
                } else {
                    BaseUtils.setTextBold(mEtStudentNumber);
                }
                initSubmitButton();
            }
        });

        mEtStudentName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    BaseUtils.setTextBold(mEtStudentName, false);
                } else {
                    BaseUtils.setTextBold(mEtStudentName);
                }
                initSubmitButton();
            }
        });

        // Sets the button state for the fields' starting contents, since the watchers fire only
        // when the text changes.
        initSubmitButton();
    }

    @Override
    protected void initData() {


    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_bind_student_code;
    }

    @Override
    public void bindSucc() {
        toast(ResourcesUtils.getString(R.string.bind_successfully));
        // Set before finish() so the result is attached when the screen closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * 检测提交按钮
     */
    private void initSubmitButton() {
        String studentName = mEtStudentName.getText().toString().trim();
        String studentNumber = mEtStudentNumber.getText().toString().trim();
        // With name "A" and number " ", the trimmed number is empty, so the button is disabled and
        // drawn in the faded colour.
        if (studentName.length() > 0 && studentNumber.length() > 0) {
            mBtnSubmit.setEnabled(true);
            mBtnSubmit.getDelegate().setBackgroundColor(ResourcesUtils.getColor((R.color.C_FF7429)));
        } else {
            mBtnSubmit.setEnabled(false);
            // Takes a colour string here, unlike the resource id used for the enabled state.
            mBtnSubmit.getDelegate().setBackgroundColor(ResourcesUtils.getColor(("#33FF7429")));
        }
    }

    /**
     * findViewById
     */
    private void bindView(View v) {
        mEtStudentNumber = (EditText) v.findViewById(R.id.et_student_number);
        mBtnClearCode = (ImageView) v.findViewById(R.id.btn_clear_code);
        mEtStudentName = (EditText) v.findViewById(R.id.et_student_name);
        mBtnClearName = (ImageView) v.findViewById(R.id.btn_clear_name);
        mBtnSubmit = (RoundTextView) v.findViewById(R.id.btn_submit);
        mBtnNoBind = (TextView) v.findViewById(R.id.btn_no_bind);
    }
}
