/*
 * Collects the text of a comment or a reply in a full-screen, bottom-gravity dialog and hands it
 * to an OnCommitSubmitListener. The reply target (comment id, user id, user name) must be set
 * through the setters before initView runs; it is passed back unchanged along with the text. A
 * non-empty reply user name switches the hint to a reply prompt. Tapping the surrounding container
 * hides the keyboard and calls finishSelf, and focus plus keyboard are requested shortly after
 * setup.
 */
package cn.torverex.yj.umsfront.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.KeyboardUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment;

public class CommentInputDialog extends BaseDialogFragment {

    TextView mBtnSubmit;
    View mFContainer;
    EditText mEtInput;
    private OnCommitSubmitListener mListener;
    private String replyCommentId;
    private String replyUserId;
    private String replyUserName;

    public static CommentInputDialog newInstance(OnCommitSubmitListener listener) {
        Bundle bundle = new Bundle();
        CommentInputDialog mDialog = new CommentInputDialog();
        mDialog.setArguments(bundle);
        mDialog.setListener(listener);
        return mDialog;
    }

    public String getReplyCommentId() {
        return replyCommentId;
    }

    public void setReplyCommentId(String replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.dialog_comment_input;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        // Neither back press nor touches outside cancel the dialog, leaving the container click as
        // the way to close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    protected void initView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        if (replyUserName != null && !replyUserName.isEmpty()) {
            mEtInput.setHint("回复：" + replyUserName);
        } else {
            mEtInput.setHint("说点什么");
        }
        mBtnSubmit.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // The keyboard is hidden on every click, even when the text is empty. When no
                // listener is set, the click does nothing else.
                KeyboardUtils.hideSoftInput(mEtInput);
                if (mListener != null) {
                    // Whitespace-only input counts as empty: for example, three spaces trim to
                    // length 0 and show the toast. Non-empty input, however, is submitted
                    // untrimmed.
                    if (mEtInput.getText().toString().trim().length() == 0) {
                        toast("评论不能为空");
                        return;
                    }
                    // Submitting does not call finishSelf, so closing the dialog is left to the
                    // listener or to the container click.
                    mListener.onSubmit(replyCommentId, replyUserId, replyUserName, mEtInput.getText().toString());
                }
            }
        });
        mFContainer.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                KeyboardUtils.hideSoftInput(mEtInput);
                finishSelf();
            }
        });
        // Focus and the soft keyboard are requested 200 ms later on the Global handler, after
        // initView has returned, rather than during setup.
        Global.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mEtInput.requestFocus();
                KeyboardUtils.showSoftInput(mEtInput);
            }
        }, 200);
    }

    @Override
    protected int initGravity() {
        return Gravity.BOTTOM;
    }

    public OnCommitSubmitListener getListener() {
        return mListener;
    }

    public void setListener(OnCommitSubmitListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void bindView(View rootView) {
        mEtInput = rootView.findViewById(R.id.et_input);
        mBtnSubmit = rootView.findViewById(R.id.btn_submit);
        mFContainer = rootView.findViewById(R.id.fl_container);
    }

    public interface OnCommitSubmitListener {
        void onSubmit(String replyCommentId, String replyUserId, String replyUserName, String desc);
    }
}
