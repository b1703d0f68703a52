// Stand-in for RxFFmpeg's RxFFmpegProgress: how far a running command has got.
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {
    /** Percent of the input's duration processed so far, 0 to 100. */
    public final int progress;
    /** Output time reached, in milliseconds. */
    public final long progressTime;

    public RxFFmpegProgress(int progress, long progressTime) {
        this.progress = progress;
        this.progressTime = progressTime;
    }
}
