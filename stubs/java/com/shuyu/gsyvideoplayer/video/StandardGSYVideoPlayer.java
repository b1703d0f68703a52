// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: the player's controls (start button, cover, bars, seek bar, times, loading) shown per state, with taps and swipes.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.Locale;

public class StandardGSYVideoPlayer extends GSYVideoPlayer implements View.OnClickListener {

    // Set in init(), which runs before this class's field initializers would.
    protected View mStartButton;
    protected View mThumbImageViewLayout;
    protected View mBackButton;
    protected View mTopContainer;
    protected View mBottomContainer;
    protected View mLoadingProgressBar;
    protected SeekBar mProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected int mDismissControlTime;
    /** What the current swipe changes: the position, the volume or the brightness. */
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    private GestureDetector mGestureDetector;
    private Runnable mProgressTask;
    private Runnable mDismissTask;
    private float mDownX;
    private float mDownY;
    private long mDownPosition;
    private long mSeekTimePosition;
    private int mDownVolume;
    private float mDownBrightness;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /** 0: a plain layout is built, a surface under a start button. */
    @Override
    public int getLayoutId() {
        // The library's standard player returns its standard layout resource here, so its controls
        // come from that layout rather than being built in code.
        return 0;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mDismissControlTime = 2500;
        View container = findViewByName("surface_container");
        if (container instanceof ViewGroup) {
            mTextureViewContainer = (ViewGroup) container;
        } else {
            mTextureViewContainer = new FrameLayout(context);
            addView(mTextureViewContainer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mStartButton = findViewByName("start");
        if (mStartButton == null && getLayoutId() == 0) {
            ImageView start = new ImageView(context);
            start.setImageResource(R.drawable.video_play_normal);
            addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mStartButton = start;
        }
        mThumbImageViewLayout = findViewByName("thumb");
        mBackButton = findViewByName("back");
        mTopContainer = findViewByName("layout_top");
        mBottomContainer = findViewByName("layout_bottom");
        mLoadingProgressBar = findViewByName("loading");
        View progress = findViewByName("progress");
        mProgressBar = progress instanceof SeekBar ? (SeekBar) progress : null;
        View bottomProgress = findViewByName("bottom_progressbar");
        mBottomProgressBar = bottomProgress instanceof ProgressBar ? (ProgressBar) bottomProgress : null;
        View current = findViewByName("current");
        mCurrentTimeTextView = current instanceof TextView ? (TextView) current : null;
        View total = findViewByName("total");
        mTotalTimeTextView = total instanceof TextView ? (TextView) total : null;
        for (View v : new View[]{mStartButton, mThumbImageViewLayout, mBackButton, mFullscreenButton}) {
            if (v != null) {
                v.setOnClickListener(this);
            }
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    cancelProgressTimer();
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    seekTo(getDuration() * seekBar.getProgress() / 100);
                    startProgressTimer();
                }
            });
        }
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onClickUiToggle();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                touchLongPress(e);
            }
        });
        mTextureViewContainer.setOnTouchListener((v, event) -> onSurfaceTouch(event));
    }

    public void setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
    }

    public int getDismissControlTime() {
        return mDismissControlTime;
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mThumbImageViewLayout) {
            if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
                clickStartIcon();
            } else {
                onClickUiToggle();
            }
        } else if (v == mFullscreenButton) {
            if (mIfCurrentIsFullscreen) {
                clearFullscreenLayout();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        }
    }

    /** Start, pause or resume, by state. */
    protected void clickStartIcon() {
        if (mUrl == null || mUrl.isEmpty()) {
            return;
        }
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
                }
                prepareVideo();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                prepareVideo();
                break;
            case CURRENT_STATE_PLAYING:
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume(false);
                break;
            default:
                break;
        }
    }

    protected void onClickUiToggle() {
        if (mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE) {
            hideAllWidget();
        } else {
            showUi(mCurrentState);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                startDismissControlViewTimer();
            }
        }
    }

    private boolean onSurfaceTouch(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        boolean enabled = mIfCurrentIsFullscreen ? mIsTouchWigetFull : mIsTouchWiget;
        float x = event.getX();
        float y = event.getY();
        AudioManager audio = mAudioManager;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mChangePosition = mChangeVolume = mBrightness = false;
                mDownPosition = getCurrentPositionWhenPlaying();
                mDownVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                WindowManager.LayoutParams lp = windowParams();
                mDownBrightness = lp == null || lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!enabled) {
                    break;
                }
                float dx = x - mDownX;
                float dy = y - mDownY;
                if (!mChangePosition && !mChangeVolume && !mBrightness) {
                    touchSurfaceMoveFullLogic(Math.abs(dx), Math.abs(dy));
                }
                int width = Math.max(1, getWidth());
                int height = Math.max(1, getHeight());
                if (mChangePosition) {
                    long duration = getDuration();
                    mSeekTimePosition = Math.max(0, Math.min(duration, mDownPosition + (long) (dx * duration / width)));
                } else if (mChangeVolume) {
                    int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int volume = Math.max(0, Math.min(max, mDownVolume - (int) (dy * max / height)));
                    audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                } else if (mBrightness) {
                    WindowManager.LayoutParams params = windowParams();
                    if (params != null) {
                        params.screenBrightness = Math.max(0.01f, Math.min(1f, mDownBrightness - dy / height));
                        ((android.app.Activity) getContext()).getWindow().setAttributes(params);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mChangePosition) {
                    seekTo(mSeekTimePosition);
                }
                mChangePosition = mChangeVolume = mBrightness = false;
                break;
            default:
                break;
        }
        return true;
    }

    private WindowManager.LayoutParams windowParams() {
        return getContext() instanceof android.app.Activity
                ? ((android.app.Activity) getContext()).getWindow().getAttributes() : null;
    }

    /** Decides what a swipe changes: sideways the position, up or down the brightness (left half) or the volume. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        int threshold = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 2;
        if (absDeltaX > threshold || absDeltaY > threshold) {
            if (absDeltaX >= absDeltaY) {
                mChangePosition = isInPlayingState() && mCurrentState != CURRENT_STATE_PREPAREING;
            } else if (mDownX < getWidth() * 0.5f) {
                mBrightness = true;
            } else {
                mChangeVolume = true;
            }
        }
    }

    /** A double tap plays or pauses. */
    protected void touchDoubleUp(MotionEvent e) {
        clickStartIcon();
    }

    protected void touchLongPress(MotionEvent e) {
    }

    @Override
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE) {
            startProgressTimer();
        } else if (state != CURRENT_STATE_PLAYING_BUFFERING_START) {
            cancelProgressTimer();
        }
        if (state == CURRENT_STATE_PREPAREING) {
            resetProgressAndTime();
        } else if (state == CURRENT_STATE_AUTO_COMPLETE && mProgressBar != null) {
            mProgressBar.setProgress(100);
        }
        showUi(state);
        if (state == CURRENT_STATE_PLAYING) {
            startDismissControlViewTimer();
        }
    }

    private void showUi(int state) {
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
    }

    private static void show(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    private void showControls(int bars, int start, int loading, int thumb) {
        show(mTopContainer, bars);
        show(mBottomContainer, bars);
        show(mStartButton, start);
        show(mLoadingProgressBar, loading);
        show(mThumbImageViewLayout, thumb);
        show(mBottomProgressBar, bars == VISIBLE ? INVISIBLE : VISIBLE);
        updateStartImage();
    }

    protected void changeUiToNormal() {
        showControls(VISIBLE, VISIBLE, INVISIBLE, VISIBLE);
    }

    protected void changeUiToPreparingShow() {
        showControls(VISIBLE, INVISIBLE, VISIBLE, VISIBLE);
    }

    protected void changeUiToPlayingShow() {
        showControls(VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    protected void changeUiToPauseShow() {
        showControls(VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    protected void changeUiToPlayingBufferingShow() {
        showControls(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    protected void changeUiToCompleteShow() {
        showControls(VISIBLE, VISIBLE, INVISIBLE, VISIBLE);
    }

    protected void changeUiToError() {
        showControls(INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    /** The video alone, without controls. */
    protected void changeUiToPlayingClear() {
        showControls(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
    }

    protected void hideAllWidget() {
        show(mTopContainer, INVISIBLE);
        show(mBottomContainer, INVISIBLE);
        show(mStartButton, INVISIBLE);
        show(mBottomProgressBar, VISIBLE);
    }

    /** The start button shows pause while playing and play otherwise. */
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? R.drawable.video_pause_normal : R.drawable.video_play_normal);
        }
    }

    private void resetProgressAndTime() {
        if (mProgressBar != null) {
            mProgressBar.setProgress(0);
            mProgressBar.setSecondaryProgress(0);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(0);
        }
        setText(mCurrentTimeTextView, 0);
        setText(mTotalTimeTextView, 0);
    }

    private static void setText(TextView view, long ms) {
        if (view != null) {
            long s = ms / 1000;
            view.setText(String.format(Locale.US, "%02d:%02d", s / 60, s % 60));
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (mProgressBar != null) {
            mProgressBar.setSecondaryProgress(percent);
        }
    }

    /** Updates the seek bar and the times every 300 ms while attached and playing or paused. */
    protected void startProgressTimer() {
        cancelProgressTimer();
        if (mProgressTask == null) {
            mProgressTask = () -> {
                long duration = getDuration();
                long position = getCurrentPositionWhenPlaying();
                int percent = duration > 0 ? (int) (position * 100 / duration) : 0;
                if (mProgressBar != null) {
                    mProgressBar.setProgress(percent);
                }
                if (mBottomProgressBar != null) {
                    mBottomProgressBar.setProgress(percent);
                }
                setText(mCurrentTimeTextView, position);
                setText(mTotalTimeTextView, duration);
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    mHandler.postDelayed(mProgressTask, 300);
                }
            };
        }
        if (isAttachedToWindow()) {
            mHandler.post(mProgressTask);
        }
    }

    protected void cancelProgressTimer() {
        if (mProgressTask != null) {
            mHandler.removeCallbacks(mProgressTask);
        }
    }

    /** Hides the controls after the dismiss time while playing. */
    protected void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        if (mDismissTask == null) {
            mDismissTask = () -> {
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    hideAllWidget();
                }
            };
        }
        if (isAttachedToWindow()) {
            mHandler.postDelayed(mDismissTask, mDismissControlTime);
        }
    }

    protected void cancelDismissControlViewTimer() {
        if (mDismissTask != null) {
            mHandler.removeCallbacks(mDismissTask);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            startProgressTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelProgressTimer();
        cancelDismissControlViewTimer();
        super.onDetachedFromWindow();
    }
}
