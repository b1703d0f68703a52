// Stand-in for GSYVideoPlayer's GSYVideoPlayer: a player on the shared GSYVideoManager.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public GSYVideoBaseManager getGSYVideoManager() {
        GSYVideoManager manager = GSYVideoManager.instance();
        manager.initContext(getContext().getApplicationContext());
        return manager;
    }

    /** The full-screen copy while it shows, else this player. */
    public GSYVideoPlayer getCurrentPlayer() {
        GSYBaseVideoPlayer full = getFullWindowPlayer();
        // No small-window player is checked here, unlike the library, which returns it before this
        // player.
        return full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : this;
    }
}
