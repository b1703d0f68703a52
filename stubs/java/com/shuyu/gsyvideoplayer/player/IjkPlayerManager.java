// Stand-in for GSYVideoPlayer's IjkPlayerManager: the name of the ijkplayer kernel handed to PlayerFactory.
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager {
}
