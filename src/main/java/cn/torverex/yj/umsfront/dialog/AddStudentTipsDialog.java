/*
 * Shows a warning dialog whose text arrives in the fragment arguments under the key message, and
 * calls finishSelf when the submit button is clicked. newInstance stores the text, bindView finds
 * the two views, and initView reads the text back and wires the button.
 */
package cn.torverex.yj.umsfront.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment;

import com.flyco.roundview.RoundTextView;

/**
 * 添加学生的警告
 */
public class AddStudentTipsDialog extends BaseDialogFragment {

    TextView mTvDetail;
    RoundTextView mBtnSubmit;

    public static AddStudentTipsDialog newInstance(String message) {
        Bundle bundle = new Bundle();
        AddStudentTipsDialog mDialog = new AddStudentTipsDialog();
        bundle.putString("message", message);
        mDialog.setArguments(bundle);
        return mDialog;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.dialog_add_student_tips;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        prohibitCancel(dialog);
    }

    @Override
    protected void initView() {
        setWidth(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_300));

        mBtnSubmit.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                finishSelf();
            }
        });


        // Reads the text saved by newInstance, so the dialog must be created through newInstance,
        // or getArguments returns null. It also relies on bindView having already assigned
        // mTvDetail.
        String message = getArguments().getString("message");
        mTvDetail.setText(message);
    }

    @Override
    protected void bindView(View rootView) {
        mTvDetail = (TextView) rootView.findViewById(R.id.tv_detail);
        mBtnSubmit = (RoundTextView) rootView.findViewById(R.id.btn_submit);
    }


}
