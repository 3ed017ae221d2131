/*
 * Delivers one player state event when run, chosen by kind. Kind 0 tells every listener the player
 * is ready, 1 invokes the player's init listener with the player, and any other value tells every
 * listener the API changed. The player is read from the holder when run executes, not when the
 * runnable is built.
 */
package app.youtube.listeners;

import kotlin.jvm.functions.Function1;
import youtubelisteners.YouTubeListener;
import youtubeplayer.YouTubePlayer;

public final class PlayerStateRunnable implements Runnable {
    public final int kind;
    public final PlayerHolder holder;

    public PlayerStateRunnable(PlayerHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PlayerHolder holder = this.holder;
        switch (kind) {
            case 0:
                {
                    YouTubePlayer player = (YouTubePlayer) holder.player;
                    for (YouTubeListener listener : player.getListeners()) {
                        listener.onReady(player.getInstance());
                    }
                    return;
                }
            case 1:
                {
                    YouTubePlayer player = (YouTubePlayer) holder.player;
                    // Unlike the other cases, only this single listener is called, and it receives
                    // the player itself rather than its instance.
                    Function1 initListener = player.youTubePlayerInitListener;
                    initListener.invoke(player);
                    return;
                }
            default:
                {
                    YouTubePlayer player = (YouTubePlayer) holder.player;
                    for (YouTubeListener listener : player.getListeners()) {
                        listener.onApiChange(player.getInstance());
                    }
                    return;
                }
        }
    }
}
