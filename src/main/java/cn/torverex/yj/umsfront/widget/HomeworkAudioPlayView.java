/*
 * Plays one audio URL with a play/pause button, a seek bar and labels for elapsed and total time.
 * Button clicks and seek-bar drags drive MediaPlayerManager. Its listener callbacks update the
 * icon, the host activity's loading indicator, the seek bar and an optional OnPlayListener. An
 * RxJava interval polls the position every 50 ms to move the bar and the elapsed label; it stops
 * on seek-bar touch, completion, error and in onDestroy, and restarts after a seek. A click plays
 * only once setUrl has given a URL and a positive duration is known.
 */
package cn.torverex.yj.umsfront.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.bean.BaseResultWrapper;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.base.BaseModel;
import cn.torverex.yj.umsfront.utils.MediaPlayerListener;
import cn.torverex.yj.umsfront.utils.MediaPlayerManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Description: 作业/笔记中的音频播放控件
 */
public class HomeworkAudioPlayView extends FrameLayout {

    private Context mContext;
    private ImageView mIvPlay;
    private MediaPlayerManager mPlayerManager;
    private OnPlayListener mOnPlayListener;
    private String mUrl;
    private TextView mTvTime, mTvDuration;
    private SeekBar mSbSeek;
    private View mBtnCancel;
    private Disposable mSubscribe;// 进度计时器
    private BaseModel mModel;
    private int mDuration;// 音频总时长 单位:秒

