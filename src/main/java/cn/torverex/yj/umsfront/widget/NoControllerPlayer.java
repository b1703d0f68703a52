/*
 * Shows a video through its own controller-less layout, with a cover frame loaded by Glide. Swipe
 * gestures for position, volume and brightness are turned off. A mute flag is passed to the
 * player's GSYVideoManager and also gates the three audio focus handlers, so a muted player skips
 * the base reactions to losing focus.
 */
package cn.torverex.yj.umsfront.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.umsfront.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 屏蔽控制器的播放器
 */
public class NoControllerPlayer extends StandardGSYVideoPlayer {

    private ImageView mCoverImage;
    /**
     * False by default; setNeedMute is its only writer and also forwards it to the manager.
     */
    private boolean isNeedMute = false;

    public NoControllerPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public NoControllerPlayer(Context context) {
        super(context);
    }

    public NoControllerPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_no_controller_player;
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        // 封面
        mCoverImage = (ImageView) findViewById(R.id.thumbImage);
    }

    public void loadCoverImage(String url) {
        // Glide's frame option takes microseconds, so 1000000 asks for the frame at one second of
        // the video.
        Glide.with(getContext().getApplicationContext())
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .frame(1000000)
                                .centerCrop())
                .load(url)
                .into(mCoverImage);
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // 不支持左右滑动调节进度、上下滑动调节音量
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    public boolean isNeedMute() {
        return isNeedMute;
    }

    public void setNeedMute(boolean needMute) {
        isNeedMute = needMute;
        // The manager is cast to GSYVideoManager, so the player's manager is expected to be that
        // class.
        GSYVideoManager gsyVideoManager = (GSYVideoManager) getGSYVideoManager();
        gsyVideoManager.setNeedMute(isNeedMute);
    }

    protected void onLossAudio() {
        // A muted player ignores focus loss; otherwise the base handling runs. The next two
        // methods keep the same rule for transient loss and for ducking.
        if (!isNeedMute) {
            super.onAudioFocusLoss();
        }
    }

    protected void onLossTransientAudio() {
        if (!isNeedMute) {
            super.onAudioFocusLossTransient();
        }
    }

    protected void onLossTransientCanDuck() {
        if (!isNeedMute) {
            super.onAudioFocusLossTransientCanDuck();
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        // Logged after the base handling, which still runs for every event.
        LogUtils.d("NoControllerPlayer:onInfo:what" + what + "extra:" + extra);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        super.onBufferingUpdate(percent);
        LogUtils.d("NoControllerPlayer:onBufferingUpdate:" + percent);
    }
}
