package webplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import player.VideoController;

/**
 * Stand-in for android-youtube-player's WebView player (relocated here as webplayer): commands
 * become the library's JavaScript calls on its WebView (loadVideo, cueVideo, playVideo, pauseVideo);
 * the page that would answer them (the library's iframe page) is not loaded.
 */
public final class EmbeddedPlayer implements VideoController {
    public final WebView webView;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public EmbeddedPlayer(Context context) {
        webView = new WebView(context);
    }

    void call(String script) {
        webView.loadUrl("javascript:" + script);
    }
}
