package app.videoplayer;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import functions.AdFailedListener;

/**
 * Sends every navigation the WebView attempts to the owning player's callback.
 */
public final class ExternalLinkClient extends WebViewClient {
    // 0 for a WebViewPlayer target, anything else for a YouTubeVideoPlayer target.
    public final int playerType;
    public final VideoPlayer target;

    public ExternalLinkClient(VideoPlayer videoPlayer, int playerType) {
        this.playerType = playerType;
        this.target = videoPlayer;
    }

    // Link clicks are handed to the player's callback instead of being loaded in the WebView.
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
        switch (this.playerType) {
            case 0: {
                // Throws if target is not a WebViewPlayer while playerType is 0, and likewise for
                // YouTubeVideoPlayer otherwise.
                AdFailedListener callback = ((WebViewPlayer) this.target).externalLinkCallback;
                String uri = webResourceRequest.getUrl().toString();
                callback.invoke(uri);
                // Returning true stops the WebView from loading the URL itself.
                return true;
            }
            default: {
                AdFailedListener callback = ((YouTubeVideoPlayer) this.target).externalLinkCallback;
                String uri = webResourceRequest.getUrl().toString();
                callback.invoke(uri);
                return true;
            }
        }
    }
}
