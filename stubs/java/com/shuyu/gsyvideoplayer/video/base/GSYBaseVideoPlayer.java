// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer: full screen as a copy of the player laid over the activity's content, and the player's options.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * Unlike the library, entering full screen here makes no OrientationUtils and plays no animation,
 * so the player never turns the screen to landscape; the rotate, animation and size options are
 * only stored and passed on to the copy.
 */
public abstract class GSYBaseVideoPlayer extends GSYVideoView {

    /** The id of the full-screen copy in the activity's content. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    // Set in init(), which runs before this class's field initializers would.
    protected ImageView mFullscreenButton;
    /**
     * The touch flags are only stored and copied here, since this stub has no gesture handling;
     * the library's player uses them to allow swipes that seek or change volume and brightness.
     */
    protected boolean mIsTouchWiget;
    protected boolean mIsTouchWigetFull;
    protected boolean mRotateViewAuto;
    protected boolean mShowFullAnimation;
    protected boolean mAutoFullWithSize;
    protected int mEnlargeImageRes;
    protected int mShrinkImageRes;
    /** On a full-screen copy: the player it stands for, and the bars it hid. */
    protected GSYBaseVideoPlayer mSmallPlayer;
    protected boolean mHideActionBar;
    protected boolean mHideStatusBar;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mIsTouchWiget = true;
        mIsTouchWigetFull = true;
        View fullscreen = findViewByName("fullscreen");
        if (fullscreen instanceof ImageView) {
            mFullscreenButton = (ImageView) fullscreen;
        }
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
        mIsTouchWigetFull = isTouchWigetFull;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setEnlargeImageRes(int enlargeImageRes) {
        mEnlargeImageRes = enlargeImageRes;
        updateFullscreenImage();
    }

    public void setShrinkImageRes(int shrinkImageRes) {
        mShrinkImageRes = shrinkImageRes;
        updateFullscreenImage();
    }

    private void updateFullscreenImage() {
        int res = mIfCurrentIsFullscreen ? mShrinkImageRes : mEnlargeImageRes;
        if (mFullscreenButton != null && res != 0) {
            mFullscreenButton.setImageResource(res);
        }
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The full-screen copy of this player, when it shows. */
    protected GSYBaseVideoPlayer getFullWindowPlayer() {
        Activity activity = activityOf(getContext());
        ViewGroup content = activity == null ? null : activity.findViewById(android.R.id.content);
        View full = content == null ? null : content.findViewById(FULLSCREEN_ID);
        return full instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) full).mSmallPlayer == this
                ? (GSYBaseVideoPlayer) full : null;
    }

    /**
     * Lays a copy of this player (built with its (Context, Boolean) constructor) over the activity's content and
     * hands it the playback; the bars are hidden as asked.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewById(FULLSCREEN_ID);
        if (old != null) {
            content.removeView(old);
        }
        showBars(activity, actionBar, statusBar, false);
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A full-screen player needs a (Context, Boolean) constructor", e);
        }
        full.setId(FULLSCREEN_ID);
        full.setBackgroundColor(Color.BLACK);
        full.mSmallPlayer = this;
        full.mHideActionBar = actionBar;
        full.mHideStatusBar = statusBar;
        cloneParams(this, full);
        content.addView(full, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        GSYVideoBaseManager manager = getGSYVideoManager();
        if (isCurrentMediaListener()) {
            manager.setDisplay(null);
            manager.setLastListener(this);
            manager.setListener(full);
            full.addTextureView();
            if (mTextureViewContainer != null) {
                mTextureViewContainer.removeAllViews();
            }
        }
        full.setStateAndUi(full.mCurrentState);
        return full;
    }

    private static void showBars(Activity activity, boolean actionBar, boolean statusBar, boolean show) {
        if (statusBar) {
            if (show) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                if (show) {
                    bar.show();
                } else {
                    bar.hide();
                }
            }
        }
    }

    /** Copies what is played and how from one player to the other. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mLooping = from.mLooping;
        to.mSpeed = from.mSpeed;
        to.mMapHeadData = from.mMapHeadData;
        to.mPlayPosition = from.mPlayPosition;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mCurrentPosition = from.mCurrentPosition;
        to.mCurrentState = from.mCurrentState;
        to.mReleaseWhenLossAudio = from.mReleaseWhenLossAudio;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mIsTouchWigetFull = from.mIsTouchWigetFull;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mShowFullAnimation = from.mShowFullAnimation;
        to.mAutoFullWithSize = from.mAutoFullWithSize;
        to.mEnlargeImageRes = from.mEnlargeImageRes;
        to.mShrinkImageRes = from.mShrinkImageRes;
        to.updateFullscreenImage();
    }

    /** Removes the full-screen copy and gives this player the playback back. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && oldF.getParent() != null) {
            vp.removeView(oldF);
        }
        if (gsyVideoPlayer != null) {
            cloneParams(gsyVideoPlayer, this);
            GSYVideoBaseManager manager = getGSYVideoManager();
            if (manager.listener() == gsyVideoPlayer) {
                manager.setDisplay(null);
                manager.setListener(this);
                manager.setLastListener(null);
                addTextureView();
            }
            Activity activity = activityOf(getContext());
            if (activity != null) {
                showBars(activity, gsyVideoPlayer.mHideActionBar, gsyVideoPlayer.mHideStatusBar, true);
            }
        }
        setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    /** Leaves full screen, whether called on the player or on its full-screen copy. */
    protected void clearFullscreenLayout() {
        Activity activity = activityOf(getContext());
        ViewGroup content = activity == null ? null : activity.findViewById(android.R.id.content);
        View full = content == null ? null : content.findViewById(FULLSCREEN_ID);
        if (!(full instanceof GSYVideoPlayer)) {
            return;
        }
        GSYBaseVideoPlayer small = ((GSYBaseVideoPlayer) full).mSmallPlayer;
        (small != null ? small : this).resolveNormalVideoShow(full, content, (GSYVideoPlayer) full);
    }

    @Override
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    /** Full screen ends with the video. */
    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (mIfCurrentIsFullscreen) {
            clearFullscreenLayout();
        }
    }

    /** Landscape shows the player full screen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        // orientationUtils is ignored in this stub, while the library's version re-enables it when
        // going back to portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen && getFullWindowPlayer() == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (getFullWindowPlayer() != null || mIfCurrentIsFullscreen) {
            clearFullscreenLayout();
        }
    }
}
