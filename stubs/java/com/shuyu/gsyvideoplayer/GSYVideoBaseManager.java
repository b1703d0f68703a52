// Stand-in for GSYVideoPlayer's GSYVideoBaseManager: one Android MediaPlayer and the listener (a player view) it reports to.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.io.File;
import java.util.Map;

public abstract class GSYVideoBaseManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private MediaPlayer mPlayer;
    private boolean mPrepared;
    private GSYMediaPlayerListener mListener;
    private GSYMediaPlayerListener mLastListener;
    private Surface mSurface;
    private boolean mNeedMute;
    private float mSpeed = 1f;

    public void initContext(Context context) {
        mContext = context.getApplicationContext();
    }

    public GSYMediaPlayerListener listener() {
        return mListener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        mListener = listener;
    }

    /** The small player while its full-screen copy is the listener. */
    public GSYMediaPlayerListener lastListener() {
        return mLastListener;
    }

    public void setLastListener(GSYMediaPlayerListener lastListener) {
        mLastListener = lastListener;
    }

    /**
     * Starts preparing the url (a file:// or http(s) address) in a new MediaPlayer; the listener hears onPrepared or
     * onError. The cache settings and extension are accepted as given: the stream is read directly.
     */
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache,
                        File cachePath, String overrideExtension) {
        // Preparation runs on the caller's thread here. The library's manager instead hands
        // preparation to its own worker thread as a message.
        releaseMediaPlayer();
        mSpeed = speed;
        final MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        player.setOnVideoSizeChangedListener(this);
        try {
            if (mapHeadData != null && !mapHeadData.isEmpty() && mContext != null) {
                player.setDataSource(mContext, Uri.parse(url), mapHeadData);
            } else {
                player.setDataSource(url);
            }
            player.setLooping(loop);
            if (mSurface != null) {
                player.setSurface(mSurface);
            }
            applyMute();
            player.prepareAsync();
        } catch (Exception e) {
            mMainHandler.post(() -> onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO));
        }
    }

    public void start() {
        if (mPlayer != null && mPrepared) {
            mPlayer.start();
            applySpeed();
        }
    }

    public void pause() {
        if (mPlayer != null && mPrepared && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    public void seekTo(long position) {
        if (mPlayer != null && mPrepared) {
            mPlayer.seekTo((int) position);
        }
    }

    public boolean isPlaying() {
        return mPlayer != null && mPrepared && mPlayer.isPlaying();
    }

    public long getCurrentPosition() {
        return mPlayer != null && mPrepared ? mPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return mPlayer != null && mPrepared ? mPlayer.getDuration() : 0;
    }

    public void setDisplay(Surface surface) {
        mSurface = surface;
        if (mPlayer != null) {
            try {
                mPlayer.setSurface(surface);
            } catch (IllegalStateException ignored) {
            }
        }
    }

    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
        applyMute();
    }

    public boolean isNeedMute() {
        return mNeedMute;
    }

    /** Playback speed, 1 for normal; applied at once while playing. */
    public void setSpeed(float speed) {
        mSpeed = speed;
        if (isPlaying()) {
            applySpeed();
        }
    }

    private void applyMute() {
        if (mPlayer != null) {
            float volume = mNeedMute ? 0f : 1f;
            mPlayer.setVolume(volume, volume);
        }
    }

    private void applySpeed() {
        try {
            if (mPlayer.getPlaybackParams().getSpeed() != mSpeed) {
                mPlayer.setPlaybackParams(mPlayer.getPlaybackParams().setSpeed(mSpeed));
            }
        } catch (RuntimeException ignored) {
            // Not every source or platform accepts a speed.
        }
    }

    /** Stops and frees the player without telling the listener. */
    public void releaseMediaPlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != mPlayer) {
            return;
        }
        mPrepared = true;
        if (mListener != null) {
            mListener.onPrepared();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp == mPlayer && mListener != null) {
            mListener.onAutoCompletion();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (mp == mPlayer && mListener != null) {
            mListener.onBufferingUpdate(percent);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (mp == mPlayer && mListener != null) {
            mListener.onSeekComplete();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mp == mPlayer && mListener != null) {
            mListener.onError(what, extra);
        }
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (mp == mPlayer && mListener != null) {
            mListener.onInfo(what, extra);
        }
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (mp == mPlayer && mListener != null) {
            mListener.onVideoSizeChanged();
        }
    }
}
