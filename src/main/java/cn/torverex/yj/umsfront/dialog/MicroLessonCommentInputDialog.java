/*
 * Bottom-anchored dialog for writing a micro lesson comment, either a new one or a reply. A caller
 * builds it with newInstance and sets any preset text and reply target through the setters before
 * it is shown. It then receives each edit through onEdit and the final text through onSubmit.
 * initView reads those fields once to choose the hint and prefill the box, and later focuses the
 * input and raises the keyboard. Back and outside touches are disabled, so the shown code closes
 * the dialog only when the surrounding container is tapped.
 */
package cn.torverex.yj.umsfront.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.KeyboardUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment;

public class MicroLessonCommentInputDialog extends BaseDialogFragment {

    /**
     * Set by newInstance or setListener. Each handler checks it for null, so a dialog without one
     * still accepts typing but never submits.
     */
    private OnCommitSubmitListener mListener;

    private EditText mEtInput;
    /**
     * Preset text copied into the box in initView. Typing never writes back here, so getText
     * returns the preset and not the current input.
     */
    private String mText;
    /**
     * Reply target fields are only carried through to onSubmit, and replyUserName also picks the
     * hint. All three stay null for a plain comment.
     */
    private String replyCommentId;
    private String replyUserId;
    private String replyUserName;
    private TextView mBtnSubmit;
    private View mFContainer;


    public static MicroLessonCommentInputDialog newInstance(OnCommitSubmitListener listener) {

        Bundle bundle = new Bundle();

        MicroLessonCommentInputDialog fragment = new MicroLessonCommentInputDialog();
        fragment.setArguments(bundle);
        fragment.setListener(listener);
        return fragment;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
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
        return R.layout.dialog_micro_lesson_comment_input;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        // Blocks dismissal by outside touch and by back, which leaves the container click as the
        // close path.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

    }

    @Override
    protected void bindView(View v) {
        mEtInput = v.findViewById(R.id.et_input);
        mBtnSubmit = v.findViewById(R.id.btn_submit);
        mFContainer = v.findViewById(R.id.fl_container);
    }

    @Override
    protected void initView() {
        setWidth(-1);
        setHeight(-1);
        // A non-empty reply name gives a hint of 回复： followed by the name. A null or empty name
        // falls back to the generic prompt.
        if (replyUserName != null && !replyUserName.isEmpty()) {
            mEtInput.setHint("回复：" + replyUserName);
        } else {
            mEtInput.setHint("留下我的观点");
        }

        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change, including the programmatic setText below, because the
                // watcher is attached before it.
                if (mListener != null) {
                    mListener.onEdit(s.toString());
                }
            }
        });


        // The prefill runs after the watcher is registered, so a preset of "abc" is reported once
        // through onEdit. The selection then moves to index 3, the end of the text.
        if (mText != null && !mText.isEmpty()) {
            mEtInput.setText(mText);
            mEtInput.setSelection(mEtInput.getText().toString().length());
        }
        mBtnSubmit.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {

                KeyboardUtils.hideSoftInput(mEtInput);
                if (mListener != null) {
                    // Whitespace-only input such as "   " trims to length 0 and only shows the
                    // toast. Otherwise the untrimmed text goes to onSubmit, and this handler does
                    // not close the dialog.
                    if (mEtInput.getText().toString().trim().length() == 0) {
                        toast("评论不能为空");
                    } else {
                        mListener.onSubmit(replyCommentId, replyUserId, replyUserName, mEtInput.getText().toString());
                    }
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

        // Runs 200 ms later on the shared handler, so focus and the soft keyboard come after
        // initView has returned.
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

    public void setListener(OnCommitSubmitListener listener) {
        mListener = listener;
    }

    /**
     * onEdit receives the full text after each change. onSubmit receives the reply target fields
     * (null for a top-level comment) plus the raw input.
     */
    public interface OnCommitSubmitListener {
        void onEdit(String comment);

        void onSubmit(String replyCommentId, String replyUserId, String replyUserName, String comment);
    }


}
