/*
 * Shows videos in a YouTubePlayerView created on first use. load remembers the item and either
 * posts a LoadCommand at once, if the embedded player is ready, or registers this object in the
 * view's player callbacks. Once a player is stored, setPlayWhenReady and stop post
 * PlaybackCommands to that player's main handler. Until then both only update local state.
 */
package app.videoplayer;

import android.content.Context;
import android.view.View;

import app.dispatch2.SwitchTask;
import app.hub.ItemView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import functions.AdFailedListener;

import lazy.LazyValue;

import player.VideoController;

import webplayer.EmbeddedPlayer;
import webplayer.LoadCommand;
import webplayer.PlaybackCommand;

public final class YouTubeVideoPlayer implements VideoPlayer {
    /**
     * Null until load finds a ready player; while it is null, updatePlayback and stop post
     * nothing.
     */
    public VideoController youTubePlayer;
    public ItemView currentVideo;
    public AdFailedListener externalLinkCallback;
    public final Context context;
    public final LazyValue playerView;
    /**
     * Starts as true, so the first loaded video is sent the playback code used for the true case.
     */
    public boolean playWhenReady = true;

    public YouTubeVideoPlayer(Context context) {
        this.context = context;
        this.playerView = new LazyValue(new SwitchTask(this, 27));
    }

    @Override
    public final void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        updatePlayback();
    }

    @Override
    public final void load(ItemView itemView) {
        this.currentVideo = itemView;
        LegacyYouTubePlayerView legacyYouTubePlayerView = ((YouTubePlayerView) this.playerView.getValue()).legacyTubePlayerView;
        // Readiness is read from the view the lazy value creates, so the first load call also
        // creates that view.
        if (legacyYouTubePlayerView.isYouTubePlayerReady) {
            EmbeddedPlayer embeddedPlayer = legacyYouTubePlayerView.youTubePlayer;
            ItemView video = this.currentVideo;
            // currentVideo was just set to itemView, so this is null only when a null item was
            // passed, in which case nothing is stored.
            if (video != null) {
                String videoId = video.youtubeVideoId;
                // An item without a YouTube id loads nothing, yet the player is still stored and
                // the playback state is still applied.
                if (videoId != null) {
                    embeddedPlayer.mainHandler.post(new LoadCommand(embeddedPlayer, videoId, 0.0f, 1));
                }
                this.youTubePlayer = embeddedPlayer;
                updatePlayback();
                return;
            }
            return;
        }
        // The player is not ready yet, so this is registered to be called back once it is.
        legacyYouTubePlayerView.youTubePlayerCallbacks.add(this);
    }

    @Override
    public final View getView() {
        return (YouTubePlayerView) this.playerView.getValue();
    }

    // Applies playWhenReady to the current player, if there is one.
    public final void updatePlayback() {
        // Commands are posted to the player's main handler instead of being run directly, so they
        // execute on that handler's thread.
        if (this.playWhenReady) {
            VideoController controller = this.youTubePlayer;
            if (controller != null) {
                EmbeddedPlayer embeddedPlayer = (EmbeddedPlayer) controller;
                embeddedPlayer.mainHandler.post(new PlaybackCommand(embeddedPlayer, 2));
                return;
            }
            return;
        }
        VideoController controller = this.youTubePlayer;
        if (controller != null) {
            EmbeddedPlayer embeddedPlayer = (EmbeddedPlayer) controller;
            embeddedPlayer.mainHandler.post(new PlaybackCommand(embeddedPlayer, 1));
        }
    }

    @Override
    public final void stop() {
        VideoController controller = this.youTubePlayer;
        if (controller != null) {
            EmbeddedPlayer embeddedPlayer = (EmbeddedPlayer) controller;
            embeddedPlayer.mainHandler.post(new PlaybackCommand(embeddedPlayer, 0));
        }
        // The stored player is kept after stop, so a later setPlayWhenReady still posts commands
        // to it.
        this.currentVideo = null;
    }
}
