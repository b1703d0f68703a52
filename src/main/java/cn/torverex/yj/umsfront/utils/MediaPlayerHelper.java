/*
 * Plays audio from a path or a raw resource through one MediaPlayer kept in a static field, so all
 * helper instances share and replace the same player. getMediaPlayer and createMediaPlayer pause
 * and release any existing player before making a new one with a toast-on-error listener.
 * playResource requests audio focus and starts playback, the focus listener pauses on focus loss,
 * and onDestroy releases focus and the player.
 */
package cn.torverex.yj.umsfront.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.text.TextUtils;

import cn.torverex.yj.common.Global;

public class MediaPlayerHelper {
    private static MediaPlayerHelper mMediaPlayerHelper;
    private static MediaPlayer mMediaPlayer;

    private AudioFocusManager mAudioFocusManager;

    public MediaPlayerHelper() {
        mAudioFocusManager = new AudioFocusManager();
    }

    public static MediaPlayerHelper getInstance(){
        if (mMediaPlayerHelper == null){
            mMediaPlayerHelper = new MediaPlayerHelper();
        }
        return mMediaPlayerHelper;
    }

    public MediaPlayer getMediaPlayer( ){
        if (mMediaPlayer != null) {
            // After this pause and release, a caller still holding the old MediaPlayer reference
            // holds a released object, and onDestroy has also released audio focus.
            onPause();
            onDestroy();
        }
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // 播放完成
            }
        });

        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                // 播放出错
                Global.toast("播放出错");
                // Returning false marks the error as unhandled, so MediaPlayer then calls the
                // completion listener, which does nothing here.
                return false;
            }
        });

        return mMediaPlayer;
    }

    public MediaPlayer createMediaPlayer(Context context, int resourceId){
        if (mMediaPlayer != null) {
            onPause();
            onDestroy();
        }
        // MediaPlayer.create returns an already prepared player, which is why playResource can
        // start it without prepare. If creation fails it returns null and the next line throws,
        // which playResource catches.
        mMediaPlayer = MediaPlayer.create(context, resourceId);
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // 播放完成
            }
        });

        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                // 播放出错
                Global.toast("播放出错");
                return false;
            }
        });

        return mMediaPlayer;
    }

    public void playResource(final String path, final float speed) {
        mAudioFocusManager.reqAudioFocus(mOnAudioFocusChangeListener);

        // An empty or null path shows a toast and returns without touching the player.
        if (TextUtils.isEmpty(path)) {
            Global.toast("音频文件错误");
            return;
        }
        try {
            if (mMediaPlayer == null) {
                getMediaPlayer();
            }
            // Pausing and resetting returns an existing player to the idle state that
            // setDataSource requires; without reset, setDataSource would throw
            // IllegalStateException.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
            mMediaPlayer.reset();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(path);
            // prepareAsync returns at once and playback starts only in onPrepared. Exceptions
            // thrown here, such as from setDataSource on a bad path, reach the catch below and are
            // only printed.
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener(){

                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // A speed of 0 or less keeps normal speed, and playResource(path) passes 0f
                    // for that. With 1.5f, playback runs 1.5 times faster on API 23 and up.
                    if (speed > 0) {
                        setPlaySpeed(speed);
                    }
                    mMediaPlayer.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playResource(final String path) {
        playResource(path, 0f);
    }

    public void playResource(Context context, int resourceId){
        try {
            // After createMediaPlayer, whose release of the old player also drops focus.
            createMediaPlayer(context, resourceId);
            mAudioFocusManager.reqAudioFocus(mOnAudioFocusChangeListener);
            mMediaPlayer.start();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onPause(){
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        }
    }

    /**
     * Focus is released even when no player exists, and the field is nulled so the next
     * getMediaPlayer or createMediaPlayer call builds a fresh player.
     */
    public void onDestroy(){
        mAudioFocusManager.releaseAudioFocus();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Transient and permanent focus loss both pause playback, while ducking and regaining focus
     * change nothing, so nothing here resumes playback when focus returns.
     */
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT://短暂失去焦点
                    onPause();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK://瞬间失去焦点却能继续播放
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    // 长时间失去焦点，暂停播放
                    // 比如加入语音聊天，通话
                     onPause();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN://获得焦点
                    break;
            }

        }
    };
    /**
     * 设置放音速度
     * @param playSpeed
     */
    private boolean setPlaySpeed(float playSpeed) {
        // 6.0以上提供了调整播放速度API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                if (mMediaPlayer == null) {
                    return false;
                }
                //设置播放速度
                PlaybackParams playbackParams = mMediaPlayer.getPlaybackParams();
                playbackParams.setSpeed(playSpeed);
                mMediaPlayer.setPlaybackParams(playbackParams);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        // Below API 23 the speed cannot be changed, so false is returned and playback runs at
        // normal speed.
        return false;
    }
}
