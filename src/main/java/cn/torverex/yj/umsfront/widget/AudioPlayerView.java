/*
 * Plays a list of audio URLs through one MediaPlayer with play/pause, previous/next and seek
 * controls, a rotating image and current/total time labels. setPlayerResource stores the list and
 * index and calls playResource, which resets and prepares the player asynchronously; onPrepared
 * then sets the total time and the bar's maximum and moves to NORMAL. The play button toggles
 * startPlayer and pausePlayer, and while playing a Timer posts progress updates to the UI thread
 * every 200 ms. Every handler reads the shared state field to decide what is allowed, and the
 * owner must call onDestroy to free the player.
 */
package cn.torverex.yj.umsfront.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.utils.AudioFocusManager;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 音频播放器自定义视图
 */
public class AudioPlayerView extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * ERROR covers more than real errors: init and resetPlayer also set it, so it marks any time
     * no prepared track is loaded.
     */
    private final static int STATE_ERROR = -1;
    private final static int STATE_NORMAL = 0;
    private final static int STATE_PLAYING = 1;
    private final static int STATE_PAUSE = 2;
    private final static int STATE_AUTO_COMPLETE = 3;

    /**
     * Divisor from milliseconds to seek bar units: the bar's max is the duration in whole seconds,
     * and the timer likewise divides the current position by 1000.
     */
    private static final int SEEK_MAX = 1000;

    /**
     * Index into audioUrlList of the current track; previous and next keep it within 0..size-1.
     */
    private int mPosition;
    private int state = STATE_ERROR;
    private Context mContext;
    private MediaPlayer mediaPlayer;
    private TextView tvCurrentTime;
    private TextView tvTime;
    private ImageView ivAnimation;
    private ImageView ivPlayStop;
    private ImageView ivPlayPre;
    private ImageView ivPlayNext;
    private SeekBar seekBar;
    private ObjectAnimator mAnimator;
    private Timer updateProgressTimer;
    private ProgressTimerTask mProgressTimerTask;
    private AudioFocusManager mAudioFocusManager = new AudioFocusManager();
    private List<String> audioUrlList;

    public AudioPlayerView(Context context) {
        super(context);
        this.mContext = context;
        init(context);
        initMediaPlayer();
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(context);
        initMediaPlayer();
    }

    public int getLayoutId() {
        return R.layout.view_audio_player;
    }

    /**
     * Inflates the layout into this view itself and routes the three buttons and the seek bar to
     * this class; state starts as ERROR, so play only shows a toast until a source is prepared.
     */
    public void init(final Context context) {
        View.inflate(context, getLayoutId(), this);
        ivPlayStop = findViewById(R.id.iv_play);
        ivPlayPre = findViewById(R.id.iv_pre);
        ivPlayNext =  findViewById(R.id.iv_next);
        tvTime =  findViewById(R.id.tv_time);
        tvCurrentTime =  findViewById(R.id.tv_current_time);
        ivAnimation =  findViewById(R.id.iv_music_animation);
        seekBar =  findViewById(R.id.seek_bar);
        ivPlayStop.setOnClickListener(this);
        ivPlayPre.setOnClickListener(this);
        ivPlayNext.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        initAnimation();
        state = STATE_ERROR;
    }

    /**
     * Pauses on permanent or transient focus loss; regaining focus does not resume, so the user
     * must press play again.
     */
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    pausePlayer();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    pausePlayer();
                    break;
            }
        }
    };

    /**
     * Creates a fresh player with completion and error handlers; the prepared handler is attached
     * per track in playResource.
     */
    public void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the UI returns to its start look and the track rewinds to zero;
                // AUTO_COMPLETE lets the play button start it again from the beginning.
                state = STATE_AUTO_COMPLETE;
                mAnimator.pause();
                cancelProgressTimer();
                seekBar.setProgress(0);
                tvCurrentTime.setText(getTime(0));
                ivPlayStop.setImageResource(R.drawable.audio_play_icon);
                mediaPlayer.seekTo(0);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // The player is released and replaced here, and the state stays ERROR until a new
                // source has been prepared.
                state = STATE_ERROR;
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                initMediaPlayer();
                cancelProgressTimer();
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_play) {
            switch (state) {
                case STATE_NORMAL:
                case STATE_PAUSE:
                case STATE_AUTO_COMPLETE:
                    startPlayer();
                    break;
                case STATE_PLAYING:
                    pausePlayer();
                    break;
                case STATE_ERROR:
                    ivPlayStop.setImageResource(R.drawable.audio_play_icon);
                    Global.toast(R.string.information_audio_error);
                    break;
                default:
                    break;
            }
        } else if (id == R.id.iv_pre) {
            // At index 0 only a toast is shown; otherwise the UI is reset, the earlier URL is
            // prepared and the listener gets the new index. The new track waits for the user to
            // press play, since onPrepared only sets NORMAL.
            if (mPosition == 0) {
                Global.toast(R.string.is_first_audio);
            } else {
                mPosition--;
                resetPlayer();
                playResource(audioUrlList.get(mPosition));
                if (onChangeMusicListener != null) {
                    onChangeMusicListener.changePosition(mPosition);
                }
            }
        } else if (id == R.id.iv_next) {
            // Same as previous, but the bound is the last index, size-1.
            if (mPosition == audioUrlList.size() - 1) {
                Global.toast(R.string.is_last_audio);
            } else {
                mPosition++;
                resetPlayer();
                playResource(audioUrlList.get(mPosition));
                if (onChangeMusicListener != null) {
                    onChangeMusicListener.changePosition(mPosition);
                }
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Converts bar units back to milliseconds; the long cast keeps progress*duration from
        // overflowing int. Example: duration 250000 ms gives max 250, and progress 100 gives
        // 100*250000/250 = 100000 ms, shown as 01:40.
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            int time = (int) ((long) progress * mediaPlayer.getDuration() / seekBar.getMax());
            tvCurrentTime.setText(getTime(time));
        } else {
            tvCurrentTime.setText(getTime(0));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops timer updates while the user drags, so the timer does not move the thumb under the
        // finger.
        cancelProgressTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeking works only after a track has been started; otherwise the bar snaps back to 0
        // with a toast.
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            startProgressTimer();
            int time = (int) ((long) seekBar.getProgress() * mediaPlayer.getDuration() / seekBar.getMax());
            mediaPlayer.seekTo(time);
        } else {
            Global.toast(R.string.information_audio_playing_first);
            seekBar.setProgress(0);
        }
    }

    /**
     * run executes on the Timer's own thread and hands the view update to the UI thread with post;
     * state is checked again inside the Runnable because a completion or error can land between
     * the two.
     */
    public class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            if (state == STATE_PLAYING || state == STATE_PAUSE) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (state == STATE_ERROR || state == STATE_AUTO_COMPLETE || mediaPlayer == null) {
                            return;
                        }
                        int position = mediaPlayer.getCurrentPosition();
                        // Whole seconds, matching the max set in onPrepared.
                        seekBar.setProgress(position / 1000);
                        tvCurrentTime.setText(getTime(position));
                    }
                });
            }
        }
    }

    /**
     * The list must be non-empty and position a valid index, or get throws.
     */
    public void setPlayerResource(List<String> resource, int position) {
        this.audioUrlList = resource;
        this.mPosition = position;
        playResource(resource.get(position));
    }

    private void playResource(String audioUrl) {
        // Audio focus is requested for each new track before its source is set.
        mAudioFocusManager.reqAudioFocus(mOnAudioFocusChangeListener);
        try {
            if (mediaPlayer.isPlaying()) {
                pausePlayer();
            }
            // reset returns the player to idle so setDataSource may be called again for another
            // track.
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    state = STATE_NORMAL;
                    int duration = mediaPlayer.getDuration();
                    tvTime.setText("/" + getTime(duration));
                    // Maximum in seconds, e.g. 250000 ms gives 250.
                    seekBar.setMax(duration / SEEK_MAX);
                }
            });
        } catch (Exception e) {
            // Any failure while setting the source leaves state at ERROR, so play shows the error
            // toast.
            state = STATE_ERROR;
            e.printStackTrace();
        }
    }

    /**
     * Zeroes the controls and sets ERROR, so play, seek and timer updates are refused until the
     * next track is prepared.
     */
    private void resetPlayer() {
        mAnimator.pause();
        ivPlayStop.setImageResource(R.drawable.audio_play_icon);
        seekBar.setProgress(0);
        tvCurrentTime.setText(getTime(0));
        tvTime.setText("/" + getTime(0));
        state = STATE_ERROR;
    }

    public void startPlayer() {
        // Resuming a paused rotation keeps the image at its current angle instead of jumping back
        // to 0°.
        if (mAnimator.isPaused()) {
            mAnimator.resume();
        } else {
            mAnimator.start();
        }
        startProgressTimer();
        state = STATE_PLAYING;
        ivPlayStop.setImageResource(R.drawable.audio_play_pause_icon);
        mediaPlayer.start();
    }

    public void pausePlayer() {
        // Acts only from PLAYING, so focus-loss calls in any other state do nothing.
        if (state == STATE_PLAYING) {
            mAnimator.pause();
            cancelProgressTimer();
            state = STATE_PAUSE;
            ivPlayStop.setImageResource(R.drawable.audio_play_icon);
            mediaPlayer.pause();
        }
    }

    public void initAnimation() {
        // One full turn every 5 s, repeating forever at constant speed.
        mAnimator = ObjectAnimator.ofFloat(ivAnimation, "rotation", 0f, 360f);
        mAnimator.setDuration(5000);
        mAnimator.setRepeatCount(-1);
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        mAnimator.setInterpolator(new LinearInterpolator());
    }

    public void startProgressTimer() {
        // Cancelling first keeps at most one timer alive; a cancelled java.util.Timer cannot be
        // rescheduled, so a new one is built each time.
        cancelProgressTimer();
        updateProgressTimer = new Timer();
        mProgressTimerTask = new ProgressTimerTask();
        // First update at once, then every 200 ms.
        updateProgressTimer.schedule(mProgressTimerTask, 0, 200);
    }

    public void cancelProgressTimer() {
        if (updateProgressTimer != null) {
            updateProgressTimer.cancel();
        }

        if (mProgressTimerTask != null) {
            mProgressTimerTask.cancel();
        }
    }

    private OnChangeMusicListener onChangeMusicListener;

    public void setOnChangeMusicListener(OnChangeMusicListener onChangeMusicListener) {
        this.onChangeMusicListener = onChangeMusicListener;
    }

    public interface OnChangeMusicListener {
        void changePosition(int position);
    }

    /**
     * Formats milliseconds as mm:ss, adding a leading hh: only from one hour up, each part padded
     * to two digits. Example: 3725000 ms is 3725 s, giving 01:02:05; 65000 ms gives 01:05.
     */
    private String getTime(int time) {
        int totalSeconds = time / 1000;
        StringBuffer timeStringBuffer = new StringBuffer();
        int hours = totalSeconds / 3600;
        if (hours != 0) {
            String prefix = hours < 10 ? "0" : "";
            timeStringBuffer.append(prefix).append(hours).append(":");
        }
        totalSeconds = totalSeconds % 3600;
        int minute = totalSeconds / 60;
        String prefix = minute < 10 ? "0" : "";
        timeStringBuffer.append(prefix).append(minute).append(":");
        totalSeconds = totalSeconds % 60;
        prefix = totalSeconds < 10 ? "0" : "";
        timeStringBuffer.append(prefix).append(totalSeconds);
        return timeStringBuffer.toString();
    }

    /**
     * Releases focus, stops the animation and timer and frees the player; afterwards mediaPlayer
     * is null and this view cannot play again.
     */
    public void onDestroy() {
        mAudioFocusManager.releaseAudioFocus();
        mAnimator.cancel();
        cancelProgressTimer();
        mediaPlayer.release();
        mediaPlayer = null;
        updateProgressTimer = null;
    }
}
