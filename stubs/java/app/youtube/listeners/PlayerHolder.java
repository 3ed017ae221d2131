package app.youtube.listeners;

/**
 * Stand-in for android-youtube-player's JavaScript bridge (relocated here as PlayerHolder): the
 * player whose events its runnables (PlayerStateRunnable, PlayerTimeRunnable) forward. No page
 * calls it here.
 */
public final class PlayerHolder {
    public final Object player;

    public PlayerHolder(Object player) {
        this.player = player;
    }
}
