/*
 * Wraps the GSY standard player with a micro-lesson layout, a cover frame, a play button and a
 * quality switcher fed by a list of PlayInfo entries. A quality switch prepares the new address on
 * a temporary GSYVideoManager while the old stream keeps playing. The listener below starts that
 * stream and seeks it to the old position. When the seek completes, the listener makes the
 * temporary manager the shared one and releases the old player. On error it releases the temporary
 * player and restores the previous quality. The list and chosen index travel between the inline
 * player and its full-screen copy through startWindowFullscreen, cloneParams and
 * resolveNormalVideoShow.
 */
package cn.torverex.yj.umsfront.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.PlayInfo;
import cn.torverex.yj.umsfront.module.study.microlesson.detail.MicroLessonDetailActivity3;
import cn.torverex.yj.umsfront.utils.DialogUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.roundview.RoundTextView;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.File;
import java.util.List;

/**
 * 微课播放器控制器
 */
public class MicroLessonPlayer extends StandardGSYVideoPlayer {

    private ImageView mCoverImage;
    private ImageView mIvPlay;
    private RoundTextView mTvSwitch;
    private View mViewOverlay;
    private View mViewBack;

    /**
     * Index into mPlayInfoList and mSwitchVideoTitles of the quality named on the switch label; it
     * changes before the new stream is ready and is rolled back in onError.
     */
    private int mCurPlayPosition;
    // The quality played before a switch, taken back when the new stream fails.
    private int mSourcePosition;
    /**
     * Dialog labels, one per mPlayInfoList entry in the same order, so a dialog position is also a
     * list index.
     */
    private String[] mSwitchVideoTitles;
    private List<PlayInfo> mPlayInfoList;

    /**
     * Manager that prepares the stream of a pending quality switch; once the first switch creates
     * it, it stays non-null, which resolveChangeUrl relies on and onDestroy releases.
     */
    private GSYVideoManager mTmpManager;

    public MicroLessonPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MicroLessonPlayer(Context context) {
        super(context);
    }

    public MicroLessonPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_micro_lesson_video_player;
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        mIvPlay = (ImageView) findViewById(R.id.iv_play);
        mTvSwitch = (RoundTextView) findViewById(R.id.tv_switch);
        mViewOverlay = findViewById(R.id.view_overlay);
        mViewBack = findViewById(R.id.back);

