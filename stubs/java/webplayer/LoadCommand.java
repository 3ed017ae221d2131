package webplayer;

/**
 * Stand-in for android-youtube-player's load/cue runnable: kind 1 loads (and plays) the video from
 * startSeconds, any other kind cues it.
 */
public final class LoadCommand implements Runnable {
    private final EmbeddedPlayer player;
    private final String videoId;
    private final float startSeconds;
    private final int kind;

    public LoadCommand(EmbeddedPlayer player, String videoId, float startSeconds, int kind) {
        this.player = player;
        this.videoId = videoId;
        this.startSeconds = startSeconds;
        this.kind = kind;
    }

    @Override
    public void run() {
        player.call((kind == 1 ? "loadVideo('" : "cueVideo('") + videoId + "', " + startSeconds + ")");
    }
}
