/*
 * Plays an item's video in a WebView created on first use, by loading an embed-player page whose
 * video parameter comes from the last path segment of the item's url. Play and pause requests are
 * ignored, and stop loads about:blank.
 */
package app.videoplayer;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import app.dispatch2.SwitchTask;
import app.hub.ItemView;

import functions.AdFailedListener;

import lazy.LazyValue;

public final class WebViewPlayer implements VideoPlayer {
    public AdFailedListener externalLinkCallback;
    public final Context context;
    /**
     * The WebView is created on the first getValue call through the SwitchTask, so getView, load
     * and stop all share one instance.
     */
    public final LazyValue webView;

    public WebViewPlayer(Context context) {
        this.context = context;
        this.webView = new LazyValue(new SwitchTask(this, 26));
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
    }

    @Override
    public final void load(ItemView itemView) {
        // A url path ending in "/videos/123" gives the video parameter "v123"; a url without path
        // segments yields null, which string concatenation turns into "vnull".
        String lastPathSegment = Uri.parse(itemView.url).getLastPathSegment();
        ((WebView) this.webView.getValue()).loadUrl("https://player.twitch.tv/?allowfullscreen=false&parent=streamernews.example.com&video=v" + lastPathSegment);
    }

    @Override
    public final View getView() {
        return (WebView) this.webView.getValue();
    }

    @Override
    public final void stop() {
        ((WebView) this.webView.getValue()).loadUrl("about:blank");
    }
}
