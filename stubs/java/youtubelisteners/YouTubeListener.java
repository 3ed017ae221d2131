package youtubelisteners;

import player.VideoController;

/**
 * Stand-in for android-youtube-player's player listener (relocated here as youtubelisteners): the
 * player's events that its JavaScript bridge forwards (app.youtube.listeners' runnables).
 */
public interface YouTubeListener {
    void onReady(VideoController player);

    void onApiChange(VideoController player);

    void onCurrentSecond(VideoController player, float second);

    void onVideoDuration(VideoController player, float duration);

    void onVideoLoadedFraction(VideoController player, float loadedFraction);
}