    public HomeworkAudioPlayView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public HomeworkAudioPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public HomeworkAudioPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int duration) {
        mDuration = duration;
        // The duration is kept in seconds but formatted from milliseconds, so 95 is passed on as
        // 95000.
        mTvDuration.setText("/" + TimeUtils.formatTime(mDuration * 1000, "mm:ss"));
    }

    public void setShowCancelButton(boolean showCancelButton) {
        mBtnCancel.setVisibility(showCancelButton ?  VISIBLE : GONE);
    }

    public void setCancelButtonOnClickListener(OnClickListener onClickListener) {
        mBtnCancel.setOnClickListener(onClickListener);
    }

    private void initView() {
        mModel = new BaseModel();
        mPlayerManager = new MediaPlayerManager();

        inflate(mContext, R.layout.layout_homework_audio, this);

        mIvPlay = findViewById(R.id.iv_play);
        mSbSeek = findViewById(R.id.sb_seek);
        mTvTime = findViewById(R.id.tv_time);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mTvDuration = findViewById(R.id.tv_duration);

        mSbSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops polling so that ticks don't pull the thumb away from the finger while it
                // is dragged.
                stopProgressTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mPlayerManager != null) {
                    // Progress is a position in milliseconds, because the maximum comes from
                    // MediaPlayer's duration. Polling resumes only when onSeekComplete fires.
                    mPlayerManager.start(seekBar.getProgress());
                }
            }
        });
        mIvPlay.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View view) {
                if (mUrl == null || mUrl.isEmpty()) return;
                // 1 表示正在播放
                if (mPlayerManager.getMPlayState() == 1) {
                    mPlayerManager.pause();
                } else {
                    // Playback starts only after a positive duration is known, from setDuration or
                    // onPrepared, so a click before that does nothing.
                    if (mDuration > 0) {
                        if (mOnPlayListener != null) {
                            mOnPlayListener.onPlay();
                        }
                        mPlayerManager.start(mUrl);
                        // The pause icon and polling start at once, before the player reports
                        // onStart.
                        mIvPlay.setImageResource(R.drawable.audio_play_pause_icon);
                        startProgressTimer();
                    }
                }
            }
        });
        // Initial display before any audio information is known.
        mTvTime.setText("00:00");
        mTvDuration.setText("/00:00");
        mSbSeek.setProgress(0);
        mPlayerManager.setMListener(new MediaPlayerListener() {
            @Override
            public void onStartPrepare() {
                showLoading();
            }

            @Override
            public void onPause() {
                if (mOnPlayListener != null) {
                    mOnPlayListener.onPause();
                }
                // Polling keeps running while paused, but its ticks change nothing because each
                // one checks the play state.
                mIvPlay.setImageResource(R.drawable.audio_play_icon);
            }

            @Override
            public void onStart() {
                mIvPlay.setImageResource(R.drawable.audio_play_pause_icon);
            }

            @Override
            public void onPrepared(MediaPlayer mp) {
                dismissLoading();
                // The seek bar works in milliseconds, while setDuration takes whole seconds, so
                // 95480 ms becomes 95 s.
                mSbSeek.setMax(mp.getDuration());

                setDuration(mp.getDuration() / 1000);
            }

            @Override
            public void onOnCompletion(MediaPlayer mp) {
                dismissLoading();
                if (mOnPlayListener != null) {
                    mOnPlayListener.onComplete();
                }
                mIvPlay.setImageResource(R.drawable.audio_play_icon);
                stopProgressTimer();
                // Resets the bar and the elapsed label to the start once playback ends.
                mSbSeek.setProgress(0);
                mTvTime.setText("00:00");
            }

            @Override
            public void onError() {
                dismissLoading();
                if (mOnPlayListener != null) {
                    // The host hears an error as completion, because the listener has no error
                    // callback.
                    mOnPlayListener.onComplete();
                }
                mIvPlay.setImageResource(R.drawable.audio_play_icon);
                stopProgressTimer();
                Global.toast("播放出错");
                // The error goes to the server only when a homework id and name are set globally.
                // Both consumers are empty, so the report's result and any failure are ignored.
                if (Global.mHomeworkId == null || Global.mHomeworkId.isEmpty() || Global.mHomeworkName == null || Global.mHomeworkName.isEmpty()) {
                    return;
                }

                // 上报播放错误
                mModel.postMediaError(mUrl)
                        .subscribe(new Consumer<BaseResultWrapper>() {
                            @Override
                            public void accept(BaseResultWrapper baseResultWrapper) throws Exception {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
            }

            @Override
            public void onSeekComplete(MediaPlayer mp) {
                dismissLoading();
                if (mPlayerManager != null) {
                    // A seek always ends in playback: it continues from the new position and
                    // polling restarts.
                    mPlayerManager.start();
                    startProgressTimer();
                }
            }
        });
    }


    public OnPlayListener getOnPlayListener() {
        return mOnPlayListener;
    }

    public void setOnPlayListener(OnPlayListener onPlayListener) {
        mOnPlayListener = onPlayListener;
    }

    /**
     * onPlay fires just before a click starts playback, onPause follows the player's pause
     * callback, and onComplete covers both a normal end and an error.
     */
    public interface OnPlayListener {
        void onPlay();

        void onPause();

        void onComplete();
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void startProgressTimer() {
        // Any running interval is disposed first, so repeated calls never leave two timers
        // updating the views.
        stopProgressTimer();
        // Ticks are moved to the main thread before they touch views. They update only while the
        // state is 1, and the empty error consumer swallows failures.
        mSubscribe = Observable.interval(50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (mPlayerManager != null && mPlayerManager.getMPlayState() == 1) {
                            int currentPosition = mPlayerManager.getCurrentPosition();
                            mSbSeek.setProgress(currentPosition);
                            mTvTime.setText(TimeUtils.formatTime(currentPosition, "mm:ss"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    public void pause(){
        if (mPlayerManager != null) {
            mPlayerManager.pause();
            // Sets the icon here as well, without waiting for the player's onPause callback.
            mIvPlay.setImageResource(R.drawable.audio_play_icon);
        }
    }

    public void stopProgressTimer() {
        if (mSubscribe != null) {
            mSubscribe.dispose();
            // Clearing the reference makes repeated calls harmless.
            mSubscribe = null;
        }
    }

    public void onDestroy() {
        // The timer stops first so that no tick reads the player after its release. Nulling the
        // manager makes the null checks in the seek and timer code skip it.
        stopProgressTimer();
        if (mPlayerManager != null) {
            mPlayerManager.onDestroy();
            mPlayerManager = null;
        }
    }

    /**
     * 初始化MediaPlayer
     */
    public void initMediaPlayer() {
        if (mPlayerManager != null) {
            // Asks the manager to start the URL with -2 as the second argument. onPrepared is
            // where the duration that enables the play button gets filled in.
            mPlayerManager.start(mUrl, -2);
        }
    }

    private void showLoading() {
        // The loading indicator belongs to the host activity, so it appears only when the context
        // is a BaseActivity.
        if (getContext() != null && getContext() instanceof BaseActivity) {
            ((BaseActivity)getContext()).startLoading(false);
        }
    }

    private void dismissLoading() {
        if (getContext() != null && getContext() instanceof BaseActivity) {
            ((BaseActivity)getContext()).loadingFinished(false);
        }
    }

}
