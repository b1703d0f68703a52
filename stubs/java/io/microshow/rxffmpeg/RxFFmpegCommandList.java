// Stand-in for RxFFmpeg's RxFFmpegCommandList: an ffmpeg command line built one argument at a time.
package io.microshow.rxffmpeg;

import android.util.Log;

import java.util.ArrayList;

public class RxFFmpegCommandList extends ArrayList<String> {

    public RxFFmpegCommandList() {
        add("ffmpeg");
    }

    public RxFFmpegCommandList append(String arg) {
        add(arg);
        return this;
    }

    public String[] build() {
        return build(true);
    }

    /** @param log whether to write the command to the log */
    public String[] build(boolean log) {
        String[] command = toArray(new String[0]);
        if (log) {
            Log.d("RxFFmpegCommandList", String.join(" ", command));
        }
        return command;
    }
}
