package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.LinkedHashSet;
import java.util.Set;

import webplayer.EmbeddedPlayer;

/**
 * Stand-in for android-youtube-player's LegacyYouTubePlayerView: its player's WebView, ready at once
 * (nothing is downloaded), and the callbacks waiting for a player (never called, as it is ready).
 */
public class LegacyYouTubePlayerView extends FrameLayout {
    public final EmbeddedPlayer youTubePlayer;
    public boolean isYouTubePlayerReady = true;
    public final Set<Object> youTubePlayerCallbacks = new LinkedHashSet<>();

    public LegacyYouTubePlayerView(Context context) {
        super(context);
        youTubePlayer = new EmbeddedPlayer(context);
        addView(youTubePlayer.webView);
    }
}
