/*
 * Shows a centered tip dialog with a message and two buttons: cancel only dismisses, while the
 * confirm button calls OnButtonClickListener.onDefine and then dismisses. The message and both
 * listeners are kept in fields set by the factory methods, not in the arguments Bundle. The
 * optional OnDismissListener is fired from onDestroy, so it runs whichever button closed the
 * dialog.
 */
package cn.torverex.yj.umsfront.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment;

public class TextTipsDialog extends BaseDialogFragment {
    private TextView tvDetail;
    private TextView tvCancel;
    private TextView tvDefine;

    private OnButtonClickListener mListener;
    private OnDismissListener mDismissListener;
    private String mTips;

    /**
     * The Bundle is empty and attached only so getArguments is non-null; the tips text and
     * listener go into plain fields.
     */
    public static TextTipsDialog newInstance(String tips, OnButtonClickListener listener) {
        Bundle bundle = new Bundle();
        TextTipsDialog dialog = new TextTipsDialog();
        dialog.setArguments(bundle);
        dialog.setListener(listener);
        dialog.setTips(tips);
        return dialog;
    }

    /**
     * Same as the two-argument factory, plus a listener that is called when the fragment is
     * destroyed.
     */
    public static TextTipsDialog newInstance(String tips, OnButtonClickListener listener, OnDismissListener dismissListener) {
        Bundle bundle = new Bundle();
        TextTipsDialog dialog = new TextTipsDialog();
        dialog.setArguments(bundle);
        dialog.setListener(listener);
        dialog.setTips(tips);
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.dialog_text_tips;
    }

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        // With both flags off, neither an outside touch nor the back key closes the dialog, so the
        // two buttons are the only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    protected void initView() {
        setWidth(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_300));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // tvDetail and both buttons must already be set by bindView before this runs, or these
        // calls throw NullPointerException.
        tvDetail.setText(mTips);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes without notifying mListener.
                dismiss();
            }
        });
        tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss is called; with no listener set the button
                // still closes the dialog.
                if (mListener != null) {
                    mListener.onDefine();
                }
                dismiss();
            }
        });
    }

    @Override
    protected void bindView(View view) {
        tvDetail = view.findViewById(R.id.tv_detail);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvDefine = (TextView) view.findViewById(R.id.tv_define);
    }

    @Override
    public void onDestroy() {
        // Because this fires on destroy rather than from a button, the listener is told once per
        // destruction whichever way the dialog was closed.
        if (mDismissListener != null) {
            mDismissListener.onDismiss();
        }
        super.onDestroy();
    }

    public TextTipsDialog.OnButtonClickListener getListener() {
        return mListener;
    }

    public void setListener(TextTipsDialog.OnButtonClickListener mListener) {
        this.mListener = mListener;
    }

    public void setDismissListener(OnDismissListener mDismissListener) {
        this.mDismissListener = mDismissListener;
    }

    public void setTips(String mTips) {
        this.mTips = mTips;
    }

    public interface OnButtonClickListener {
        void onDefine();
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
