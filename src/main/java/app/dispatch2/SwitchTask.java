package app.dispatch2;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import addata.AdmobStatus;
import ads.admob.AdmobAdView;
import app.keyboard.adverts.PluginState;
import app.videoplayer.ExternalLinkClient;
import app.videoplayer.WebViewPlayer;
import app.videoplayer.YouTubeVideoPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A lambda over a target, the kind telling which: 19, the AdMob data source's status listener of
 * an AdmobAdView (a failed load marks the plugin FAILED); lazy initializers 26, the WebViewPlayer's
 * WebView, and 27, the YouTubeVideoPlayer's view; 23, the emoji size of an EmojiScreenView's preview row.
 */
public final class SwitchTask implements Function0, Function1 {
    public final Object target;
    public final int kind;

    public SwitchTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object status) {
        if (status == AdmobStatus.FAILED) {
            ((AdmobAdView) target).statusFlow.setValue(PluginState.FAILED);
        }
        return Unit.INSTANCE;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public Object invoke() {
        switch (kind) {
            case 23:
                // The size of an emoji of the emoji screen's preview row.
                return ((app.emoji2.EmojiScreenView) target).context.getResources()
                        .getDimensionPixelSize(com.redraw.keyboard.theme.free2017goldkeyboard.R.dimen.mocha_content_preview_emojis_size);
            case 26: {
                WebViewPlayer player = (WebViewPlayer) target;
                WebView webView = new WebView(player.context);
                webView.getSettings().setJavaScriptEnabled(true);
                // Links the page opens go to the player's callback (ExternalLinkClient type 0).
                webView.setWebViewClient(new ExternalLinkClient(player, 0));
                return webView;
            }
            case 27: {
                YouTubeVideoPlayer player = (YouTubeVideoPlayer) target;
                YouTubePlayerView view = new YouTubePlayerView(player.context);
                view.legacyTubePlayerView.youTubePlayer.webView.setWebViewClient(new ExternalLinkClient(player, 1));
                return view;
            }
            default:
                throw new IllegalArgumentException("SwitchTask kind " + kind);
        }
    }
}
