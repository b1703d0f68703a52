// Host stand-in: the device's microphone for MediaRecorder. Robolectric's recorder keeps only its state; a device writes
// the recording to the output file, here a tone as long as the recording ran (Debian's ffmpeg), in the set format.
package cn.torverex.yj.host;

import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

@Implements(MediaRecorder.class)
public class DeviceMediaRecorder extends ShadowMediaRecorder {
    private long startedAt = -1;

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedAt = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        write();
        super.stop();
    }

    @Implementation
    @Override
    protected void reset() {
        write();
        super.reset();
    }

    private void write() {
        if (startedAt < 0 || getOutputPath() == null) return;
        double seconds = Math.max(0.2, (SystemClock.uptimeMillis() - startedAt) / 1000.0);
        startedAt = -1;
        boolean adts = getOutputFormat() == MediaRecorder.OutputFormat.AAC_ADTS;
        try {
            new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                    "-c:a", "aac", "-f", adts ? "adts" : "mp4", getOutputPath()).inheritIO().start().waitFor();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("no ffmpeg to stand in for the microphone", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
