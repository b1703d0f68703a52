/*
 * Records microphone audio into a new uniquely named file. prepareAudio creates the file and the
 * recorder, starts recording at once, then tells the listener. getVoiceLevel samples loudness
 * while recording. release stops using the recorder and keeps the file, while cancel also deletes
 * the file.
 */
package cn.torverex.yj.umsfront.utils;

import android.media.MediaRecorder;

import cn.torverex.yj.common.utils.FileUtils;

import java.io.File;
import java.util.UUID;

public class AudioManager {
    private MediaRecorder mMediaRecorder;
    private String mCurrentFilePath;

    /**
     * True only once start() has returned without error; getVoiceLevel depends on it.
     */
    private boolean isPrepare;

    public AudioStateListener mAudioStateListener;

    public void setOnAudioStateListener(AudioStateListener audioStateListener) {
        mAudioStateListener = audioStateListener;
    }

    /**
     * 准备
     */
    public void prepareAudio() {
        try {
            // Reset first so that a failed attempt leaves it false and getVoiceLevel returns 1.
            isPrepare = false;
            String fileName = generateFileName();
            File file = FileUtils.createFile(FileUtils.getAudioPath(), fileName);
            // The path is kept before the recorder is set up, so cancel can still delete the file
            // if setup fails below.
            mCurrentFilePath = file.getAbsolutePath();

            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setOutputFile(file.getAbsolutePath());
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            mMediaRecorder.prepare();
            mMediaRecorder.start();
            isPrepare = true;
            //准备结束
            if (mAudioStateListener != null) {
                mAudioStateListener.wellPrepared();
            }
        } catch (Exception e) {
            // Failures are only printed: no callback fires and isPrepare stays false.
            e.printStackTrace();
        }
    }

    /**
     * 文件名
     */
    private String generateFileName() {
        return UUID.randomUUID().toString() + ".mp3";
    }

    /**
     * 从MediaRecorder中获得当前声音的级别
     */
    public int getVoiceLevel(int maxLevel) {
        if (isPrepare) {
            try {
                // getMaxAmplitude is at most 32767, so the result lies in 1..maxLevel; for
                // maxLevel 7 and amplitude 16384, 7*16384/32768 gives 3, plus 1 gives 4. Any
                // exception, such as the one after release() has nulled the recorder, yields 1.
                return maxLevel * mMediaRecorder.getMaxAmplitude() / 32768 + 1;
            } catch (Exception e) {
                return 1;
            }
        }
        return 1;
    }

    /**
     * 释放
     */
    public void release() {
        if (mMediaRecorder != null) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * 取消
     */
    public void cancel() {
        release();
        if (mCurrentFilePath != null) {
            File file = new File(mCurrentFilePath);
            file.delete();
            mCurrentFilePath = null;
        }
    }

    public String getCurrentFilePath() {
        return mCurrentFilePath;
    }

    /**
     * 回调
     */
    public interface AudioStateListener {
        void wellPrepared();
    }
}
