// Stand-in for GSYVideoPlayer's Exo2PlayerManager: the name of the ExoPlayer kernel handed to PlayerFactory.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
