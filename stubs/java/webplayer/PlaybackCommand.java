package webplayer;

/** Stand-in for android-youtube-player's play/pause runnable: kind 2 plays, 0 and 1 pause. */
public final class PlaybackCommand implements Runnable {
    private final EmbeddedPlayer player;
    private final int kind;

    public PlaybackCommand(EmbeddedPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        player.call(kind == 2 ? "playVideo()" : "pauseVideo()");
    }
}
