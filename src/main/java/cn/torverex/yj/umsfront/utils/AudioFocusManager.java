/*
 * Requests and abandons media audio focus, using AudioFocusRequest on Android 8.0 and later and
 * the listener-based calls before that. The request object or listener is kept so that
 * releaseAudioFocus can abandon exactly what was requested, since each API abandons by that same
 * handle.
 */
package cn.torverex.yj.umsfront.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import cn.torverex.yj.common.Global;

/**
 * 音频焦点管理：播放前请求焦点，结束时释放
 */
public class AudioFocusManager {
    private final AudioManager mAudioManager;
    private AudioFocusRequest mAudioFocusRequest;
    private AudioManager.OnAudioFocusChangeListener mListener;

    public AudioFocusManager() {
        mAudioManager = (AudioManager) Global.getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 请求音频焦点，返回是否获得焦点
     */
    public boolean reqAudioFocus(AudioManager.OnAudioFocusChangeListener listener) {
        // A new request replaces the previous one, so only one listener holds focus at a time.
        releaseAudioFocus();
        mListener = listener;
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mAudioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build())
                    .setOnAudioFocusChangeListener(listener)
                    .build();
            result = mAudioManager.requestAudioFocus(mAudioFocusRequest);
        } else {
            result = mAudioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        // Only an immediate grant counts; any other result returns false, though the request or
        // listener is still stored for release.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * 释放音频焦点
     */
    public void releaseAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The null check makes repeated releases harmless, and the request is cleared so a
            // later call does nothing.
            if (mAudioFocusRequest != null) {
                mAudioManager.abandonAudioFocusRequest(mAudioFocusRequest);
                mAudioFocusRequest = null;
            }
        } else if (mListener != null) {
            // Before 8.0, focus is abandoned by listener, so mListener must be the same object
            // that was passed to requestAudioFocus.
            mAudioManager.abandonAudioFocus(mListener);
        }
        mListener = null;
    }
}
