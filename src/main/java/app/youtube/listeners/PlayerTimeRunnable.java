/*
 * Delivers one numeric player update to every listener when run, with kind choosing the callback.
 * Kind 0 reports the current second, 1 the video duration, and any other value the loaded
 * fraction. The value captured at construction is passed unchanged, and the player and its
 * listeners are read from the holder only when run executes.
 */
package app.youtube.listeners;

import youtubelisteners.YouTubeListener;
import youtubeplayer.YouTubePlayer;

public final class PlayerTimeRunnable implements Runnable {
    public final int kind;
    public final PlayerHolder holder;
    public final float value;

    /**
     * Example: (holder, 12.5F, 0) reports second 12.5, while kind 5 with 0.4F reports a loaded
     * fraction of 0.4.
     */
    public PlayerTimeRunnable(PlayerHolder holder, float value, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        float value = this.value;
        PlayerHolder holder = this.holder;
        switch (kind) {
            case 0:
                {
                    YouTubePlayer player = (YouTubePlayer) holder.player;
                    for (YouTubeListener listener : player.getListeners()) {
                        listener.onCurrentSecond(player.getInstance(), value);
                    }
                    return;
                }
            case 1:
                {
                    YouTubePlayer player = (YouTubePlayer) holder.player;
                    for (YouTubeListener listener : player.getListeners()) {
                        listener.onVideoDuration(player.getInstance(), value);
                    }
                    return;
                }
            default:
                {
                    YouTubePlayer player = (YouTubePlayer) holder.player;
                    for (YouTubeListener listener : player.getListeners()) {
                        listener.onVideoLoadedFraction(player.getInstance(), value);
                    }
                    return;
                }
        }
    }
}
