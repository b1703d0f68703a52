// Stand-in for GSYVideoPlayer's PlayerFactory: remembers the chosen player kernel; every kernel plays through Android's MediaPlayer here.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> sPlayManager = IjkPlayerManager.class;

    public static void setPlayManager(Class<?> playManager) {
        sPlayManager = playManager;
    }

    public static Class<?> getPlayManager() {
        return sPlayManager;
    }
}
