package youtubeplayer;

import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;
import player.VideoController;
import youtubelisteners.YouTubeListener;

/**
 * Stand-in for android-youtube-player's WebView player (relocated here as youtubeplayer) as its
 * JavaScript bridge's runnables see it: the listeners told of its events, the player they are told
 * of, and the callback run when the iframe API is ready. No page is loaded, so no event arrives.
 */
public class YouTubePlayer {
    private final VideoController instance;
    private final Collection<YouTubeListener> listeners = new LinkedHashSet<>();
    public Function1 youTubePlayerInitListener;

    public YouTubePlayer(VideoController instance) {
        this.instance = instance;
    }

    public VideoController getInstance() {
        return instance;
    }

    public Collection<YouTubeListener> getListeners() {
        return listeners;
    }
}
