/*
 * Bottom-anchored dialog that records one voice clip of at most five minutes and hands the file to
 * the upload screen. Opening the view pauses music playback, shows a flat wave and asks
 * AudioManager to prepare. Its wellPrepared callback starts the moving wave and a countdown timer,
 * and marks the dialog as recording. The stop button and the timer's onFinish both end the
 * recording through recordSucc, which releases the recorder and, when the host is
 * UploadHomeworkActivity, asks whether to upload.
 */
package cn.torverex.yj.umsfront.module.homework.upload;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment;
import cn.torverex.yj.umsfront.service.MusicPlayService;
import cn.torverex.yj.umsfront.utils.AudioManager;
import cn.torverex.yj.umsfront.utils.DialogUtils;
import cn.torverex.yj.umsfront.widget.VoiceWaveView;

import java.io.File;

/**
 * 录音对话框
 */

public class RecordVoiceDialog extends BaseDialogFragment {

    /**
     * Upper bound in milliseconds: 5 × 60 × 1000 = 300000, five minutes; the timer built in
     * wellPrepared ends the recording when it runs out.
     */
    public static final int MAX_TIME = 5 * 60 * 1000;//最大时间

    private VoiceWaveView mVwvVoice;
    private TextView mTvTime;
    private ImageView mIvPlay;

    private AudioManager mAudioManager;//录音管理类
    /**
     * Set true only in wellPrepared and back to false in recordSucc and onStop; the stop button
     * and onStop act only while it is true.
     */
    private boolean mIsRecording = false;//是否正在录音
    private CountDownTimer mCountDownTimer;
    private View mBtnCancel;

    public static RecordVoiceDialog newInstance() {
        Bundle args = new Bundle();
        RecordVoiceDialog fragment = new RecordVoiceDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.dialog_record_voice;
    }

    @Override
    public void bindView(View v) {
        mVwvVoice = v.findViewById(R.id.vwv_voice);
        mTvTime = v.findViewById(R.id.tv_time);
        mIvPlay = v.findViewById(R.id.iv_play);
        mBtnCancel = v.findViewById(R.id.btn_cancel);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        prohibitCancel(dialog);
    }

    @Override
    protected void initView() {
        bindView(mRootView);

        // Pauses the music service when an instance exists, so its playback is stopped before the
        // recorder starts.
        if (MusicPlayService.Companion.getInstance() != null) {
            MusicPlayService.Companion.getInstance().pause();
        }

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        mBtnCancel.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                finishSelf();
            }
        });

        mVwvVoice.setWaveMode(VoiceWaveView.WaveMode.LEFT_RIGHT);
        mVwvVoice.setLineWidth(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_5));
        mVwvVoice.setLineSpace(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_5));
        mVwvVoice.setLineColor(ResourcesUtils.getColor(R.color.colorPrimary));
        mVwvVoice.setDuration(100);
        stopWaveAnim();

        mTvTime.setText("00:00");
        mIvPlay.setImageResource(R.drawable.homework_record_voice_play);
        mIvPlay.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // Before wellPrepared the flag is false, so taps do nothing; the timer is
                // cancelled first so its onFinish cannot run recordSucc a second time.
                if (mIsRecording) {
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    recordSucc();
                }
            }
        });

        mAudioManager = new AudioManager();
        mAudioManager.setOnAudioStateListener(new AudioManager.AudioStateListener() {
            @Override
            public void wellPrepared() {
                // Cancels any earlier timer in case wellPrepared runs again, so only one timer
                // updates the label.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                //初始化动画
                startWaveAnim();
                //初始化计时器
                mCountDownTimer = new CountDownTimer(MAX_TIME + 900, 1000) {
                    @Override
                    public void onTick(long l) {
                        // Shows elapsed whole seconds as MAX_TIME minus time left: with 298900 ms
                        // left, (300000 − 298900) / 1000 = 1; near 300900 left, −900 / 1000
                        // truncates to 0, not −1.
                        mTvTime.setText(TimeUtils.formatVideoTime((int) ((MAX_TIME - l) / 1000)));
                    }

                    @Override
                    public void onFinish() {
                        // Sets the label to the full 300 seconds directly instead of relying on a
                        // last tick, then ends the recording as if stop had been pressed.
                        mTvTime.setText(TimeUtils.formatVideoTime(MAX_TIME / 1000));
                        recordSucc();
                    }
                };
                mCountDownTimer.start();
                mIvPlay.setImageResource(R.drawable.homework_record_voice_stop);
                mIsRecording = true;
            }
        });
        // The listener is set before this call so the wellPrepared callback has a receiver.
        mAudioManager.prepareAudio();
    }

    private void recordSucc() {
        stopWaveAnim();
        mAudioManager.release();
        mIvPlay.setImageResource(R.drawable.homework_record_voice_play);
        // Clearing the listener leaves the button inert; the dialog offers no way to start a
        // second recording.
        mIvPlay.setOnClickListener(null);
        mIsRecording = false;
        // Any other host gets no prompt, and the dialog stays open until cancelled.
        if (mActivity instanceof UploadHomeworkActivity) {
            // Captured into a final local so the positive-button listener can build the File from
            // it.
            final String filePath = mAudioManager.getCurrentFilePath();
            DialogUtils.showDialog(mActivity, "是否上传录音音频", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ((UploadHomeworkActivity) mActivity).recordVoiceSucc(new File(filePath));
                    finishSelf();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finishSelf();
                }
            });
        }
    }

    /**
     * 停止音波动画
     */
    private void stopWaveAnim() {
        // Restarts the wave with every bar at height 2, a flat line of 2 + 20 + 2 = 24 bars while
        // idle.
        mVwvVoice.stop();
        mVwvVoice.addHeader(2);
        mVwvVoice.addHeader(2);
        for (int i = 0; i < 20; i++) {
            mVwvVoice.addBody(2);
        }
        mVwvVoice.addFooter(2);
        mVwvVoice.addFooter(2);
        mVwvVoice.start();
    }

    /**
     * 开始音波动画
     */
    private void startWaveAnim() {
        mVwvVoice.stop();
        mVwvVoice.addHeader(4);
        mVwvVoice.addHeader(14);
        for (int i = 0; i < 20; i++) {
            // Math.random() * 60 cast to int gives heights 0 to 59.
            mVwvVoice.addBody((int) (Math.random() * 60));
        }
        mVwvVoice.addFooter(4);
        mVwvVoice.addFooter(2);
        mVwvVoice.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A dialog stopped mid-recording cancels the timer, releases the recorder and closes
        // without the upload prompt, so the clip is not passed on.
        if (mIsRecording) {
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            mAudioManager.release();
            mIvPlay.setImageResource(R.drawable.homework_record_voice_play);
            mIvPlay.setOnClickListener(null);
            mIsRecording = false;
            finishSelf();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null && mActivity != null && !mActivity.isFinishing()) {
                // Added while resumed and cleared in onPause, so the screen stays awake only while
                // the dialog is in front.
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//屏幕保持点亮状态
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null && mActivity != null && !mActivity.isFinishing()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }
}
