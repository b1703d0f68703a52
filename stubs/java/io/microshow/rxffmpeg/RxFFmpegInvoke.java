// Stand-in for RxFFmpeg's RxFFmpegInvoke: runs the system's ffmpeg on the given arguments, reporting progress, and reads media info with ffprobe.
package io.microshow.rxffmpeg;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {

    private static final String TAG = "RxFFmpegInvoke";
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private volatile boolean mDebug;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** When on, ffmpeg's output goes to the log. */
    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    /**
     * Runs the command (a leading "ffmpeg" is optional) on an I/O thread. Each progress line gives an item, with the
     * percent of the longest input; the flow completes when ffmpeg exits with 0 and fails with ffmpeg's last line
     * otherwise. Cancelling the subscription ends the process. Items arrive on the main thread.
     */
    public Flowable<RxFFmpegProgress> runCommandRxJava(final String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            List<String> args = new ArrayList<>();
            args.add("ffmpeg");
            args.add("-nostdin");
            args.add("-hide_banner");
            for (int i = 0; i < command.length; i++) {
                if (i > 0 || !"ffmpeg".equals(command[i])) {
                    args.add(command[i]);
                }
            }
            // The command runs as a separate process and needs an ffmpeg executable on the PATH,
            // unlike RxFFmpeg, which runs ffmpeg inside the app through its own bundled native
            // library.
            Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
            emitter.setCancellable(process::destroy);
            long durationMs = 0;
            String lastLine = "";
            // ffmpeg ends its progress lines with '\r', its other lines with '\n'.
            Reader reader = new InputStreamReader(process.getInputStream());
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = reader.read()) != -1 || line.length() > 0) {
                if (c != -1 && c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                String text = line.toString().trim();
                line.setLength(0);
                if (text.isEmpty()) {
                    continue;
                }
                lastLine = text;
                if (mDebug) {
                    Log.d(TAG, text);
                }
                Matcher d = DURATION.matcher(text);
                if (d.find()) {
                    durationMs = Math.max(durationMs, toMillis(d));
                    continue;
                }
                Matcher t = TIME.matcher(text);
                if (t.find()) {
                    long time = toMillis(t);
                    int percent = durationMs > 0 ? (int) Math.min(100, time * 100 / durationMs) : 0;
                    emitter.onNext(new RxFFmpegProgress(percent, time));
                }
            }
            int code = process.waitFor();
            if (emitter.isCancelled()) {
                return;
            }
            if (code == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new RuntimeException(lastLine));
            }
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static long toMillis(Matcher m) {
        return (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                + Double.parseDouble(m.group(3))) * 1000);
    }

    /**
     * The file's format and streams as read by ffprobe, one "key=value;" a line: url, creation_time, duration (ms),
     * bit_rate, videostream_codecpar_width/height, videostream_r_frame_rate, videostream_avcodocname and
     * audiostream_avcodocname. Empty when the file can't be read.
     */
    public String getMediaInfo(String path) {
        try {
            // This also needs an ffprobe executable on the PATH, where RxFFmpeg reads the media
            // info through its native library.
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-print_format", "json",
                    "-show_format", "-show_streams", path).redirectErrorStream(false).start();
            String json = readAll(process.getInputStream());
            if (process.waitFor() != 0) {
                return "";
            }
            JSONObject root = new JSONObject(json);
            JSONObject format = root.optJSONObject("format");
            if (format == null) {
                return "";
            }
            StringBuilder info = new StringBuilder();
            info.append("url=").append(format.optString("filename", path)).append(";\n");
            JSONObject tags = format.optJSONObject("tags");
            if (tags != null && tags.has("creation_time")) {
                info.append("creation_time=").append(tags.optString("creation_time")).append(";\n");
            }
            info.append("duration=").append((long) (format.optDouble("duration", 0) * 1000)).append(";\n");
            info.append("bit_rate=").append(format.optString("bit_rate", "0")).append(";\n");
            JSONArray streams = root.optJSONArray("streams");
            for (int i = 0; streams != null && i < streams.length(); i++) {
                JSONObject stream = streams.getJSONObject(i);
                String type = stream.optString("codec_type");
                if ("video".equals(type)) {
                    info.append("videostream_codecpar_width=").append(stream.optInt("width")).append(";\n");
                    info.append("videostream_codecpar_height=").append(stream.optInt("height")).append(";\n");
                    info.append("videostream_r_frame_rate=").append(frameRate(stream.optString("r_frame_rate"))).append(";\n");
                    info.append("videostream_avcodocname=").append(stream.optString("codec_name")).append(";\n");
                } else if ("audio".equals(type)) {
                    info.append("audiostream_avcodocname=").append(stream.optString("codec_name")).append(";\n");
                }
            }
            return info.toString();
        } catch (Exception e) {
            Log.w(TAG, "getMediaInfo " + path, e);
            return "";
        }
    }

    private static long frameRate(String fraction) {
        String[] parts = fraction.split("/");
        try {
            double rate = Double.parseDouble(parts[0]) / (parts.length > 1 ? Double.parseDouble(parts[1]) : 1);
            return Math.round(rate);
        } catch (NumberFormatException | ArithmeticException e) {
            return 0;
        }
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
