package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for android-youtube-player's YouTubePlayerView (the app reaches into the library's
 * internals, which the published library keeps private): a frame holding the legacy view, whose
 * WebView takes the player's commands. No YouTube page or video is loaded.
 */
public class YouTubePlayerView extends FrameLayout {
    public final LegacyYouTubePlayerView legacyTubePlayerView;

    public YouTubePlayerView(Context context) {
        super(context);
        legacyTubePlayerView = new LegacyYouTubePlayerView(context);
        addView(legacyTubePlayerView);
    }
}
