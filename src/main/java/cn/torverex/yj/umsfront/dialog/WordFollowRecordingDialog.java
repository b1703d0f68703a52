/*
 * Shows a bottom-aligned, full-screen, non-cancelable recording panel with an animated voice wave
 * and a submit button, and ends after five seconds or on submit, whichever comes first. Both paths
 * call WordRecordListener.onFinished and then finishSelf. The CountDownTimer is created once per
 * fragment instance and started in initData, and onDestroyView cancels it so it does not fire
 * after the view is gone.
 */
package cn.torverex.yj.umsfront.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment;
import cn.torverex.yj.umsfront.widget.VoiceWaveView;

public class WordFollowRecordingDialog extends BaseDialogFragment {
    private VoiceWaveView mVwvVoice;
    private View mBtnSubmit;
    private WordRecordListener mListener;
    private CountDownTimer mCountDownTimer;

    public static WordFollowRecordingDialog newInstance(WordRecordListener listener) {
        Bundle bundle = new Bundle();
        WordFollowRecordingDialog dialog = new WordFollowRecordingDialog();
        dialog.setListener(listener);
        dialog.setArguments(bundle);
        return dialog;
    }

    public WordRecordListener getListener() {
        return mListener;
    }

    public void setListener(WordRecordListener l) {
        mListener = l;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.dialog_workd_follow_recording;
    }

    @Override
    protected int initGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initData() {
        // 5sec倒计时
        if (mCountDownTimer == null) {
            // 5000 ms in total with 100 ms ticks; onTick is empty, so only onFinish has an effect.
            mCountDownTimer = new CountDownTimer(5000L, 100) {
                @Override
                public void onTick(long time) {
                }

                @Override
                public void onFinish() {
                    if (mListener != null) {
                        mListener.onFinished();
                    }
                    finishSelf();
                }
            };
        }
        // The null check keeps one timer per fragment instance even if initData runs more than
        // once.
        mCountDownTimer.start();
    }

    @Override
    protected void initWindow(Window window) {
        super.initWindow(window);
        setBackgroundTransparent(window, 0.2f);
    }

    @Override
    protected void initView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mVwvVoice.setWaveMode(VoiceWaveView.WaveMode.LEFT_RIGHT);
        mVwvVoice.setLineWidth(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_5));
        mVwvVoice.setLineSpace(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_5));
        mVwvVoice.setLineColor(ResourcesUtils.getColor(R.color.colorPrimary));
        mVwvVoice.setDuration(100);
        startWaveAnim();
        mBtnSubmit.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                if (mListener != null) {
                    // Submitting early reports the same onFinished as the timeout, so the listener
                    // cannot tell the two apart.
                    mListener.onFinished();
                }
                finishSelf();
            }
        });
    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        prohibitCancel(dialog);
    }

    private void startWaveAnim() {
        // Stopping first lets the wave be rebuilt before it starts again: two header values (4,
        // 14), 20 random body values from 0 to 59 because the cast truncates Math.random() * 60,
        // then two footer values (4, 2).
        mVwvVoice.stop();
        mVwvVoice.addHeader(4);
        mVwvVoice.addHeader(14);
        for (int i = 0; i < 20; i++) {
            mVwvVoice.addBody((int) (Math.random() * 60));
        }
        mVwvVoice.addFooter(4);
        mVwvVoice.addFooter(2);
        mVwvVoice.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here keeps onFinish from calling the listener and finishSelf after the view
        // is destroyed, for example after an early submit.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    protected void bindView(View view) {
        mVwvVoice = view.findViewById(R.id.vwv_voice);
        mBtnSubmit = view.findViewById(R.id.btn_submit);
    }

    public interface WordRecordListener {
        void onFinished();
    }
}
