package app.dispatch2;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.videoplayer.ExternalLinkClient;
import app.videoplayer.WebViewPlayer;
import app.videoplayer.YouTubeVideoPlayer;
import kotlin.jvm.functions.Function0;

/** Lazy initializers, one per id: 26 the WebViewPlayer's WebView, 27 the YouTubeVideoPlayer's view. */
public final class SwitchTask implements Function0<Object> {
    public final Object owner;
    public final int id;

    public SwitchTask(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public Object invoke() {
        switch (id) {
            case 26: {
                WebViewPlayer player = (WebViewPlayer) owner;
                WebView webView = new WebView(player.context);
                webView.getSettings().setJavaScriptEnabled(true);
                // Links the page opens go to the player's callback (ExternalLinkClient type 0).
                webView.setWebViewClient(new ExternalLinkClient(player, 0));
                return webView;
            }
            case 27: {
                YouTubeVideoPlayer player = (YouTubeVideoPlayer) owner;
                YouTubePlayerView view = new YouTubePlayerView(player.context);
                view.legacyTubePlayerView.youTubePlayer.webView.setWebViewClient(new ExternalLinkClient(player, 1));
                return view;
            }
            default:
                throw new IllegalArgumentException("SwitchTask id " + id);
        }
    }
}
