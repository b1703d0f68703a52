/*
 * Extends GSYVideoPlayer's standard player with its own layout, long-press forwarding from both
 * the thumbnail and the video surface, and a cover image built from the video URL. It turns off
 * the swipe gestures for seeking, volume and brightness, shows the pause icon only while playing,
 * and reports playing and buffering through the existing onPrepared and onStartPrepared callbacks.
 * Losing audio focus also pauses the video.
 */
package cn.torverex.yj.umsfront.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.utils.GlideUtils;
import cn.torverex.yj.umsfront.utils.OSSUtils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class CustomVideoPlayer extends StandardGSYVideoPlayer {

    private ImageView mThumbImage;
    private OnLongClickListener mOnLongClickListener;

    public CustomVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CustomVideoPlayer(Context context) {
        super(context);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_video_player;
    }

    @Override
    protected void init(Context context) {
        // super.init inflates getLayoutId, so the thumbnail can only be found after this call.
        super.init(context);
        mThumbImage = findViewById(R.id.thumbImage);
        mThumbImage.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnLongClickListener != null) {
                    mOnLongClickListener.onLongClick(mThumbImage);
                }
                // The long press is always consumed, even with no listener set.
                return true;
            }
        });
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The base logic picks which swipe gesture began; clearing all three flags afterwards
        // means a swipe changes neither position, volume nor brightness.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    @Override
    protected void touchDoubleUp(MotionEvent e) {
        super.touchDoubleUp(e);
    }

    /**
     * 根据播放状态更新开始按钮图标
     */
    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // Only PLAYING shows the pause icon; error and every other state show play.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(com.shuyu.gsyvideoplayer.R.drawable.video_pause_normal);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(com.shuyu.gsyvideoplayer.R.drawable.video_play_normal);
            } else {
                imageView.setImageResource(com.shuyu.gsyvideoplayer.R.drawable.video_play_normal);
            }
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        // The base class updates the UI first; the switch only logs each state and forwards two of
        // them to mVideoAllCallBack when one is set.
        super.setStateAndUi(state);
        switch (state) {
            case CURRENT_STATE_NORMAL:
                LogUtils.d("正常");
                break;
            case CURRENT_STATE_PREPAREING:
                LogUtils.d("准备中");
                break;
            case CURRENT_STATE_PLAYING:
                LogUtils.d("播放中");
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onPrepared(mUrl);//调用onPrepared代表播放中
                }
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                LogUtils.d("开始缓冲");
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onStartPrepared(mUrl);//调用onStartPrepared代表缓冲中
                }
                break;
            case CURRENT_STATE_PAUSE:
                LogUtils.d("暂停");
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                LogUtils.d("自动播放结束");
                break;
            case CURRENT_STATE_ERROR:
                LogUtils.d("错误状态");
                break;
        }
    }

    /**
     * 加载封面
     */
    public void loadThumb() {
        if (mThumbImage != null && getContext() != null) {
            // The cover address is built from mUrl, so call this after the video URL has been set.
            GlideUtils.display(getContext(), OSSUtils.getVideoSnapshot(mUrl), mThumbImage);
        }
    }

    public OnLongClickListener getOnLongClickListener() {
        return mOnLongClickListener;
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.mOnLongClickListener = onLongClickListener;
    }

    @Override
    protected void touchLongPress(MotionEvent e) {
        super.touchLongPress(e);
        // Surface long presses pass the player itself, while thumbnail long presses pass the image
        // view.
        if (mOnLongClickListener != null) {
            mOnLongClickListener.onLongClick(this);
        }
    }

    /**
     * 音频焦点冲突时的处理
     */
    @Override
    public void onAudioFocusLoss() {
        super.onAudioFocusLoss();
        // The video is paused after the base class has handled the focus loss.
        onVideoPause();
    }
}
