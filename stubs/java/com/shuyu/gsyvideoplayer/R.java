// Stand-in for GSYVideoPlayer's resource class: its play and pause icons, here the platform's own.
package com.shuyu.gsyvideoplayer;

public final class R {
    public static final class drawable {
        public static final int video_play_normal = android.R.drawable.ic_media_play;
        public static final int video_pause_normal = android.R.drawable.ic_media_pause;
    }
}
