/*
 * Confirms one of two phone-number actions chosen by an int type: 1 shows the unbind-student-phone
 * title, text and submit label, and any other value shows the replace-phone-number ones. The type
 * travels in the arguments Bundle, while the click listener is a plain field. Submit forwards the
 * click to that listener and then closes; cancel only closes.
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

public class UnbindPhoneDialog extends BaseDialogFragment {
    private View.OnClickListener mListener;
    private int mType;
    TextView mTvTitle;
    TextView mTvText;
    RoundTextView mBtnCancel;
    RoundTextView mBtnSubmit;

    /**
     * type is stored under the key "type" and read back in initView.
     */
    public static UnbindPhoneDialog newInstance(int type, View.OnClickListener listener) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        UnbindPhoneDialog dialog = new UnbindPhoneDialog();
        dialog.setArguments(bundle);
        dialog.setListener(listener);
        return dialog;
    }

    public void setListener(View.OnClickListener l) {
        mListener = l;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.dialog_unbind_phone;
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
        // newInstance attaches a Bundle, so getArguments is non-null here; a missing key reads as
        // 0, which falls into the replace branch.
        mType = getArguments().getInt("type");
        if (mType == 1) {
            mTvTitle.setText(ResourcesUtils.getString(R.string.unbind_student_phone_dialog_title));
            mTvText.setText(ResourcesUtils.getString(R.string.unbind_student_phone_dialog_text));
            mBtnSubmit.setText(ResourcesUtils.getString(R.string.continue_to_lift));
        } else {
            mTvTitle.setText(ResourcesUtils.getString(R.string.replace_phone_number_dialog_title));
            mTvText.setText(ResourcesUtils.getString(R.string.replace_phone_number_dialog_text));
            mBtnSubmit.setText(ResourcesUtils.getString(R.string.continue_to_replace));
        }
        mBtnCancel.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                finishSelf();
            }
        });
        mBtnSubmit.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // The submit button's view is passed on as the click source, and the dialog closes
                // after the listener returns, whether or not one was set.
                if (mListener != null) {
                    mListener.onClick(v);
                }
                finishSelf();
            }
        });
    }

    @Override
    protected void bindView(View view) {
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvText = view.findViewById(R.id.tv_text);
        mBtnCancel = view.findViewById(R.id.btn_cancel);
        mBtnSubmit = view.findViewById(R.id.btn_submit);
    }
}
