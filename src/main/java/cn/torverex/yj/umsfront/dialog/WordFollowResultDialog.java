/*
 * Shows the result of following a spoken word: an error panel when isReject is true, otherwise the
 * word, its score and a message whose colour and text depend on the score band. Tapping the outer
 * container closes the dialog, while taps on the inner content are consumed and ignored.
 * finishSelf is overridden so the OnDialogDismissListener is told before the base class closes the
 * dialog.
 */
package cn.torverex.yj.umsfront.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment;

import com.flyco.roundview.RoundTextView;

public class WordFollowResultDialog extends BaseDialogFragment {
    TextView mTvWord;
    RoundTextView mTvScore;
    TextView mTvText;
    LinearLayout mLlNormal;
    LinearLayout mLlError;
    View mFlContainer;
    private OnDialogDismissListener mListener;
    View mFlContent;

    public static WordFollowResultDialog newInstance(boolean isReject, int score, String word, OnDialogDismissListener listener) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isReject", isReject);
        bundle.putInt("score", score);
        bundle.putString("word", word);
        WordFollowResultDialog dialog = new WordFollowResultDialog();
        dialog.setListener(listener);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.dialog_work_follow_result;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A tap on the container closes the dialog; mFlContent gets its own listener so taps on
        // the content are consumed there and do not reach this handler.
        mFlContainer.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                finishSelf();
            }
        });
        mFlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 消费点击事件
            }
        });
        // A missing isReject key reads as false, which shows the score panel.
        boolean isReject = getArguments().getBoolean("isReject");
        if (isReject) {
            // 显示error
            mLlError.setVisibility(View.VISIBLE);
            // INVISIBLE, not GONE, keeps the hidden panel's space in the layout.
            mLlNormal.setVisibility(View.INVISIBLE);
        } else {
            // 显示normal
            mLlError.setVisibility(View.INVISIBLE);
            mLlNormal.setVisibility(View.VISIBLE);
            int score = getArguments().getInt("score");
            String word = getArguments().getString("word");
            mTvWord.setText(word);
            mTvScore.setText("得分：" + score + "分");
            // Bands are below 30, 30 to 59, 60 to 89, and 90 or more; a score of 60 fails the
            // first two checks and lands in the third band, and 90 lands in the last.
            if (score < 30) {
                mTvWord.setTextColor(ResourcesUtils.getColor(R.color.C_FF3B22));
                mTvText.setText("努力练习哦~");
            } else if (score < 60) {
                mTvWord.setTextColor(ResourcesUtils.getColor(R.color.C_FFC10D));
                mTvText.setText("加油~");
            } else if (score < 90) {
                mTvWord.setTextColor(ResourcesUtils.getColor(R.color.C_5FDABE));
                mTvText.setText("很好~");
            } else {
                mTvWord.setTextColor(ResourcesUtils.getColor(R.color.C_21B21D));
                mTvText.setText("真棒~");
            }
        }
    }

    @Override
    public void finishSelf() {
        // Every call to finishSelf, including the container tap, fires onDismiss first; a
        // dismissal that bypasses finishSelf does not notify.
        if (mListener != null) {
            mListener.onDismiss();
        }
        super.finishSelf();
    }

    public OnDialogDismissListener getListener() {
        return mListener;
    }

    public void setListener(OnDialogDismissListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void bindView(View view) {
        mTvWord = (TextView) view.findViewById(R.id.tv_word);
        mTvScore = (RoundTextView) view.findViewById(R.id.tv_score);
        mTvText = (TextView) view.findViewById(R.id.tv_text);
        mLlNormal = (LinearLayout) view.findViewById(R.id.ll_normal);
        mLlError = (LinearLayout) view.findViewById(R.id.ll_error);
        mFlContainer = view.findViewById(R.id.fl_container);
        mFlContent = view.findViewById(R.id.fl_content);
    }

    public interface OnDialogDismissListener {
        void onDismiss();
    }
}