        // The dialog only acts when a different quality is picked while the video is playing; a
        // pick in any other state, or of the current quality, does nothing.
        mTvSwitch.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                DialogUtils.showItemsDialog(mContext, mSwitchVideoTitles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        if (position != mCurPlayPosition) {
                            if (mCurrentState == GSYVideoPlayer.CURRENT_STATE_PLAYING) {
                                // The old index is kept so onError can restore label, index and
                                // address.
                                mSourcePosition = mCurPlayPosition;
                                mCurPlayPosition = position;
                                Global.toast("切换中...");
                                String playURL = mPlayInfoList.get(position).getPlayURL();
                                // Progress updates stop and the controls hide during the switch.
                                // The UI is reset in onSeekComplete once the new stream takes
                                // over, or in onError when it fails.
                                cancelProgressTimer();
                                hideAllWidget();
                                mTvSwitch.setText(mPlayInfoList.get(position).getDefinitionName());
                                // The temporary manager must exist before resolveChangeUrl, which
                                // only rewrites the URL fields when mTmpManager is set; the new
                                // stream reports to gsyMediaPlayerListener rather than to this
                                // player.
                                mTmpManager = GSYVideoManager.tmpInstance(gsyMediaPlayerListener);
                                mTmpManager.initContext(getContext().getApplicationContext());
                                resolveChangeUrl(mCache, mCachePath, playURL);
                                // Preparation reuses the current headers, looping, speed and cache
                                // settings, so only the address differs from the playing stream.
                                mTmpManager.prepare(mUrl, mMapHeadData, mLooping, mSpeed, mCache, mCachePath, null);
                                changeUiToPlayingBufferingShow();
                            }
                        }
                    }
                });
            }
        });
        mCoverImage = (ImageView) findViewById(R.id.thumbImage);
        // The custom play button does what the base start icon does and reports the click to
        // mVideoAllCallBack with the current address.
        mIvPlay.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                clickStartIcon();
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickStartIcon(mUrl);
                }
            }
        });
    }

    /**
     * Points mUrl and mOriginUrl at a new address together with the cache settings; it does
     * nothing until a switch has created mTmpManager.
     */
    private void resolveChangeUrl(boolean cache, File path, String originUrl) {
        if (mTmpManager != null) {
            mCache = cache;
            mCachePath = path;
            mOriginUrl = originUrl;
            mUrl = originUrl;
        }
    }

    /**
     * Registered only on the temporary manager, so its events describe the stream being switched
     * to, not the one on screen; the empty callbacks ignore those events.
     */
    private GSYMediaPlayerListener gsyMediaPlayerListener = new GSYMediaPlayerListener() {
        @Override
        public void onPrepared() {
            Global.toast("切换成功");
            if (mTmpManager != null) {
                // getCurrentPositionWhenPlaying still reads the old stream here because the shared
                // manager has not been swapped yet, so the new stream resumes where the old one
                // is.
                mTmpManager.start();
                mTmpManager.seekTo(getCurrentPositionWhenPlaying());
            }
        }

        @Override
        public void onAutoCompletion() {

        }

        @Override
        public void onCompletion() {

        }

        @Override
        public void onBufferingUpdate(int percent) {

        }

        @Override
        public void onSeekComplete() {
            if (mTmpManager != null) {
                // The old manager is captured before changeManager replaces the shared instance,
                // so its listeners can be moved over and its player released last, after the new
                // one owns the surface.
                GSYVideoBaseManager gsyVideoBaseManager = GSYVideoManager.instance();
                GSYVideoManager.changeManager(mTmpManager);
                mTmpManager.setLastListener(gsyVideoBaseManager.lastListener());
                mTmpManager.setListener(gsyVideoBaseManager.listener());
                mTmpManager.setDisplay(mSurface);
                changeUiToPlayingClear();
                gsyVideoBaseManager.releaseMediaPlayer();

            }
        }

        @Override
        public void onError(int what, int extra) {
            Global.toast("切换失败");
            if (mTmpManager != null) {
                // Only the temporary player is released; the shared manager was never swapped, so
                // the old stream keeps playing.
                mTmpManager.releaseMediaPlayer();
                // The old stream plays on, so its quality, label, address and controls come back.
                mCurPlayPosition = mSourcePosition;
                mTvSwitch.setText(mPlayInfoList.get(mSourcePosition).getDefinitionName());
                // mTmpManager is still set after release, so this call does write the old address
                // back into mUrl and mOriginUrl.
                resolveChangeUrl(mCache, mCachePath, mPlayInfoList.get(mSourcePosition).getPlayURL());
                changeUiToPlayingShow();
                startProgressTimer();
            }
        }

        @Override
        public void onInfo(int what, int extra) {

        }

        @Override
        public void onVideoSizeChanged() {

        }

        @Override
        public void onBackFullscreen() {

        }

        @Override
        public void onVideoPause() {

        }

        @Override
        public void onVideoResume() {

        }

        @Override
        public void onVideoResume(boolean seek) {

        }
    };

    /**
     * 设置视频清晰度列表
     *
     * @param playInfoList 清晰度播放列表列表
     * @param position     默认播放清晰度index
     */
    public void setSwitchList(List<PlayInfo> playInfoList, int position) {
        // A null or empty list is ignored and leaves any earlier list, index and label as they
        // were; otherwise position must be a valid index. Example: three qualities with position 1
        // label the switch with the second entry's name, and the dialog lists all three names.
        if (playInfoList != null && playInfoList.size() > 0) {
            mCurPlayPosition = position;
            mPlayInfoList = playInfoList;
            mSwitchVideoTitles = new String[playInfoList.size()];
            for (int i = 0; i < playInfoList.size(); i++) {
                PlayInfo playInfo = playInfoList.get(i);
                mSwitchVideoTitles[i] = playInfo.getDefinitionName();
            }
            String definitionName = playInfoList.get(position).getDefinitionName();
            mTvSwitch.setText(definitionName);
            mTvSwitch.setVisibility(VISIBLE);
        }
    }

    public void loadCoverImage(String url) {
        // Glide's frame option takes microseconds, so 1000000 asks for the video frame at one
        // second, center-cropped into the cover.
        Glide.with(getContext().getApplicationContext())
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .frame(1000000)
                                .centerCrop())
                .load(url)
                .into(mCoverImage);
    }

    @Override
    protected void setStateAndUi(int state) {
        // Base state handling runs first; the switch below only writes a debug log for each state.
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
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                LogUtils.d("开始缓冲");
                break;
        }
    }

    @Override
    public void onAutoCompletion() {
        // 全屏且播放列表多于一项时只回调自动完成，不走默认处理
        if (isIfCurrentIsFullscreen()
                && mContext instanceof MicroLessonDetailActivity3
                && ((MicroLessonDetailActivity3) mContext).getPlayListSize() > 1) {
            // The host gets the completion through mVideoAllCallBack, and only while
            // isCurrentMediaListener() holds; the base completion handling is skipped in this
            // branch.
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
            }
        } else {
            super.onAutoCompletion();
        }
    }

    @Override
    public void onCompletion() {
        // 全屏且播放列表多于一项时跳过默认处理
        if (isIfCurrentIsFullscreen()
                && mContext instanceof MicroLessonDetailActivity3
                && ((MicroLessonDetailActivity3) mContext).getPlayListSize() > 1) {
            return;
        }
        super.onCompletion();
    }

    @Override
    protected void updateStartImage() {

        // The overlay is hidden only while playing; error and every other state show the play icon
        // with the overlay.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mIvPlay.setImageResource(R.drawable.micro_lesson_pause);
            mViewOverlay.setVisibility(GONE);
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            mIvPlay.setImageResource(R.drawable.micro_lesson_play);
            mViewOverlay.setVisibility(VISIBLE);
        } else {
            mIvPlay.setImageResource(R.drawable.micro_lesson_play);
            mViewOverlay.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // 不支持左右滑动调节进度、上下滑动调节音量
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base call builds the full-screen player; it gets a visible back button plus this
        // player's quality list and current index, so its label matches.
        MicroLessonPlayer gsyBaseVideoPlayer = (MicroLessonPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
        gsyBaseVideoPlayer.setBackVisibility(VISIBLE);
        gsyBaseVideoPlayer.setSwitchList(mPlayInfoList, mCurPlayPosition);
        return gsyBaseVideoPlayer;
    }

    public void setBackVisibility(int visibility) {
        if (mViewBack != null) {
            mViewBack.setVisibility(visibility);
        }
    }

    public void setStartVisibility(int visibility) {
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // On leaving full screen the full-screen player is hidden and its list and index are
        // copied back here, so a quality picked in full screen stays selected inline.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            MicroLessonPlayer microLessonPlayer = (MicroLessonPlayer) gsyVideoPlayer;
            microLessonPlayer.setVisibility(GONE);
            setSwitchList(microLessonPlayer.mPlayInfoList, microLessonPlayer.mCurPlayPosition);
        }
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        MicroLessonPlayer sf = (MicroLessonPlayer) from;
        MicroLessonPlayer st = (MicroLessonPlayer) to;
        // The play position is copied on top of the base parameters.
        st.mPlayPosition = sf.mPlayPosition;
        setSwitchList(sf.mPlayInfoList, sf.mCurPlayPosition);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The back view leaves through the activity's back handling; in a context that is not an
        // activity the click does nothing more.
        if (v.getId() == R.id.back) {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        }
    }

    /**
     * Releases the temporary switch manager if a switch ever created one; the shared manager is
     * not touched here.
     */
    public void onDestroy() {
        if (mTmpManager != null) {
            mTmpManager.releaseMediaPlayer();
        }
    }

    @Override
    public void onAudioFocusLoss() {
        // After the base focus-loss handling, playback is paused as well.
        super.onAudioFocusLoss();
        onVideoPause();
    }
}
